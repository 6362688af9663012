/*
 * Holds a call log entry with client_contact_id and client_name, plus four int counters
 * (ALL_CALLS, CLIENT_CALLS, CALL_CENTER, NO_CALLS) that read 0 rather than null when unset.
 */
package com.taldalix.slsmart.Common.Model;

public class SendCallResp {

    public String client_contact_id;
    public String client_name;
    public String company_id;
    public String user_id;
    public String call_date_time;
    public String call_number;
    public String call_duration;
    public String call_type_id;
    public String call_status_id;
    public String call_log_key;
    public String role_id;
    public String real_time_status;
    public String arrayindex;
    public int ALL_CALLS;
    public int CLIENT_CALLS;
    public int CALL_CENTER;
    public int NO_CALLS;

}
