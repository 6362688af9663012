/*
 * Holds a user id, a from/to date pair, type and status ids and search_grid, all as strings.
 */
package com.taldalix.slsmart.Common.Model;

public class LeaveHistoryBody {
    public String user_id;
    public String from_date;
    public String to_date;
    public String leave_request_type_id;
    public String leave_request_status_id;
    public String search_grid;
}
