/*
 * Holds one tax rate entry with its status, company, and created and updated dates and users, all
 * as strings that stay null until set.
 */
package com.taldalix.slsmart.Services.SpareParts;

public class SpareTaxResp {

    public String tax_value_id;
    public String tax_value;
    public String status_id;
    public String company_id;
    public String created_date;
    public String last_updated_date;
    public String created_user_id;
    public String last_updated_user_id;

}
