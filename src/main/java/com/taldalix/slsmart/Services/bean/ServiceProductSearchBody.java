/*
 * Carries product search parameters as public fields; only dynamic is a list, of integers, and
 * limit is kept as text.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class ServiceProductSearchBody {
    public String company_id;
    public String user_id;
    public String region_id;
    public String branch_id;
    public  String  Client_Name_For_Search;
    public String pp_salve_id;
    public String item_code_for_search;
    public List<Integer> dynamic;
    public String flag;
    public  String limit;
}
