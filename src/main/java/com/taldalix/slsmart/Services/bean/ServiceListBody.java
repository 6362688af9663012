/*
 * Carries the filters and sort options for a list query: a customer text, several multi-value
 * lists, a date range, sort keys, and eight numbered dropdown and text-box values.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServiceListBody {
    public String S_CustromerCompany;
    /**
     * The list filters have no default and stay null unless set, so the receiver decides what an
     * absent filter means.
     */
    public List<String> S_assigned;
    public List<String> S_region;
    public List<String> S_enquirystatus;
    public List<String> S_Type;
    public List<String> S_SearchHWC;
    public String S_FromDate;
    public String S_ToDate;
    /**
     * S_today_followup_list and S_DateRangeMode are ints that default to 0 when unset. The String
     * fields default to null instead.
     */
    public int S_today_followup_list;
    public int S_DateRangeMode;
    public String S_ORDERBY;
    public String S_FollowUpDate;
    public String S_Invoice;
    public String S_ClosureDate_Sort_By;
    public String S_FollowUpDate_Sort_By;
    public String S_Updated_Sort_By;
    public String S_Login_User_ID;
    public String lastupdate_date;
    /**
     * The eight dropdown filters are ints defaulting to 0, so an unset dropdown cannot be told
     * apart from one deliberately set to 0.
     */
    public int drop_down_1;
    public int drop_down_2;
    public int drop_down_3;
    public int drop_down_4;
    public int drop_down_5;
    public int drop_down_6;
    public int drop_down_7;
    public int drop_down_8;
    public String text_box_1;
    public String text_box_2;
    public String text_box_3;
    public String text_box_4;
    public String text_box_5;
    public String text_box_6;
    public String text_box_7;
    public String text_box_8;
    public String save_search_sort_code;
    public String sort_type;
}
