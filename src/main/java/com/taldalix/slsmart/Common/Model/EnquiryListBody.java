/*
 * Holds enquiry list filter and sort settings as public fields: mostly strings, plus four lists of
 * Object. The same nineteen names appear in EnquiryListBodyRetrofit, which types S_DateRangeMode
 * and S_today_followup_list as int and holds each of the four lists as a single string.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class EnquiryListBody {


    public String S_CustromerCompany;
    public String S_Login_User_ID;
    public String client_id_enq_list;
    public String sort_type;
    public String S_comment;
    public String S_FollowUpDate;
    public String S_FollowUpDate_Sort_By;
    public String S_ClosureDate_Sort_By;
    public String S_Updated_Sort_By;
    public String S_DateRangeMode;
    public String S_FromDate;
    public String S_ToDate;
    public String S_ORDERBY;
    public List<Object> S_SearchHWC = null;
    public String S_today_followup_list;
    public String save_search_sort_code;
    public List<Object> S_enquirystatus = null;
    public List<Object> S_assigned = null;
    public List<Object> S_region = null;




}
