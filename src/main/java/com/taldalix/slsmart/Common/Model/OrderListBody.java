/*
 * Holds order list filter and sort settings under the same names as EnquiryListBody, except that
 * S_comment is absent and S_Invoice is added. Its four lists hold String rather than Object.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class OrderListBody {


    public String S_CustromerCompany;
    public String S_Login_User_ID;
    public String client_id_enq_list;
    public String sort_type;
    public String S_today_followup_list;
    public List<String> S_assigned = null;
    public List<String> S_region = null;
    public List<String> S_enquirystatus = null;
    public String S_ToDate;
    public String S_FromDate;
    public String S_DateRangeMode;
    public String S_Updated_Sort_By;
    public String S_ClosureDate_Sort_By;
    public String S_FollowUpDate_Sort_By;
    public String S_FollowUpDate;
    public String S_ORDERBY;
    public String S_Invoice;
    public List<String> S_SearchHWC = null;
    public String save_search_sort_code;


}
