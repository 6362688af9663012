package com.taldalix.slsmart.Common.Model;

public class UpdateCheckInBody {
    /**
     * Any int left unset is sent as 0.
     */
    public int company_id, user_id, status_id, is_bing_distance;
    public String client_id, visit_type_id, system_date_time, visit_mode_id, actual_date_time, comments,
            check_type_id, lat, lng, location, checkinout_uid, extra_expense, actual_distance, edited_distance;
}
