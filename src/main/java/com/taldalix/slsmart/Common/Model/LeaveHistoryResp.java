/*
 * Holds leave request rows in data and count summaries in grid_summery. Both are lists of
 * non-static inner classes whose fields are all strings. Most row keys reappear in LeaveReqBody.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class LeaveHistoryResp {

    /**
     * Both lists stay null until assigned. Code that shows the counts must check grid_summery
     * separately from data, since either may be null.
     */
    public List<Datum> data = null;
    public List<GridSummery> grid_summery = null;


    public class Datum {

        public String leave_request_master_id;
        public String user_id;
        public String from_date;
        public String to_date;
        public String leave_request_type_id;
        public String created_date;
        public String comment;
        public String reason;
        public String company_id;
        public String leave_request_status_id;
        public String status_id;
        public String leave_from_date_status_id;
        public String leave_to_date_status_id;
        public String full_name;
        public String designation_name;
        public String leave_request_type_name;
        public String leave_request_status_name;
        public String from_date_status_name;
        public String to_date_status_name;
        public String Difference_In_Days;

    }

    public class GridSummery {

        /**
         * These counts are text, so "0" and null are different values. Parse them with a null
         * check before summing.
         */
        public String All_count;
        public String Approved;
        public String Waitlist;
        public String Rejected;
        public String LongL;
        public String SickL;
        public String CasualL;
        public String LopL;
        public String SpecialL;

    }

}
