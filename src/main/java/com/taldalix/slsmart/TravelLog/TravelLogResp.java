/*
 * Models a travel log response as one Travel object holding a list of TravelData rows. Each row is
 * a flat record of location, mode, visit, distance, fare and time fields, all as strings, so
 * numeric use needs parsing first.
 */
package com.taldalix.slsmart.TravelLog;

import java.util.List;

public class TravelLogResp {
    public Travel travel;

    /**
     * Travel and TravelData are non-static inner classes. Each instance needs an enclosing
     * TravelLogResp, so building one directly takes the form resp.new Travel().
     */
    public class Travel{
        public List<TravelData> travel_data;
    }

    public class TravelData{
        public String check_in_out_id;
        public String company_id;
        public String user_id;
        public String status_id;
        public String checkinout_uid;
        public String check_type_id;
        public String lat;
        public String lng;
        public String location;
        public String travel_mode;
        public String visit_mode_id;
        public String visit_type_id;
        public String client_id;
        public String travelmode_type;
        public String check_name;
        public String comments;
        public String system_date_time;
        public String actual_date_time;
        public String edit_status;
        public String distance;
        public String actual_distance;
        public String edited_distance;
        public String fare_per_km;
        public String extra_expense;
        public String time_diff;
        public String full_name;
        public String client_name;
        public String linked_with_id;


    }
}
