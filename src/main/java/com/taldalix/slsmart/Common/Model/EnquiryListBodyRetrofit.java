/*
 * Holds the same nineteen names as EnquiryListBody in a flatter form. S_region, S_assigned,
 * S_enquirystatus and S_SearchHWC are each one String, and S_DateRangeMode and
 * S_today_followup_list are int. The constructor sets every field.
 */
package com.taldalix.slsmart.Common.Model;

public class EnquiryListBodyRetrofit {


    /**
     * Parameters are positional and mostly String. Swapping two adjacent ones, for example
     * s_ORDERBY (sixth) and s_Updated_Sort_By (seventh), still compiles but stores each value in
     * the other field. The parameter order differs from the field order below, so check call sites
     * against this signature.
     */
    public EnquiryListBodyRetrofit(String s_CustromerCompany, String s_Login_User_ID, String s_comment, String s_FollowUpDate, String s_FollowUpDate_Sort_By, String s_ORDERBY, String s_Updated_Sort_By, String s_ClosureDate_Sort_By, int s_DateRangeMode, int s_today_followup_list, String client_id_enq_list, String s_FromDate, String s_ToDate, String s_region, String s_assigned, String s_enquirystatus, String save_search_sort_code, String sort_type, String s_SearchHWC) {
        S_CustromerCompany = s_CustromerCompany;
        S_Login_User_ID = s_Login_User_ID;
        S_comment = s_comment;
        S_FollowUpDate = s_FollowUpDate;
        S_FollowUpDate_Sort_By = s_FollowUpDate_Sort_By;
        S_ORDERBY = s_ORDERBY;
        S_Updated_Sort_By = s_Updated_Sort_By;
        S_ClosureDate_Sort_By = s_ClosureDate_Sort_By;
        S_DateRangeMode = s_DateRangeMode;
        S_today_followup_list = s_today_followup_list;
        this.client_id_enq_list = client_id_enq_list;
        S_FromDate = s_FromDate;
        S_ToDate = s_ToDate;
        S_region = s_region;
        S_assigned = s_assigned;
        S_enquirystatus = s_enquirystatus;
        this.save_search_sort_code = save_search_sort_code;
        this.sort_type = sort_type;
        S_SearchHWC= s_SearchHWC;


    }

    public String S_CustromerCompany;
    public String S_Login_User_ID;
    public String client_id_enq_list;
    /**
     * An int, so it can never be null and always holds a number, 0 if nothing else. The String
     * fields, by contrast, stay null when null is passed in.
     */
    public int S_DateRangeMode;
    public String S_region;
    public String S_assigned;
    public String S_enquirystatus;
    public String S_FollowUpDate;
    public String S_comment;
    public String S_FollowUpDate_Sort_By;
    public String S_ClosureDate_Sort_By;
    public String S_Updated_Sort_By;
    public String S_FromDate;
    public String S_ToDate;
    public String S_ORDERBY;
    public String S_SearchHWC;
    public int S_today_followup_list;
    public String sort_type;
    public String save_search_sort_code;



}
