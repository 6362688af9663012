/*
 * Declares the backend HTTP endpoints the client calls, as a Retrofit service interface whose
 * methods each map to one relative route. Identifiers such as company, user, client and enquiry
 * IDs go into URL path segments, filter and record objects are serialized as request bodies, and
 * the login calls post form fields. Calling a method only builds a Call; nothing is sent until the
 * caller executes or enqueues it, and the reply is then converted into the declared result type.
 * Several routes are declared more than once with different result or body types, so one server
 * endpoint can feed different screens. The interface holds no state of its own; the base URL and
 * JSON converter come from the Retrofit instance that implements it.
 */
package com.taldalix.slsmart.Common.Retrofit;

import com.google.gson.JsonElement;
import com.taldalix.slsmart.CallTracking.CallExistsResp;
import com.taldalix.slsmart.CallTracking.CallInfo;
import com.taldalix.slsmart.CallTracking.OnlineCallAudioExistanceResp;
import com.taldalix.slsmart.CallTracking.OnlineCallBody;
import com.taldalix.slsmart.CallTracking.OnlineCallInResp;
import com.taldalix.slsmart.CallTracking.OnlineClientCheckResp;
import com.taldalix.slsmart.Charts.AverageDealSize.Model.AverageDealSizeBody;
import com.taldalix.slsmart.Charts.AverageDealSize.Model.AverageDealSizeResp;
import com.taldalix.slsmart.Charts.Models.ChartBody;
import com.taldalix.slsmart.Charts.Models.ChartResp;
import com.taldalix.slsmart.Client.ClientListMap.MapDistanceBody;
import com.taldalix.slsmart.Client.ClientListMap.MapDistanceResp;
import com.taldalix.slsmart.Common.ExpectedClosure.Model.ExpectedClosureListBody;
import com.taldalix.slsmart.Common.ExpectedClosure.Model.ExpectedClosureListResp;
import com.taldalix.slsmart.Common.Model.AssignedUsers;
import com.taldalix.slsmart.Common.Model.BranchListResp;
import com.taldalix.slsmart.Common.Model.Broadcastbody;
import com.taldalix.slsmart.Common.Model.BuildersSummary;
import com.taldalix.slsmart.Common.Model.CallListUserResp;
import com.taldalix.slsmart.Common.Model.ClientData;
import com.taldalix.slsmart.Common.Model.ClientDtl;
import com.taldalix.slsmart.Common.Model.ClientListBody;
import com.taldalix.slsmart.Common.Model.ClientListResp;
import com.taldalix.slsmart.Common.Model.ClientTypeResp;
import com.taldalix.slsmart.Common.Model.DepartmentRespList;
import com.taldalix.slsmart.Common.Model.DesignationListResp;
import com.taldalix.slsmart.Common.Model.DistanceResp;
import com.taldalix.slsmart.Common.Model.EditResponse;
import com.taldalix.slsmart.Common.Model.EmailResp;
import com.taldalix.slsmart.Common.Model.EnqByIdResp;
import com.taldalix.slsmart.Common.Model.EnquiryListBodyRetrofit;
import com.taldalix.slsmart.Common.Model.HistoryResp;
import com.taldalix.slsmart.Common.Model.LeaveHistoryBody;
import com.taldalix.slsmart.Common.Model.LeaveHistoryResp;
import com.taldalix.slsmart.Common.Model.LeaveReqBody;
import com.taldalix.slsmart.Common.Model.LogErrorBody;
import com.taldalix.slsmart.Common.Model.LoginResponse;
import com.taldalix.slsmart.Common.Model.LoginValidateResponse;
import com.taldalix.slsmart.Common.Model.MainMenuItems;
import com.taldalix.slsmart.Common.Model.MainSummaryResp;
import com.taldalix.slsmart.Common.Model.OrderAdvancedSearch;
import com.taldalix.slsmart.Common.Model.OrderListBeanRetrofit;
import com.taldalix.slsmart.Common.Model.OrderListBody;
import com.taldalix.slsmart.Common.Model.RegionListResp;
import com.taldalix.slsmart.Common.Model.ReportersBody;
import com.taldalix.slsmart.Common.Model.ReportsListResp;
import com.taldalix.slsmart.Common.Model.RolesListResp;
import com.taldalix.slsmart.Common.Model.SendCallBody;
import com.taldalix.slsmart.Common.Model.SendCallResp;
import com.taldalix.slsmart.Common.Model.SignUpBody;
import com.taldalix.slsmart.Common.Model.SignUpResp;
import com.taldalix.slsmart.Common.Model.SuperUserListResp;
import com.taldalix.slsmart.Common.Model.TargetResp;
import com.taldalix.slsmart.Common.Model.TestDD1ListResp;
import com.taldalix.slsmart.Common.Model.ToDoClient;
import com.taldalix.slsmart.Common.Model.ToDoDynamicDropDown;
import com.taldalix.slsmart.Common.Model.ToDoDynamicFields;
import com.taldalix.slsmart.Common.Model.ToDoListResp;
import com.taldalix.slsmart.Common.Model.ToDoMode;
import com.taldalix.slsmart.Common.Model.ToDoPriority;
import com.taldalix.slsmart.Common.Model.ToDoStatus;
import com.taldalix.slsmart.Common.Model.ToDoType;
import com.taldalix.slsmart.Common.Model.ToDoTypeBody;
import com.taldalix.slsmart.Common.Model.TravelMode;
import com.taldalix.slsmart.Common.Model.TravelType;
import com.taldalix.slsmart.Common.Model.UpdateCheckInBody;
import com.taldalix.slsmart.Common.Model.UpdateCheckInResp;
import com.taldalix.slsmart.Common.Model.UpdateUserBody;
import com.taldalix.slsmart.Common.Model.UpdateUserListResp;
import com.taldalix.slsmart.Common.Model.UserListBody;
import com.taldalix.slsmart.Common.Model.UserListResp;
import com.taldalix.slsmart.Common.bean.AllowancelistResp;
import com.taldalix.slsmart.Common.bean.ClientRouteResp;
import com.taldalix.slsmart.Common.bean.SaveEditedClientPojo;
import com.taldalix.slsmart.Common.bean.StockBody;
import com.taldalix.slsmart.Common.bean.StockList;
import com.taldalix.slsmart.Dur.bean.PerformanceReportBody;
import com.taldalix.slsmart.Dur.bean.UsersClientListResp;
import com.taldalix.slsmart.Enquiry.EnquiryListBody;
import com.taldalix.slsmart.Enquiry.EnquiryListResp;
import com.taldalix.slsmart.Enquiry.ProductCategorySubCategory.Models.ProductCategoryBody;
import com.taldalix.slsmart.Enquiry.ProductCategorySubCategory.Models.ProductCategoryResp;
import com.taldalix.slsmart.Enquiry.Quotes.QuotesListResp;
import com.taldalix.slsmart.History.Model.ClientDataResp;
import com.taldalix.slsmart.History.Model.HistorySummeryResp;
import com.taldalix.slsmart.History.Model.NewHistoryMainResponse;
import com.taldalix.slsmart.HomeDashBoard.HomeDashBoardBody;
import com.taldalix.slsmart.HomeDashBoard.HomeDashBoardDrillCountEnquiryListResp;
import com.taldalix.slsmart.HomeDashBoard.HomeDashBoardDrillCountTodoListResp;
import com.taldalix.slsmart.HomeDashBoard.HomeDashBoardDrillCountVisitListResp;
import com.taldalix.slsmart.HomeDashBoard.HomeDashBoardResp;
import com.taldalix.slsmart.MobileUploadMethod.MobileUploadMethodBody;
import com.taldalix.slsmart.MobileUploadMethod.MobileUploadMethodResp;
import com.taldalix.slsmart.Notification.bean.NotiBody;
import com.taldalix.slsmart.Notification.bean.NotificatioResp;
import com.taldalix.slsmart.Notification.bean.NotificationBroadcastAssignedUser;
import com.taldalix.slsmart.Notification.bean.NotificationBroadcastlistresp;
import com.taldalix.slsmart.Notification.bean.NotificationBroadcastsendbody;
import com.taldalix.slsmart.Notification.bean.NotificationBroadcastsendusers;
import com.taldalix.slsmart.Notification.bean.Notificationupdateresp;
import com.taldalix.slsmart.SalesDashBoard.Models.DrillDownEnquiryDeleteBody;
import com.taldalix.slsmart.SalesDashBoard.Models.DrillDownEnquiryDeleteResp;
import com.taldalix.slsmart.SalesDashBoard.Models.DrillDownEnquiryListResp;
import com.taldalix.slsmart.SalesDashBoard.Models.SalesDashBoardSearchBody;
import com.taldalix.slsmart.SalesDashBoard.Models.SalesDashBoardSearchResp;
import com.taldalix.slsmart.Services.SpareParts.SparePartCallBody;
import com.taldalix.slsmart.Services.SpareParts.SparePartsResp;
import com.taldalix.slsmart.Services.SpareParts.SpareTaxResp;
import com.taldalix.slsmart.Services.bean.CompanyFieldsResp;
import com.taldalix.slsmart.Services.bean.Dropdownlistresp;
import com.taldalix.slsmart.Services.bean.ReportListResp;
import com.taldalix.slsmart.Services.bean.ServiceAdvancedlistresp;
import com.taldalix.slsmart.Services.bean.ServiceAssignedUsesPmsResp;
import com.taldalix.slsmart.Services.bean.ServiceAssigneduserpercallResp;
import com.taldalix.slsmart.Services.bean.ServiceBranchServiceListResp;
import com.taldalix.slsmart.Services.bean.ServiceBudgetListResp;
import com.taldalix.slsmart.Services.bean.ServiceEditListResp;
import com.taldalix.slsmart.Services.bean.ServiceFollowuplistresp;
import com.taldalix.slsmart.Services.bean.ServiceGetpmslistbody;
import com.taldalix.slsmart.Services.bean.ServiceListBody;
import com.taldalix.slsmart.Services.bean.ServiceListResp;
import com.taldalix.slsmart.Services.bean.ServicePMSListResp;
import com.taldalix.slsmart.Services.bean.ServicePmslistReportresp;
import com.taldalix.slsmart.Services.bean.ServicePmslistbodyresp;
import com.taldalix.slsmart.Services.bean.ServicePmsupdatelistresp;
import com.taldalix.slsmart.Services.bean.ServiceProductSearchBody;
import com.taldalix.slsmart.Services.bean.ServiceProductSearchRep;
import com.taldalix.slsmart.Services.bean.ServiceRegionListResp;
import com.taldalix.slsmart.Services.bean.ServiceSourceListResp;
import com.taldalix.slsmart.Services.bean.ServiceStatusListResp;
import com.taldalix.slsmart.Services.bean.ServiceUpdatepmsbody;
import com.taldalix.slsmart.Services.bean.Servicelistreportbody;
import com.taldalix.slsmart.Services.bean.Servicelistreportresp;
import com.taldalix.slsmart.Services.bean.Servicetypelistresp;
import com.taldalix.slsmart.TravelLog.TravelLogBody;
import com.taldalix.slsmart.TravelLog.TravelLogResp;
import com.taldalix.slsmart.TravelLog.UpdateTravelBody;
import com.taldalix.slsmart.Visit.Model.SelectedUserListAtStartBody;
import com.taldalix.slsmart.Visit.Model.VisitClientListBody;
import com.taldalix.slsmart.Visit.Model.VisitClientListFetchedResp;
import com.taldalix.slsmart.Visit.Model.VisitClientListResp;
import com.taldalix.slsmart.Visit.Model.VisitPlanAddClientToSubListBody;
import com.taldalix.slsmart.Visit.Model.VisitPlanDeleteClientFromSubListBody;
import com.taldalix.slsmart.Visit.Model.VisitPlanEditClientSpinnerDataResp;
import com.taldalix.slsmart.Visit.Model.VisitPlanModeResp;
import com.taldalix.slsmart.Visit.Model.VisitPlanPriorityResp;
import com.taldalix.slsmart.Visit.Model.VisitPlanSaveEditedDataPojo;
import com.taldalix.slsmart.Visit.Model.VisitPlanStatusResp;
import com.taldalix.slsmart.Visit.Model.VisitPlanTypeBody;
import com.taldalix.slsmart.Visit.Model.VisitPlanTypeResp;
import com.taldalix.slsmart.Visit.Model.VisitUserListResp;
import com.taldalix.slsmart.VoxBay.CallVoxResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApiInterface {


    @FormUrlEncoded
    @POST("getMobileUserLogin")
    Call<List<LoginResponse>> getMobileUserLogin(@Field("UserId") String UserId, @Field("Password") String Password,@Field("Token") String Token);

    /**
     * Posts the same three form fields as getMobileUserLogin plus Version, to a different route.
     * The result type is the same list of LoginResponse, so either login call can feed the same
     * handling code.
     */
    @FormUrlEncoded
    @POST("getMobileLoginAdvanced")
    Call<List<LoginResponse>> getMobileUserLoginTest(@Field("UserId") String UserId, @Field("Password") String Password, @Field("Token") String Token,@Field("Version") String Version);

    /**
     * Form POST of only UserId and Password. Unlike the two login calls above, the reply is one
     * LoginValidateResponse object rather than a list.
     */
    @FormUrlEncoded
    @POST("UserAuth")
    Call<LoginValidateResponse>getValidateLogin(@Field("UserId") String UserId, @Field("Password") String Password);

    /**
     * The second path segment is the fixed text null, so only CompanyId varies. For example,
     * getClentData("12") requests getclientdetailstoedit/12/null. The overload at 366 uses the
     * same route with a real second value and a different result type.
     */
    @GET("getclientdetailstoedit/{CompanyId}/null")
    Call<ClientData> getClentData(@Path("CompanyId") String CompanyId);

    /**
     * Returns a raw JsonElement, so the caller walks the JSON tree itself; no model class is bound
     * to this reply.
     */
    @GET("getclienthistory/{ClientId}")
    Call<JsonElement> getClientHistory(@Path("ClientId") String ClientId);


    /**
     * PUT carrying a ClientListBody filter. The offset string goes into the path unchanged, so
     * paging depends only on the value the caller passes.
     */
    @PUT("clientenquirylist/{CompanyId}/{offset}")
    Call<ClientListResp> getClientListSearch(@Path("CompanyId") String CompanyId, @Path("offset") String offset, @Body ClientListBody body);

    /**
     * The audio name becomes a path segment, where Retrofit percent-encodes characters such as
     * spaces before sending.
     */
    @GET("checkVoxbayAudioExistency/{AudioName}")
    Call<OnlineCallAudioExistanceResp> checkVoxbayAudioExist(@Path("AudioName") String audioname);

    /**
     * Both dates travel as plain path strings, so their format is whatever the caller builds. The
     * route has the same company, user, from and to shape as getCallListUser at 463, without the
     * page and trailing segments.
     */
    @GET("checkCalllogKey/{company_id}/{user_id}/{from_date}/{to_date}")
    Call<List<CallInfo>> checkCallLogKey(@Path("company_id") String CompanyId, @Path("user_id") String userid, @Path("from_date") String from_date, @Path("to_date") String to_date);

    /**
     * The arguments run call number first and then company, matching the path order, which is the
     * reverse of most methods here that take CompanyId first.
     */
    @GET("CheckClientExists/{CallNo}/{CompanyId}")
    Call<List<OnlineClientCheckResp>> checkOnlineClientExists(@Path("CallNo") String CallNo, @Path("CompanyId") String CompanyId);

    /**
     * Company and user IDs fill the two path segments in that order, and the reply is parsed as a
     * JSON array of UserListResp.
     */
    @GET("getUsersByCidAllWithLog/{CompanyId}/{UserId}")
    Call<List<UserListResp>> getUserLists(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId);

    /**
     * The email ID comes before the company ID, both in the path and in the parameter list.
     */
    @GET("getEmailExistency/{EmailId}/{CompanyId}")
    Call<List<EmailResp>> getEmailDetails(@Path("EmailId") String EmailId, @Path("CompanyId") String CompanyId);

    /**
     * Takes three required path values in the order mobile number, NoVal, company; each must be
     * non-null or the request cannot be built.
     */
    @GET("getmobileexistency/{MobileNo}/{NoVal}/{CompanyId}")
    Call<List<ClientDtl>> getMobileExistency(@Path("MobileNo") String MobileNo, @Path("NoVal") String NoVal, @Path("CompanyId") String CompanyId);

    /**
     * SaveEditedClientPojo is both the PUT body and the parsed reply type, so the server's
     * response fills a fresh object of the class that was sent.
     */
    @PUT("Saveclient")
    Call<SaveEditedClientPojo> getClientEditedSave(@Body SaveEditedClientPojo saveEditedClientPojo);

    /**
     * CompanyId, CallLogKey and CallStatusId together make up the lookup. The reply is one
     * CallExistsResp object, not a list.
     */
    @GET("checkCallLogExsitency/{CompanyId}/{CallLogKey}/{CallStatusId}")
    Call<CallExistsResp> checkCallLogExsitency(@Path("CompanyId") String CompanyId, @Path("CallLogKey") String CallLogKey, @Path("CallStatusId") String CallStatusId);

    /**
     * Takes SendCallBody and returns SendCallResp, the same types as sendCallLogAdv below; the two
     * differ only in the route they hit.
     */
    @PUT("CallLog")
    Call<SendCallResp> sendCallLog(@Body SendCallBody sendCallBody);


    @PUT("CallLogAdvanced")
    Call<SendCallResp> sendCallLogAdv(@Body SendCallBody sendCallBody);

    /**
     * Takes UpdateCheckInBody and returns UpdateCheckInResp, the same types as
     * updateCheckInAdvanced below; only the route differs.
     */
    @PUT("UpdateCheckIn")
    Call<UpdateCheckInResp> updateCheckIn(@Body UpdateCheckInBody updateCheckInBody);

    @PUT("UpdateCheckInAdvanced")
    Call<UpdateCheckInResp> updateCheckInAdvanced(@Body UpdateCheckInBody updateCheckInBody);

    /**
     * The route mixes four caller values with a fixed 1 between UserId and UserIdFilter. For
     * example, ("5", "2", "9", "0", body) requests DrilledEnquirylist/5/2/9/1/0. Search criteria
     * travel in the SalesDashBoardSearchBody.
     */
    @PUT("DrilledEnquirylist/{CompanyId}/{Page}/{UserId}/1/{UserIdFilter}")
    Call<DrillDownEnquiryListResp> getDrilledEnquiryList(@Path("CompanyId") String CompanyId, @Path("Page") String Page, @Path("UserId") String UserId,
                                                         @Path("UserIdFilter") String UserIdFilter, @Body SalesDashBoardSearchBody salesDashBoardSearchBody);

    /**
     * Deletion is sent as a PUT whose body names what to remove, not as an HTTP DELETE, with
     * company and user in the path.
     */
    @PUT("DeleteSelectedEnquiry/{CompanyId}/{UserId}")
    Call<DrillDownEnquiryDeleteResp> getDrillDownEnquiryDelete(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId, @Body DrillDownEnquiryDeleteBody body);

    /**
     * The PUT body holds the client filter, and the reply is a JSON array parsed into
     * VisitClientListResp items.
     */
    @PUT("getClientAndLocation/{CompanyId}")
    Call<List<VisitClientListResp>> getClientsList(@Path("CompanyId") String CompanyId, @Body VisitClientListBody visitClientListBody);

    /**
     * Same route as getDistanceWiseClientLocation below, but without the distance segment; both
     * send a MapDistanceBody and expect a list of MapDistanceResp.
     */
    @PUT("getClientLocationMap/{CompanyId}")
    Call<List<MapDistanceResp>> getClientLocation(@Path("CompanyId") String CompanyId, @Body MapDistanceBody mapDistanceBody);

    /**
     * Adds distance as a third path segment. For example, distance "10" for company "4" requests
     * getClientLocationMap/4/10.
     */
    @PUT("getClientLocationMap/{CompanyId}/{distance}")
    Call<List<MapDistanceResp>> getDistanceWiseClientLocation(@Path("CompanyId") String CompanyId, @Path("distance") String distance, @Body MapDistanceBody mapDistanceBody);

    /**
     * CallType is the third path segment. The reply is a single MainSummaryResp object holding the
     * counts for that company and user.
     */
    @GET("getcounts/{CompanyId}/{UserId}/{CallType}")
    Call<MainSummaryResp> getMainSummary(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId, @Path("CallType") String CallType);

    /**
     * Latitude and longitude are passed as strings, so the caller controls their precision and
     * formatting.
     */
    @GET("getLocationFromBing/{source_lat}/{source_log}")
    Call<DistanceResp> getBingLocation(@Path("source_lat") String source_lat, @Path("source_log") String source_log);

    /**
     * Four coordinates go in source-then-destination, latitude-then-longitude order. Because all
     * are strings, swapping two arguments still compiles and quietly asks about a different point.
     */
    @GET("getDistanceFromBing/{source_lat}/{source_log}/{dest_lat}/{dest_log}")
    Call<DistanceResp> getDistance(@Path("source_lat") String source_lat,
                                   @Path("source_log") String source_log,
                                   @Path("dest_lat") String dest_lat,
                                   @Path("dest_log") String dest_log);

    //VisitPlan

    @PUT("GetAllVisits/{CompanyId}")
    Call<List<VisitClientListFetchedResp>>getVisitPlanfetchSelectedUsersAtStart(@Path("CompanyId") String CompanyId, @Body SelectedUserListAtStartBody selectedUserListAtStartBody);


    /**
     * The count segment is fixed at 0 and the reply parsed as HomeDashBoardResp. The next three
     * methods use the same route with a caller-chosen int and each parses a different list type,
     * so the caller must pick the method whose type matches what the server returns for that
     * count.
     */
    @PUT("whatTodoReportCount/0")
    Call<HomeDashBoardResp> getHomeDashBoardCounts(@Body HomeDashBoardBody homeDashBoardBody);

    /**
     * The int count is converted to text for the path. For example, 3 requests
     * whatTodoReportCount/3 and parses the reply as HomeDashBoardDrillCountVisitListResp.
     */
    @PUT("whatTodoReportCount/{count}")
    Call<HomeDashBoardDrillCountVisitListResp> getHomeDashBoardDrillCountsVisit(@Path("count") int count, @Body HomeDashBoardBody homeDashBoardBody);

    /**
     * Same route and body as the visit variant above; only the result type,
     * HomeDashBoardDrillCountTodoListResp, differs.
     */
    @PUT("whatTodoReportCount/{count}")
    Call<HomeDashBoardDrillCountTodoListResp> getHomeDashBoardDrillCountsTodo(@Path("count") int count, @Body HomeDashBoardBody homeDashBoardBody);

    /**
     * Same route and body as the two methods above; here the reply is parsed as
     * HomeDashBoardDrillCountEnquiryListResp.
     */
    @PUT("whatTodoReportCount/{count}")
    Call<HomeDashBoardDrillCountEnquiryListResp> getHomeDashBoardDrillCountsEnquiry(@Path("count") int count, @Body HomeDashBoardBody homeDashBoardBody);

    /**
     * The reply body is parsed as a bare Integer rather than a model object.
     */
    @GET("mobileTokenRemove/{UserId}/{CompanyId}")
    Call<Integer> getLogoutLIst(@Path("UserId") String UserId, @Path("CompanyId") String CompanyId);

    /**
     * Shares its route with getEnquiryListRetrofit below, but sends EnquiryListBody and parses
     * EnquiryListResp, with the offset given as a String.
     */
    @PUT("enquirylist/{CompanyId}/{offset}")
    Call<EnquiryListResp> getEnquiryList(@Path("CompanyId") String CompanyId, @Path("offset") String offset, @Body EnquiryListBody body);

    /**
     * Takes offset as an int, converted to text. For example, offset 20 requests
     * enquirylist/{CompanyId}/20. The body and result types differ from getEnquiryList above.
     */
    @PUT("enquirylist/{CompanyId}/{offset}")
    Call<OrderListBeanRetrofit> getEnquiryListRetrofit(@Path("CompanyId") String CompanyId, @Path("offset") int offset, @Body EnquiryListBodyRetrofit enquiryListBodyRetrofit);


    /**
     * offset sits in the middle segment, between company and user. getBranch at 579 fills that
     * same position with a region ID.
     */
    @GET("GetBranchs/{CompanyId}/{offset}/{UserId}")
    Call<List<BranchListResp>> getBranchList(@Path("CompanyId") String CompanyId, @Path("offset") String offset, @Path("UserId") String UserId);

    /**
     * Takes only the company ID and returns every user entry the server lists for it, as
     * SuperUserListResp items.
     */
    @GET("getUserList/{CompanyId}")
    Call<List<SuperUserListResp>> getToDoAllUsers(@Path("CompanyId") String CompanyId);

    /**
     * Company-wide lookup list; getVisitPlanMode at 378 reaches the same route but parses the
     * reply as VisitPlanModeResp.
     */
    @GET("GetTodomode/{CompanyId}")
    Call<List<ToDoMode>> getModeList(@Path("CompanyId") String CompanyId);

    @GET("GetPriority/{CompanyId}")
    Call<List<ToDoPriority>> getPriority(@Path("CompanyId") String CompanyId);

    /**
     * GET with only the company ID. The overload at 313 keeps the name but switches to PUT with a
     * body, so choosing the argument list also changes the HTTP method.
     */
    @GET("GetTodoTypes/{CompanyId}")
    Call<List<ToDoType>> getTodoTypes(@Path("CompanyId") String CompanyId);


    /**
     * Java picks between this overload and the next by argument count; this one omits the
     * ClientStatus segment.
     */
    @GET("GetTodoStatus/{CompanyId}")
    Call<List<ToDoStatus>> getTodoStatus(@Path("CompanyId") String CompanyId);

    /**
     * Adds ClientStatus as a second segment. getVisitPlanStatus at 375 uses this same route with
     * VisitPlanStatusResp.
     */
    @GET("GetTodoStatus/{CompanyId}/{ClientStatus}")
    Call<List<ToDoStatus>> getTodoStatus(@Path("CompanyId") String CompanyId, @Path("ClientStatus") String ClientStatus);


    @PUT("GetTodoLists/{CompanyId}/{offset}")
    Call<ToDoListResp> getTodoLists(@Path("CompanyId") String CompanyId, @Path("offset") String offset, @Body UserListBody userListBody);

    @PUT("GetTodoTypes/{CompanyId}")
    Call<List<ToDoType>> getTodoTypes(@Path("CompanyId") String CompanyId, @Body ToDoTypeBody body);

    @GET("GetDynamic_Drops_todo/{CompanyId}")
    Call<ToDoDynamicDropDown> getToDoDynamicDropDown(@Path("CompanyId") String CompanyId);

    /**
     * Declared as PUT with no body parameter, so the request carries no payload from the caller.
     * The same route is declared at 537 with CompanyFieldsResp as its item type.
     */
    @PUT("getCompanyDynamicFields/{CompanyId}")
    Call<List<ToDoDynamicFields>> getToDoDynamicFields(@Path("CompanyId") String CompanyId);

    /**
     * The date goes into the path as given, and the reply comes back as raw JSON for the caller to
     * read.
     */
    @GET("view_common_error_log/{fromDate}")
    Call<JsonElement> getErrorLog(@Path("fromDate") String date);

    /**
     * Returns raw JSON, so a caller that only needs the write to happen can ignore the reply
     * without binding a model.
     */
    @PUT("common_error_log")
    Call<JsonElement> logError(@Body LogErrorBody logErrorBody);

    //OnlineCall
    @PUT("getonlinecalldata/{Limit}")
    Call<List<OnlineCallInResp>> getOnlineCallList(@Path("Limit") String Limit, @Body OnlineCallBody onlineCallBody);

    /**
     * Page is a boxed Integer; a null value fails request building the same way as any null path
     * value.
     */
    @PUT("expected_closure_list/{CompanyId}/{Page}")
    Call<ExpectedClosureListResp> getExpectedClosureList(@Path("CompanyId") String CompanyId, @Path("Page") Integer Page, @Body ExpectedClosureListBody expectedClosureListBody);

    /**
     * Same route as getDetailsbyID below; this declaration parses the enquiry into
     * ServiceEditListResp.
     */
    @GET("GetEnquiryByID/{Enquiryid}")
    Call<ServiceEditListResp> getDetails(@Path("Enquiryid") String Enquiryid);

    /**
     * Same route as getDetails above, parsed instead into EnqByIdResp.
     */
    @GET("GetEnquiryByID/{EnquiryId}")
    Call<EnqByIdResp> getDetailsbyID(@Path("EnquiryId") String EnquiryId);

    /**
     * Expects a single AllowancelistResp object, while getallowancelist at 598 expects a list from
     * the same route. Conversion succeeds only for the declaration whose type matches the JSON
     * shape actually returned.
     */
    @GET("getallowanceList/{CompanyId}")
    Call<AllowancelistResp> getAllowanceList(@Path("CompanyId") String CompanyId);

    /**
     * Company-wide lookup that returns TravelMode items.
     */
    @GET("getTravelModeList/{CompanyId}")
    Call<List<TravelMode>> getTravelModeList(@Path("CompanyId") String CompanyId);

    /**
     * Company-wide lookup that returns TravelType items.
     */
    @GET("GetTravelModeType/{CompanyId}")
    Call<List<TravelType>> getTravelTypeList(@Path("CompanyId") String CompanyId);

    /**
     * The login user ID and Limit go in the path, and the TravelLogBody carries the filter.
     */
    @PUT("TravelLog/{loginUserId}/{Limit}")
    Call<TravelLogResp> getTravelList(@Path("loginUserId") String loginUserId, @Path("Limit") String Limit, @Body TravelLogBody travelLogBody);


    /**
     * VisitPlanSaveEditedDataPojo is both the body sent and the reply type parsed.
     */
    @PUT("TodoUpdate/{CompanyId}/{UserId}")
    Call<VisitPlanSaveEditedDataPojo> getVisitPlanSaveEditedData(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId, @Body VisitPlanSaveEditedDataPojo visitPlanEditedDataPojo);

    /**
     * Same route as getTodoEdit below; this declaration parses items as
     * VisitPlanEditClientSpinnerDataResp.
     */
    @GET("GetTodoEdit/{CompanyId}/{MasterId}")
    Call<List<VisitPlanEditClientSpinnerDataResp>> getVisitPlanClientEditSpinnerData(@Path("CompanyId") String CompanyId, @Path("MasterId") String master_id);

    /**
     * Same route as the method above, parsed instead as a list of EditResponse.
     * getClientDetailsEnquiry at 534 also returns this type.
     */
    @GET("GetTodoEdit/{CompanyId}/{MasterId}")
    Call<List<EditResponse>> getTodoEdit(@Path("CompanyId") String CompanyId, @Path("MasterId") String MasterId);

    /**
     * Removal goes through a PUT with a body rather than HTTP DELETE, and the reply is parsed into
     * the same class as the body.
     */
    @PUT("DeleteVisitFromTodo")
    Call<VisitPlanDeleteClientFromSubListBody> getVisitPlanDeleteClientFromSubList(@Body VisitPlanDeleteClientFromSubListBody visitPlanDeleteClientFromSubListBody);

    /**
     * Overload of getClentData that fills the second segment with enquiryId instead of the fixed
     * null, and parses ClientDataResp rather than ClientData.
     */
    @GET("getclientdetailstoedit/{ClientId}/{enquiryId}")
    Call<ClientDataResp> getClentData(@Path("ClientId") String ClientId, @Path("enquiryId") String enquiryId);


//---------------------VisitPlan TodoAdd------------------------------------------------------------------

    @PUT("GetTodoTypes/{CompanyId}")
    Call<List<VisitPlanTypeResp>> getVisitPlanTypes(@Path("CompanyId") String CompanyId, @Body VisitPlanTypeBody body);

    /**
     * Same route as the two-argument getTodoStatus, bound to visit-plan status items.
     */
    @GET("GetTodoStatus/{CompanyId}/{ClientStatus}")
    Call<List<VisitPlanStatusResp>> getVisitPlanStatus(@Path("CompanyId") String CompanyId, @Path("ClientStatus") String ClientStatus);

    /**
     * Same route as getModeList, bound to visit-plan mode items.
     */
    @GET("GetTodomode/{CompanyId}")
    Call<List<VisitPlanModeResp>> getVisitPlanMode(@Path("CompanyId") String CompanyId);

    /**
     * Same route as getPriority, bound to visit-plan priority items.
     */
    @GET("GetPriority/{CompanyId}")
    Call<List<VisitPlanPriorityResp>> getVisitPlanPriority(@Path("CompanyId") String CompanyId);

    /**
     * PUT with no body. getOrderSearch at 420 declares the same route but parses
     * OrderAdvancedSearch instead of VisitUserListResp.
     */
    @PUT("getOrdersearchDropdowns/{CompanyId}")
    Call<VisitUserListResp> getVisitUserList(@Path("CompanyId") String CompanyId);

    /**
     * The fully qualified type names refer to the same classes already imported from Common.Model.
     * offset and LoginUserId fill the path, and the UpdateUserBody carries the update.
     */
    @PUT("UpdateUser/{offset}/{LoginUserId}")
    Call<com.taldalix.slsmart.Common.Model.UpdateUserListResp> getUpdateUser(@Path("offset") String offset,
                                                                              @Path("LoginUserId") String LoginUserId,
                                                                              @Body com.taldalix.slsmart.Common.Model.UpdateUserBody updateUserBody);

    /**
     * Every input travels in the PerformanceReportBody; the route has no path values.
     */
    @PUT("getUsersPerformanceByid")
    Call<UsersClientListResp> ClientsList(@Body PerformanceReportBody performanceReportBody);
//-------------------------------Secondary--------------------------------------------------------------

    @GET("getClientTypes/{CompanyId}")
    Call<List<ClientTypeResp>> getClientTypes(@Path("CompanyId") String CompanyId);

    /**
     * Both values share one path segment, joined by a comma. For example, ("4", "1") requests
     * GetClientRoutes_forcompany/4,1.
     */
    @GET("GetClientRoutes_forcompany/{CompanyId},{StatusId}")
    Call<List<ClientRouteResp>> getClientRoute(@Path("CompanyId") String CompanyId, @Path("StatusId") String StatusId);

    /**
     * The whole list is serialized as one JSON array in a single request body, so the body grows
     * with every item added.
     */
    @PUT("base64uploading_common_for_mob/{CompanyId}/{UserId}")
    Call<MobileUploadMethodResp> getMobileUploadMethod(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId,
                                                       @Body List<MobileUploadMethodBody> mobileUploadMethodBodyArrayList);

    /**
     * Both the body and the reply are lists of VisitPlanAddClientToSubListBody. Only UserId is
     * taken from the path.
     */
    @PUT("AddVisittoTodo/{UserId}")
    Call<List<VisitPlanAddClientToSubListBody>> getVisitPlanAddClientToSubList(@Path("UserId") String UserId, @Body List<VisitPlanAddClientToSubListBody> visitPlanAddClientToSubListBodies);

    /**
     * Takes only the company ID and returns its regions as RegionListResp items.
     */
    @GET("getCompanyRegions/{CompanyId}")
    Call<List<RegionListResp>> getRegionList(@Path("CompanyId") String CompanyId);


    /**
     * Company and user IDs fill the two segments in that order.
     */
    @GET("GetDepartments/{CompanyId}/{UserId}")
    Call<List<DepartmentRespList>> getDepartments(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId);

    /**
     * Takes only the company ID and returns role entries as RolesListResp items.
     */
    @GET("getRoles/{CompanyId}")
    Call<List<RolesListResp>> getRolesLiist(@Path("CompanyId") String CompanyId);


    /**
     * PUT with no body that shares its route with getVisitUserList.
     */
    @PUT("getOrdersearchDropdowns/{CompanyId}")
    Call<OrderAdvancedSearch> getOrderSearch(@Path("CompanyId") String CompanyId);


    /**
     * The reply is parsed as EnquiryListResp, the same type getEnquiryList uses, while the body is
     * an OrderListBody.
     */
    @PUT("orderclose/{CompanyId}/{offset}")
    Call<EnquiryListResp> getOrderList(@Path("CompanyId") String CompanyId, @Path("offset") String offset, @Body OrderListBody orderListBody);

    /**
     * Enquiry ID comes first and company ID second, in both the path and the parameters.
     */
    @GET("getleadattachments/{EnquiryId}/{CompanyId}")
    Call<List<QuotesListResp>> getQuotesList(@Path("EnquiryId") String EnquiryId, @Path("CompanyId") String CompanyId);

    /**
     * The fixed segment 1 is the only path value; everything else is in the ProductCategoryBody.
     */
    @PUT("ProductFilter/1")
    Call<ProductCategoryResp> getProductCategory(@Body ProductCategoryBody productCategoryBody);


    /**
     * Company, user and offset fill three path segments, and the LeaveHistoryBody carries the
     * filter.
     */
    @PUT("getLeaveRequestbyId/{CompanyId}/{userId}/{offset}")
    Call<LeaveHistoryResp> getLeaveHistory(@Path("CompanyId") String CompanyId, @Path("userId") String userId, @Path("offset") String offset, @Body LeaveHistoryBody leaveHistoryBody);

    /**
     * Insert and update (next) both send and receive LeaveReqBody; only the route differs.
     */
    @PUT("insertLeaveRequestAdvanced")
    Call<LeaveReqBody> setLeaveRequest(@Body LeaveReqBody leaveReqBody);

    @PUT("UpdateLeaveRequest")
    Call<LeaveReqBody> updateLeaveRequest(@Body LeaveReqBody leaveReqBody);

    /**
     * Limit goes into the path, and the NotiBody carries the rest of the request.
     */
    @PUT("getUserNotification/{Limit}")
    Call<NotificatioResp> getNotifications(@Path("Limit") String Limit, @Body NotiBody notiBody);

    /**
     * Same route and Integer reply as getfcmupdate at 525, under another name.
     */
    @GET("updateFCM/{UserId}/{NotificationId}")
    Call<Integer> updateFCM(@Path("UserId") String UserId, @Path("NotificationId") String NotificationId);

    /**
     * Returns raw JSON, so a caller that does not need the reply can skip parsing it.
     */
    @PUT("updateCheckInCheckOut")
    Call<JsonElement> updateTravelLog(@Body UpdateTravelBody updateTravelBody);

    //-------------------------ProductList---------------------------------------------------------------------

    @PUT("ProductRoot/2")
    Call<StockList> getStockList(@Body StockBody stockBody);

    //-----------------------------------------------------------------------------------------------------------------

    @GET("CallLog")
    Call<List<ClientTypeResp>> getCallLog();


    /**
     * The first segment includes the m. prefix exactly as written. This call and getCallReport
     * below share the route, differ only in the trailing fixed segment (1 here, 2 there) and their
     * result type, and take page as an int. For example, page 2 ends the path with /2/1 here and
     * /2/2 there.
     */
    @GET("m.getCallLogReportingBased/{company_id}/{user_id}/{from_date}/{to_date}/{page}/1")
    Call<List<CallListUserResp>> getCallListUser(@Path("company_id") String CompanyId, @Path("user_id") String userid,
                                                 @Path("from_date") String from_date, @Path("to_date") String to_date, @Path("page") int page);

    /**
     * Parses the reply into CallInfo items, the same type checkCallLogKey returns.
     */
    @GET("m.getCallLogReportingBased/{company_id}/{user_id}/{from_date}/{to_date}/{page}/2")
    Call<List<CallInfo>> getCallReport(@Path("company_id") String CompanyId, @Path("user_id") String userid,
                                       @Path("from_date") String from_date, @Path("to_date") String to_date, @Path("page") int page);

    /**
     * The route ends with a fixed m segment after the three caller IDs.
     */
    @GET("makeCallVoxbay/{ClientId}/{CompanyId}/{UserId}/m")
    Call<CallVoxResp> getCallVoxBay(@Path("ClientId") String ClientId, @Path("CompanyId") String CompanyId, @Path("UserId") String UserId);




    ///--------------------For services-------------------------------------
    @GET("getServiceType/{CompanyId}")
    Call<List<Servicetypelistresp>> getServicetype(@Path("CompanyId") String companyId);

    /**
     * Company-wide lookup that returns ServiceSourceListResp items.
     */
    @GET("GetMasterSource/{CompanyId}")
    Call<List<ServiceSourceListResp>> getSource(@Path("CompanyId") String companyId);

    /**
     * Company-wide lookup that returns ServiceBudgetListResp items.
     */
    @GET("Getbudget/{CompanyId}")
    Call<List<ServiceBudgetListResp>> getBudget(@Path("CompanyId") String companyId);

    /**
     * PUT with a ReportersBody. getReportlist at 592 takes the same body on a different route.
     */
    @PUT("GetAllUsersReports/{CompanyId}/{UserId}")
    Call<List<ReportsListResp>> getReports(@Path("CompanyId") String companyId, @Path("UserId") String userId, @Body ReportersBody reportersBody);

    /**
     * Parsed as a bare Integer; getcountupdate at 522 has the same parameter order and reply type
     * on a different route.
     */
    @GET("notificationCount/{UserId}/{CompanyId}")
    Call<Integer> getNotificationList(@Path("UserId") String UserId, @Path("CompanyId") String CompanyId);

    ///New History

    @GET("GetHistoryCommon/{company_id}/{reference_id}/{call_type}/{page}")
    Call<List<NewHistoryMainResponse>> getHistoryNewResponse(@Path("company_id") String companyId, @Path("reference_id") String referenceId,
                                                             @Path("call_type") String callType, @Path("page") int page);

    /**
     * Four path values in the order client, company, enquiry, offset, with offset passed as a
     * String.
     */
    @GET("m.getClientHistoryDetails/{ClientId}/{CompanyId}/{EnquiryId}/{offset}")
    Call<List<HistoryResp>> getHistoryData(@Path("ClientId") String ClientId, @Path("CompanyId") String CompanyId,
                                           @Path("EnquiryId") String EnquiryId, @Path("offset") String offset);

    /**
     * Takes only the client ID and returns one HistorySummeryResp object.
     */
    @GET("getenquiryhistory/{ClientID}")
    Call<HistorySummeryResp> getHistorySummery(@Path("ClientID") String ClientID);


    /**
     * Same route as getAssignedUsers at 612, parsed here into NotificationBroadcastAssignedUser
     * items.
     */
    @GET("GetAssignedusers/{CompanyId}")
    Call<List<NotificationBroadcastAssignedUser>> getbroadcastassigneduser(@Path("CompanyId") String companyId);


    @GET("Getclients/{CompanyId}/{UserId}")
    Call<List<ToDoClient>> getclients(@Path("CompanyId") String companyId, @Path("UserId") String Userid);

    /**
     * Company and user go in the path, and the Broadcastbody carries the message.
     */
    @PUT("SendBroadcastNotification/{CompanyId}/{UserId}")
    Call<NotificationBroadcastlistresp> sendBroadcastnotification(@Path("CompanyId") String companyId, @Path("UserId") String userId, @Body Broadcastbody broadcastbody);

    /**
     * Limit is the third segment, and the NotificationBroadcastsendbody holds the filter.
     */
    @PUT("GetBroadcastedNotification/{CompanyId}/{UserId}/{Limit}")
    Call<List<NotificationBroadcastsendusers>> getBroadcastedNotification(@Path("CompanyId") String companyId, @Path("UserId") String userId,
                                                                           @Path("Limit") String Limit, @Body NotificationBroadcastsendbody notificationBroadcastsendbody);


    /**
     * Parsed as a bare Integer.
     */
    @GET("notificationCountUpdate/{UserId}/{CompanyId}")
    Call<Integer> getcountupdate(@Path("UserId") String UserId, @Path("CompanyId") String CompanyId);

    /**
     * Duplicate of updateFCM at 446: same route, parameters and reply type.
     */
    @GET("updateFCM/{UserId}/{NotificationId}")
    Call<Integer> getfcmupdate(@Path("UserId") String UserId, @Path("NotificationId") String NotificationId);

    /**
     * Only the notification ID is sent.
     */
    @GET("updateNotification/{NotificationId}")
    Call<Notificationupdateresp> getnotificationupdate(@Path("NotificationId") String notificationId);

    /**
     * PUT with a ServiceUpdatepmsbody and no path values.
     */
    @PUT("PMSUpdate")
    Call<ServicePmsupdatelistresp> getupdate(@Body ServiceUpdatepmsbody serviceUpdatepmsbody);

    /**
     * The Java parameter is named Region but is bound to the RegionId placeholder; only the
     * annotation name matters for substitution.
     */
    @GET("Get_Client_Details_For_Enquiry/{CompanyId}/{RegionId}")
    Call<List<EditResponse>> getClientDetailsEnquiry(@Path("CompanyId") String CompanyId, @Path("RegionId") String Region);

    /**
     * PUT with no body, the same route as getToDoDynamicFields, parsed here as CompanyFieldsResp
     * items.
     */
    @PUT("getCompanyDynamicFields/{CompanyId}")
    Call<List<CompanyFieldsResp>> getCompanyFields(@Path("CompanyId") String CompanyId);

    /**
     * The reply is one Dropdownlistresp object, not a list.
     */
    @GET("GetDynamic_Drops_service/{CompanyId}")
    Call<Dropdownlistresp> getDropdownfields(@Path("CompanyId") String CompanyId);

    /**
     * Takes only the company ID and returns MainMenuItems entries.
     */
    @GET("GetExternalLinks/{CompanyId}")
    Call<List<MainMenuItems>> getExternalLinks(@Path("CompanyId") String CompanyId);


    /**
     * PUT with a SignUpBody and no path values.
     */
    @PUT("Insert_Company_SignUp_details")
    Call<SignUpResp> signUp(@Body SignUpBody signUpBody);

    /**
     * Sends the same SignUpBody type as signUp and parses the same SignUpResp, with CompanyId
     * added in the path.
     */
    @PUT("SendEmailOTP/{CompanyId}")
    Call<SignUpResp> varifyEmail(@Path("CompanyId") String CompanyId, @Body SignUpBody signUpBody);


    /**
     * Unlike the form-posted logins, this sends only a user ID in the URL path of a GET and still
     * parses a list of LoginResponse.
     */
    @GET("getMobileLoginAdvancedSuperAdmin/{UserId}")
    Call<List<LoginResponse>> getSuMobileUserLogin(@Path("UserId") String UerId);

    /**
     * Takes no parameters, so the request URL never varies.
     */
    @GET("getBuildersSummary")
    Call<List<BuildersSummary>> getSuCompany();

    /**
     * Company-wide lookup that returns TestDD1ListResp items.
     */
    @GET("GetDynamic_Drops_user/{CompanyId}")
    Call<List<TestDD1ListResp>> getTestDD1List(@Path("CompanyId") String CompanyId);

    /**
     * Parses SpareTaxResp items, the same type getTaxAmountSpare returns from a tax-value route.
     */
    @GET("GetTaxValue/{CompanyId}")
    Call<List<SpareTaxResp>> getTaxSpinnnerData(@Path("CompanyId") String CompanyId);

    /**
     * The trailing slash is kept, so the request goes to SearchSpare/ with the search in the body.
     */
    @PUT("SearchSpare/")
    Call<List<SparePartsResp>> getSpareListFromSearch(@Body SparePartCallBody sparePartCallBody);

    /**
     * Four path values in the order user, CId, year, type.
     */
    @GET("Get_Target/{UserId}/{CId}/{Year}/{Type}")
    Call<List<TargetResp>> getTargetList(@Path("UserId") String UserId, @Path("CId") String CId, @Path("Year") String Year,
                                         @Path("Type") String Type);

    /**
     * Extends the route of getSalesDashboardResp with Page and ChartPosition segments, keeping the
     * same body and reply types.
     */
    @PUT("Get_salesGraph_information/{UserId}/{Page}/{ChartPosition}")
    Call<SalesDashBoardSearchResp> getSalesDashboardDrillDownResp(@Path("UserId") String UserId, @Path("Page") String Page, @Path("ChartPosition") String ChartPosition, @Body SalesDashBoardSearchBody body);

    /**
     * The same route is declared at 667 with AverageDealSizeBody and AverageDealSizeResp, so the
     * server returns whichever shape matches the body sent.
     */
    @PUT("Get_salesGraph_information/{UserId}")
    Call<SalesDashBoardSearchResp> getSalesDashboardResp(@Path("UserId") String UserId, @Body SalesDashBoardSearchBody body);

    /**
     * Same route shape as getBranchList, but the middle segment is bound as RegionId rather than
     * offset; the server sees only the position.
     */
    @GET("GetBranchs/{CompanyId}/{RegionId}/{UserId}")
    Call<List<ServiceBranchServiceListResp>> getBranch(@Path("CompanyId") String CompanyId, @Path("RegionId") String RegionId, @Path("UserId") String UserId);

    /**
     * Offset is the second path segment, and the ServiceListBody carries the filter.
     */
    @PUT("ServicesLists/{CompanyId}/{Offset}")
    Call<ServiceListResp> getService(@Path("CompanyId") String CompanyId, @Path("Offset") String Offset, @Body ServiceListBody body);

    /**
     * Offset and StatusType fill the second and third segments.
     */
    @GET("getEnquiryStatus/{CompanyId}/{Offset}/{StatusType}")
    Call<List<ServiceStatusListResp>> getStatus(@Path("CompanyId") String companyId, @Path("Offset") String offset, @Path("StatusType") String StatusType);


    //Report

    @PUT("GetAllServiceReports/{CompanyId}/{UserId}")
    Call<List<ReportListResp>> getReportlist(@Path("CompanyId") String companyId,@Path("UserId") String userId,@Body ReportersBody reportersBody);

    /**
     * The fixed enquiry segment ends the route. getAssignedUsers at 615 and getAssignedUser at 618
     * send this identical request but parse it into other types.
     */
    @GET("GetAssignedusers/{CompanyId}/{UserId}/enquiry")
    Call<List<ServiceAssigneduserpercallResp>> getAssigned(@Path("CompanyId") String CompanyId, @Path("UserId") String Userid);


    /**
     * List form of the route that getAllowanceList at 341 parses as a single object.
     */
    @GET("getallowanceList/{CompanyId}")
    Call<List<AllowancelistResp>> getallowancelist(@Path("CompanyId") String companyId);

    /**
     * Company and user IDs select the regions returned as ServiceRegionListResp items.
     */
    @GET("GetRegionDetails/{CompanyId}/{UserId}")
    Call<List<ServiceRegionListResp>> getRegion(@Path("CompanyId") String CompanyId, @Path("UserId") String UserId);


    /**
     * Takes only the company ID and returns DesignationListResp items.
     */
    @GET("getDesignations/{CompanyId}")
    Call<List<DesignationListResp>> getDesignationList(@Path("CompanyId") String companyId);


    /**
     * PageType fills the last segment. getAssignedUsers at 621 and getAssignedUsersList at 625
     * declare this same route and result type.
     */
    @GET("GetAssignedusers/{CompanyId}/{UserId}/{PageType}")
    Call<List<AssignedUsers>> getAssignedUser(@Path("CompanyId") String CompanyId, @Path("UserId") String Userid, @Path("PageType") String PageType);

    /**
     * Same route as getbroadcastassigneduser, parsed into AssignedUsers items.
     */
    @GET("GetAssignedusers/{CompanyId}")
    Call<List<AssignedUsers>> getAssignedUsers(@Path("CompanyId") String companyId);

    /**
     * Java tells this overload apart from the others by its two String arguments, and it requests
     * the route with the fixed enquiry segment.
     */
    @GET("GetAssignedusers/{CompanyId}/{UserId}/enquiry")
    Call<List<AssignedUsers>> getAssignedUsers(@Path("CompanyId") String companyId, @Path("UserId") String Userid);

    /**
     * Shares route and arguments with getAssigned at 594 and is an overload of getAssignedUser,
     * parsing ServiceAssignedUsesPmsResp items.
     */
    @GET("GetAssignedusers/{CompanyId}/{UserId}/enquiry")
    Call<List<ServiceAssignedUsesPmsResp>> getAssignedUser(@Path("CompanyId") String CompanyId, @Path("UserId") String Userid);

    /**
     * Three-argument overload that matches getAssignedUser at 609 in route and type.
     */
    @GET("GetAssignedusers/{CompanyId}/{UserId}/{PageType}")
    Call<List<AssignedUsers>> getAssignedUsers(@Path("CompanyId") String companyId, @Path("UserId") String Userid, @Path("PageType") String PageType);


    /**
     * A third name for the same request and result type as the methods at 609 and 621.
     */
    @GET("GetAssignedusers/{CompanyId}/{UserId}/{PageType}")
    Call<List<AssignedUsers>> getAssignedUsersList(@Path("CompanyId") String companyId, @Path("UserId") String Userid, @Path("PageType") String PageType);

//-----For Pms

    @PUT("GetPMSLists/{CompanyId}/{UserId}/{Offset}")
    Call<ServiceAdvancedlistresp> getadvancedsearch(@Path("CompanyId") String companyId, @Path("UserId") String userid, @Path("Offset") String Offset, @Body ServicePmslistbodyresp servicePmslistbodyresp);

    /**
     * The third segment is bound under the name Limit here and Offset in getadvancedsearch; both
     * fill the same position. This method and the next two are identical apart from their names,
     * so only the body's contents change what the server returns.
     */
    @PUT("GetPMSLists/{CompanyId}/{UserId}/{Limit}")
    Call<ServiceFollowuplistresp> getpmsfollowplist(@Path("CompanyId") String companyId, @Path("UserId") String userid,
                                                    @Path("Limit") String Limit, @Body ServicePmslistbodyresp servicePmslistbodyresp);


    /**
     * Same route, body and reply type as getpmsfollowplist above.
     */
    @PUT("GetPMSLists/{CompanyId}/{UserId}/{Limit}")
    Call<ServiceFollowuplistresp> getpmspendinglist(@Path("CompanyId") String companyId, @Path("UserId") String userid,
                                                    @Path("Limit") String Limit, @Body ServicePmslistbodyresp servicePmslistbodyresp);

    /**
     * Same route, body and reply type as the two methods above.
     */
    @PUT("GetPMSLists/{CompanyId}/{UserId}/{Limit}")
    Call<ServiceFollowuplistresp> getpmsactivelist(@Path("CompanyId") String companyId, @Path("UserId") String userid,
                                                   @Path("Limit") String Limit, @Body ServicePmslistbodyresp servicePmslistbodyresp);

    /**
     * Same request as the three methods above, parsed instead into ServicePMSListResp.
     */
    @PUT("GetPMSLists/{CompanyId}/{UserId}/{Limit}")
    Call<ServicePMSListResp> getpmslist(@Path("CompanyId") String companyId, @Path("UserId") String userid,
                                        @Path("Limit") String Limit, @Body ServicePmslistbodyresp servicePmslistbodyresp);


    /**
     * Company and offset fill the path, and the ServiceGetpmslistbody holds the report filter.
     */
    @PUT("GetPMSListsReport/{CompanyId}/{Offset}")
    Call<ServicePmslistReportresp> getpmsreport(@Path("CompanyId") String companyId,
                                                @Path("Offset") String Offset, @Body ServiceGetpmslistbody serviceGetpmslistbody);

//Edit enquiry

    @PUT("Get_Product_Details_For_Enquiry/{CompanyId}/{page}")
    Call<List<ServiceProductSearchRep>> searchProducts(@Path("CompanyId") String companyId, @Path("page") String pagenumber, @Body ServiceProductSearchBody serviceProductSearchBody);

    /**
     * Only the tax value ID goes in the path, and the reply uses the same item type as
     * getTaxSpinnnerData.
     */
    @GET("gettaxamount/{TaxValueID}")
    Call<List<SpareTaxResp>> getTaxAmountSpare(@Path("TaxValueID") String TaxValueID);


    /**
     * user_id goes in the path, and the ChartBody selects the chart data.
     */
    @PUT("Get_Graph_information_data/{user_id}")
    Call<ChartResp> getChartData(@Path("user_id") String user_id, @Body ChartBody chartBody);

    /**
     * Same route as getSalesDashboardResp, but with its own body and reply types.
     */
    @PUT("Get_salesGraph_information/{UserId}")
    Call<AverageDealSizeResp> getAvergeDealSize(@Path("UserId") String UserId, @Body AverageDealSizeBody averageDealSizeBody);

    /**
     * Company and offset fill the path, and the Servicelistreportbody carries the report filter.
     */
    @PUT("servicelist_report/{CompanyId}/{Offset}")
    Call<Servicelistreportresp> getserviceReport(@Path("CompanyId") String companyId, @Path("Offset") String Offset, @Body Servicelistreportbody servicelistreportbody);


}
