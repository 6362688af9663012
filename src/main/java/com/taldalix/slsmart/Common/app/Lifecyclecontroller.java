/*
 * Sends the call details kept by DbHelper to the server when the app comes to the foreground, and
 * stops that sending when the app goes to the background. The Application registers itself for
 * activity callbacks and counts started minus stopped activities. When that count first reaches 1
 * outside a configuration change, it runs Callasync, which reads the calls and hands each one to
 * sendcalldetails. sendcalldetails builds one JSON PUT request per call and adds it to the Volley
 * queue from AppController. The user, company and role ids come from SessionLite in onCreate and
 * are shared by every upload.
 */
package com.taldalix.slsmart.Common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.taldalix.slsmart.Common.Model.SendCallBody;
import com.taldalix.slsmart.Common.Utility.Config;
import com.taldalix.slsmart.Common.db.DbHelper;
import com.taldalix.slsmart.Common.session.SessionLite;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lifecyclecontroller extends Application implements Application.ActivityLifecycleCallbacks {

    /**
     * Read from the session once in onCreate and passed to each new Callasync, so a later change
     * to the session is not seen until the process starts again.
     */
    String user_id,company_id,role_id;

    /**
     * getBody of each request writes its freshly built JSON here before serializing it, so the
     * field holds the body of whichever request was serialized last.
     */
    JSONObject bodyobject;
    SessionLite sessionLite;
    /**
     * Counts started minus stopped activities; it rises in onActivityStarted and falls in
     * onActivityStopped.
     */
    private int activityReferences = 0;
    /**
     * Set from the activity being stopped, so a stop caused by rotation or a similar configuration
     * change is not taken as the app leaving the foreground.
     */
    private boolean isActivityChangingConfigurations = false;
    /**
     * The task started on the last entry to the foreground; onActivityStopped cancels it when the
     * count drops back to 0.
     */
    Callasync callasync;
    Intent jobintentforforegroundcallupload;

    @Override
    public void onCreate() {
        super.onCreate();
        sessionLite = new SessionLite(this);
        this.user_id = String.valueOf(sessionLite.getliteUserid());
        this.company_id = String.valueOf(sessionLite.getliteCompanyid());
        this.role_id = sessionLite.getliteuserroleid();
        // Registering this object makes the callbacks below run for every activity of the app,
        // which is what keeps activityReferences accurate.
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Starts the upload only when the count goes from 0 to 1. Moving from activity A to
        // activity B starts nothing, because B starts first (count 2) and then A stops (count 1).
        // After a rotation the flag is still true when the recreated activity starts, so the
        // upload is not started again.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            // App enters foreground
            Log.d("foreorback","app is now in foreground");
            // Each foreground entry gets a new DbHelper and a new task, because an AsyncTask can
            // be executed only once.
            callasync = new Callasync(new DbHelper(this), user_id, company_id, role_id);
            callasync.execute();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Read before the count check so that a stop during a configuration change is ignored; the
        // value stays in place until the next stop.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            // App enters background
            Log.d("foreorback","background");
            // cancel(true) makes isCancelled return true, so the loop in doInBackground adds no
            // further calls; requests already added to the queue are not cancelled here.
            callasync.cancel(true);
            Log.d("whereareweintheprocess","asyncgotcancelled");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Sends one call to the server; its parameters shadow the fields of the same names, so the
     * body carries the values passed in. The method only builds and enqueues the request and
     * returns before any reply arrives.
     */
    public void sendcalldetails(final String calldatetime, final String company_id, final String user_id,
                                final String callnumber, final String calltypeid,
                                final String callstatusid, final String calllogkey, final String callrealtimestatus,
                                final String callduration, final String role_id , final String arrayindex){

        Log.d("insideinstantjobservice","insidesendcalldetails");
        Log.d("whereareweintheprocess","sendcalldetails");
        Log.d("lifecycleinanutshell",calldatetime+" : "+company_id+" : "+user_id+" : "+callnumber+" : "+calltypeid+" : "+callstatusid+" : "+calllogkey+" : "+callrealtimestatus+" : "+callduration+" : "+role_id+" : "+arrayindex);
        String url = Config.URL_SENDCALLDETAILS_LOCAL;
        StringRequest stringRequest = new StringRequest(Request.Method.PUT, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(getApplicationContext(),"here we are/jobservice",Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(),"no network : "+error.toString(),Toast.LENGTH_SHORT).show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                return null;
            }

            @Override
            public byte[] getBody() {
                // Builds a new object on each call with eleven keys, arrayindex included, taken
                // from the final parameters captured by this request.
                bodyobject= new JSONObject();
                try {
                    bodyobject.put("arrayindex",arrayindex);
                    bodyobject.put("call_date_time",calldatetime);
                    bodyobject.put("company_id",company_id);
                    bodyobject.put("user_id",user_id);
                    bodyobject.put("role_id",role_id);
                    bodyobject.put("call_number",callnumber);
                    bodyobject.put("call_type_id",calltypeid);
                    bodyobject.put("call_status_id",callstatusid);
                    bodyobject.put("call_log_key",calllogkey);
                    bodyobject.put("real_time_status",callrealtimestatus);
                    bodyobject.put("call_duration",callduration);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

                // Stays null, and so the request goes without a body, if UTF-8 encoding throws.
                byte[] body = null;
                try {

                    Log.d("urlandbodyresponse","getit:   "+bodyobject.toString());

                    body = bodyobject.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return body;
            }
        };

        // Volley sends the request later; the reply or error shows a toast through the listeners
        // above.
        AppController.getInstance().addToRequestQueue(stringRequest);

    }

    /**
     * Background task that reads the stored calls and passes each one to sendcalldetails with the
     * ids it was built with; it returns null, and the empty callbacks only call super.
     */
    private class Callasync extends AsyncTask<String, String, String> {

        String user_id,company_id,role_id;
        DbHelper dbHelper;
        JSONArray calldetailsarray;

        /**
         * Keeps the store and the ids that every call is sent with.
         */
        public Callasync(DbHelper dbHelper,String user_id,String company_id,String role_id) {
            this.dbHelper = dbHelper;
            this.user_id = user_id;
            this.company_id = company_id;
            this.role_id = role_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Fetches the calls to send as a list; the loop below walks it in list order.
            List<SendCallBody> calls = dbHelper.getCallDetailsL("8");
            // Checks isCancelled before each call so that cancelling on background stops the batch
            // part way through. An empty list sends nothing.
            for (int i = 0; i < calls.size() && !isCancelled(); i++) {
                SendCallBody call = calls.get(i);
                sendcalldetails(call.call_date_time, company_id, user_id, call.call_number, call.call_type_id,
                        call.call_status_id, call.call_log_key, call.real_time_status, call.call_duration, role_id,
                        String.valueOf(i));
            }
            return null;
        }
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network info is non-null,
     * available and connected; a missing manager or a missing network gives false.
     */
    private boolean checkInternetConnection() {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isAvailable = false;
        if (cm != null) {
            // Network is present and connected
            isAvailable = cm.getActiveNetworkInfo() != null &&
                    cm.getActiveNetworkInfo().isAvailable() &&
                    cm.getActiveNetworkInfo().isConnected();
        }
        return isAvailable;
    }
}
