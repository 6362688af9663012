/*
 * Carries PMS update values as strings: start, action and close dates, status as both a name and
 * an id, comments, and client and enquiry ids.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceUpdatepmsbody {
    public String service_slave_id;
    public String pms_start_date ;
    public String pms_action_date ;
    public String pms_status ;
    public String pms_status_id;
    public String pms_close_date ;
    public String comments;
    public String client_name;
    public String enquiry_status_id;
    public String status_id ;
    public String client_id ;
    public String enquiry_id ;


}
