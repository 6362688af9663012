/*
 * Describes one branch as strings: its name, region, company, location, currency id, status and
 * dates.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceBranchServiceListResp {
    public String branch_master_id;
    public String branch_name;
    public String region_id;
    public String company_id;
    public String created_date;
    public String last_updated_date;
    public String status_id;
    public String location;
    public String currency_id;
}
