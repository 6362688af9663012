package com.taldalix.slsmart.Common.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, kept in SharedPreferences. Ids default to 0, the check-in
 * latitude and longitude to "0", other strings to "".
 */
public class SessionLite {

    private static final String PREF_NAME = "slsmart_session";
    private final SharedPreferences pref;

    public SessionLite(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each put opens its own editor, so setting several keys makes separate writes, not one atomic
     * change.
     */
    private void put(String key, String value) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // read right after returns the new value.
        pref.edit().putString(key, value).apply();
    }

    /**
     * A key must always be read with the type it was written with; getString on a key stored as
     * int throws ClassCastException.
     */
    private void put(String key, int value) {
        pref.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public void setLogin(boolean login) { put("login", login); }
    public boolean getLogin() { return pref.getBoolean("login", false); }

    public void setliteUserid(int userid) { put("userid", userid); }
    /**
     * Returns 0 for a user never stored, so callers cannot tell an unset id from an id of 0.
     */
    public int getliteUserid() { return pref.getInt("userid", 0); }

    public void setliteCompanyid(int companyid) { put("companyid", companyid); }
    public int getliteCompanyid() { return pref.getInt("companyid", 0); }

    public void setliteCompanyName(String name) { put("companyname", name); }
    public String getliteCompanyName() { return pref.getString("companyname", ""); }

    public void setliteuserfullname(String name) { put("fullname", name); }
    public String getliteuserfullname() { return pref.getString("fullname", ""); }

    public void setliteuseremail(String email) { put("email", email); }
    public String getliteuseremail() { return pref.getString("email", ""); }

    public void setliteloginusername(String username) { put("loginusername", username); }
    public String getliteloginusername() { return pref.getString("loginusername", ""); }

    public void setliteloginpassword(String password) { put("loginpassword", password); }
    /**
     * Stored exactly as given, in this app's private preferences file.
     */
    public String getliteloginpassword() { return pref.getString("loginpassword", ""); }

    public void setliteBranchid(String id) { put("branchid", id); }
    public String getliteBranchid() { return pref.getString("branchid", ""); }

    public void setliteuserroleid(String role) { put("roleid", role); }
    public String getliteuserroleid() { return pref.getString("roleid", ""); }

    /**
     * These keys are only written by this class; it has no getter that reads them back.
     */
    public void setliteRegionid(String id) { put("regionid", id); }
    public void setliteregionname(String name) { put("regionname", name); }
    public void setbusinessnatureid(String id) { put("businessnatureid", id); }
    public void setlitegeneratequotedescription(String text) { put("quotedescription", text); }
    public void setlitegeneratequotestatus(int status) { put("quotestatus", status); }
    public void setlitesearchquery(String query) { put("searchquery", query); }

    public void setAppOpenDate(String date) { put("appopendate", date); }
    public String getAppOpenDate() { return pref.getString("appopendate", ""); }

    public void setDuty(boolean duty) { put("duty", duty); }
    public boolean getDuty() { return pref.getBoolean("duty", false); }

    public void setgeneralcheckin(boolean checkin) { put("generalcheckin", checkin); }
    public boolean getGeneralcheckin() { return pref.getBoolean("generalcheckin", false); }

    public void setClientcheckedin(boolean checkin) { put("clientcheckedin", checkin); }
    public boolean getClientcheckedin() { return pref.getBoolean("clientcheckedin", false); }

    /**
     * This class has no setter for these keys; they read as "" until something stores them under
     * the same names.
     */
    public String getCheckedinclientid() { return pref.getString("checkedinclientid", ""); }
    public String getCheckedinclientname() { return pref.getString("checkedinclientname", ""); }

    public void setMNDcheckinScreen(boolean mnd) { put("mndcheckinscreen", mnd); }
    public boolean getMNDcheckinScreen() { return pref.getBoolean("mndcheckinscreen", false); }

    public void setCheckInLatitude(String lat) { put("checkinlatitude", lat); }
    /**
     * Defaults to "0", not "", so parsing it as a number before any check-in gives 0 instead of
     * failing.
     */
    public String getCheckInLatitude() { return pref.getString("checkinlatitude", "0"); }

    public void setCheckInLongitude(String lng) { put("checkinlongitude", lng); }
    public String getCheckInLongitude() { return pref.getString("checkinlongitude", "0"); }

    public void setCheckInLocation(String location) { put("checkinlocation", location); }
    public String getCheckInLocation() { return pref.getString("checkinlocation", ""); }

    public void setCheckInUid(String uid) { put("checkinuid", uid); }
    public void setOnDutyUid(String uid) { put("ondutyuid", uid); }

    public void setCheckInFromToDo(boolean fromToDo) { put("checkinfromtodo", fromToDo); }
    public boolean isCheckInFromToDo() { return pref.getBoolean("checkinfromtodo", false); }
}
