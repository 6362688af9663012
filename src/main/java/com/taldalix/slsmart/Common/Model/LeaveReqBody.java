/*
 * Holds one leave request as strings. It shares most of its keys with LeaveHistoryResp.Datum and
 * adds created_user_id and lid.
 */
package com.taldalix.slsmart.Common.Model;

public class LeaveReqBody
{
    public String from_date;
    public String to_date;
    public String leave_request_type_id;
    /**
     * A string, so the caller formats the day count itself before setting it.
     */
    public String Difference_In_Days;
    public String comment;
    public String user_id;
    public String company_id;
    public String status_id;
    public String created_user_id;
    public String leave_from_date_status_id;
    public String leave_to_date_status_id;
    public String leave_request_status_id;
    public String reason;
    public String lid;
    public String leave_request_master_id;


}
