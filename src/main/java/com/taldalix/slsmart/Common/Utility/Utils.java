package com.taldalix.slsmart.Common.Utility;

import android.location.Location;

import com.taldalix.slsmart.Common.Model.LoginResponse;
import com.taldalix.slsmart.Common.Model.ToDoListResp;
import com.taldalix.slsmart.History.Model.NewHistoryMainResponse;

import java.util.List;

/**
 * In-memory flags and state shared by the screens for the life of the process.
 */
public class Utils {

    /**
     * Created lazily on first use. All state is held in memory only, so it is lost whenever the
     * process ends.
     */
    private static Utils instance;

    private boolean errorLog, callServiceRegister, voxCall, checkInDistance, orderSelected, versionChanged;
    private boolean newClient, newEnquiry, viewEnquiry, newOrder, viewOrder, viewClient;
    private boolean vw_service_spare, gpsEnabled, callTrack, subToDo, toDoGeneral, toDoTarget, leaveApprove;
    private boolean productCat, editClient, editEnq, editOrder, clientRote;
    /**
     * This is the number of days back that CallLogToDb copies, and it defaults to 1.
     */
    private int call_log_limit = 1;
    private int todoAppVersionPlayStore;
    private LoginResponse loginResponse;
    private Location globalLocation;
    private ToDoListResp.ToDo toDoListResp;
    private List<NewHistoryMainResponse> historyResponses;
    private String webViewUrl;

    /**
     * Synchronized so that two threads calling at the same moment cannot each create their own
     * instance.
     */
    public static synchronized Utils getInstance() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    /**
     * One build serves every company, so the standard branding is always used.
     */
    public boolean isStandaredApp() { return true; }

    public boolean isErrorLog() { return errorLog; }
    public void setErrorLog(boolean errorLog) { this.errorLog = errorLog; }

    public boolean isCallServiceRegister() { return callServiceRegister; }
    public void setCallServiceRegister(boolean callServiceRegister) { this.callServiceRegister = callServiceRegister; }

    public boolean isVOX_CALL() { return voxCall; }
    public void setVOX_CALL(boolean voxCall) { this.voxCall = voxCall; }

    public boolean isCheckInDistance() { return checkInDistance; }
    public void setCheckInDistance(boolean checkInDistance) { this.checkInDistance = checkInDistance; }

    /**
     * It is applied as a count of whole calendar days back from now.
     */
    public int getCall_log_limit() { return call_log_limit; }
    public void setCall_log_limit(int call_log_limit) { this.call_log_limit = call_log_limit; }

    public void setOrderSelected(boolean orderSelected) { this.orderSelected = orderSelected; }
    public void setVersionChanged(boolean versionChanged) { this.versionChanged = versionChanged; }
    public void setTodoAppVersionPlayStore(int version) { this.todoAppVersionPlayStore = version; }
    public void setLoginResponse(LoginResponse loginResponse) { this.loginResponse = loginResponse; }

    public void setNewClient(boolean newClient) { this.newClient = newClient; }
    public void setNewEnquiry(boolean newEnquiry) { this.newEnquiry = newEnquiry; }
    public void setViewEnquiry(boolean viewEnquiry) { this.viewEnquiry = viewEnquiry; }
    public void setNewOrder(boolean newOrder) { this.newOrder = newOrder; }
    public void setViewOrder(boolean viewOrder) { this.viewOrder = viewOrder; }
    public void setViewClient(boolean viewClient) { this.viewClient = viewClient; }
    public void setVw_service_spare(boolean vw_service_spare) { this.vw_service_spare = vw_service_spare; }
    public void setGpsEnabled(boolean gpsEnabled) { this.gpsEnabled = gpsEnabled; }
    public void setCallTrack(boolean callTrack) { this.callTrack = callTrack; }
    public void setSubToDo(boolean subToDo) { this.subToDo = subToDo; }
    public void setToDoGeneral(boolean toDoGeneral) { this.toDoGeneral = toDoGeneral; }
    public void setToDoTarget(boolean toDoTarget) { this.toDoTarget = toDoTarget; }
    public void setLeaveApprove(boolean leaveApprove) { this.leaveApprove = leaveApprove; }
    public void setProductCat(boolean productCat) { this.productCat = productCat; }
    public void setEditClient(boolean editClient) { this.editClient = editClient; }
    public void setEditEnq(boolean editEnq) { this.editEnq = editEnq; }
    public void setEditOrder(boolean editOrder) { this.editOrder = editOrder; }
    public void setClientRote(boolean clientRote) { this.clientRote = clientRote; }

    /**
     * Stays null until a location has been set.
     */
    public Location getGlobalLocation() { return globalLocation; }
    public void setGlobalLocation(Location globalLocation) { this.globalLocation = globalLocation; }

    /**
     * Holds the single to-do handed between screens, or null when none is set.
     */
    public ToDoListResp.ToDo getToDoListResp() { return toDoListResp; }
    public void setToDoListResp(ToDoListResp.ToDo toDoListResp) { this.toDoListResp = toDoListResp; }

    public List<NewHistoryMainResponse> getHistoryResponses() { return historyResponses; }
    public void setHistoryResponses(List<NewHistoryMainResponse> historyResponses) { this.historyResponses = historyResponses; }

    public String getWebViewUrl() { return webViewUrl; }
    public void setWebViewUrl(String webViewUrl) { this.webViewUrl = webViewUrl; }
}
