/*
 * Holds one source entry; count is a string, not a number.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceSourceListResp {
    public String source_id;
    public String source_name ;
    public String count;
    public String status_id;
    public String company_id ;

}
