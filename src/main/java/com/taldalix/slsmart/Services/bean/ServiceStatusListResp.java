/*
 * Holds the same six string fields as orderstatuslistresp, but public and without accessors.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceStatusListResp {
    public String enquiry_status_id;
    public String count;
    public String enquiry_status_name ;
    public String company_id ;
    public String enquiry_master_id;
    public String status_id;

}
