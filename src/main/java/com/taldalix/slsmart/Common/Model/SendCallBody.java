/*
 * Holds one call log entry as eleven strings. SendCallResp repeats all eleven keys and adds more
 * fields.
 */
package com.taldalix.slsmart.Common.Model;

public class SendCallBody {

    public String company_id;
    public String user_id;
    public String role_id;
    public String call_date_time;
    public String call_number;
    public String call_duration;
    public String call_type_id;
    public String arrayindex;
    public String call_status_id;
    public String call_log_key;
    public String real_time_status;
}
