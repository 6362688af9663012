/*
 * Holds one enquiry status entry as six private strings. The constructor sets them and getters
 * read them. With no setters, the values stay as built for the life of the object.
 */
package com.taldalix.slsmart.Services.bean;

public class orderstatuslistresp {
    private String enquiry_status_id;
    private String count;
    private String enquiry_status_name;
    private String company_id;
    private String enquiry_master_id;
    private String status_id;

    public String getEnquiry_status_id() {
        return enquiry_status_id;
    }

    public String getCount() {
        return count;
    }

    public String getEnquiry_status_name() {
        return enquiry_status_name;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getEnquiry_master_id() {
        return enquiry_master_id;
    }

    public String getStatus_id() {
        return status_id;
    }

    /**
     * Arguments follow the declared field order. Because all six are strings, a swapped pair still
     * compiles, so keep the order at each call.
     */
    public orderstatuslistresp(String enquiry_status_id, String count, String enquiry_status_name, String company_id, String enquiry_master_id, String status_id) {
        this.enquiry_status_id = enquiry_status_id;
        this.count = count;
        this.enquiry_status_name = enquiry_status_name;
        this.company_id = company_id;
        this.enquiry_master_id = enquiry_master_id;
        this.status_id = status_id;
    }
}
