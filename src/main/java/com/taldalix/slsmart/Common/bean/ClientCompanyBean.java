/*
 * Holds one contact person of a client company: three integer ids, plus the creation date, name,
 * designation, mobile number, email and landline as strings. The only constructor sets every field
 * from its arguments, and each field has a plain getter and setter.
 */
package com.taldalix.slsmart.Common.bean;

public class ClientCompanyBean {
    /**
     * The ids are ints, so a caller that has them as text must parse them first. These zero and
     * null starting values are always replaced by the only constructor.
     */
    private int client_company_user_id = 0;
    private int company_id = 0;
    private int client_company_id = 0;
    /**
     * Kept as text; the class does not parse or format the date.
     */
    private String created_date = null;
    private String customer_name = null;
    private String customer_designation = null;
    private String customer_mobile_number = null;
    private String customer_email_id = null;
    private String customer_land_line = null;

    /**
     * Takes the user id, company id and client company id first, then the date, name, designation,
     * mobile number, email and landline. Each argument is stored unchanged, with no check for null
     * or for a zero id.
     */
    public ClientCompanyBean(int clientcompanyuserid, int companyid, int clientcompanyid,
                             String createddate, String customername, String customerdesignation,
                             String customermobilenumber, String customeremailid, String customerlandline) {

        this.client_company_user_id = clientcompanyuserid;
        this.company_id = companyid;
        this.client_company_id = clientcompanyid;
        this.created_date = createddate;
        this.customer_name = customername;
        this.customer_designation = customerdesignation;
        this.customer_mobile_number = customermobilenumber;
        this.customer_email_id = customeremailid;
        this.client_company_id = clientcompanyid;
        this.customer_land_line = customerlandline;
    }

    public int getClient_company_user_id() {
        return client_company_user_id;
    }

    public void setClient_company_user_id(int client_company_user_id) {
        this.client_company_user_id = client_company_user_id;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }


    /**
     * A field separate from company_id; the two are set from the third and the second constructor
     * arguments respectively.
     */
    public int getClient_company_id() {
        return client_company_id;
    }

    public void setClient_company_id(int client_company_id) {
        this.client_company_id = client_company_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_designation() {
        return customer_designation;
    }

    public void setCustomer_designation(String customer_designation) {
        this.customer_designation = customer_designation;
    }

    public String getCustomer_mobile_number() {
        return customer_mobile_number;
    }

    public void setCustomer_mobile_number(String customer_mobile_number) {
        this.customer_mobile_number = customer_mobile_number;
    }

    public String getCustomer_email_id() {
        return customer_email_id;
    }

    public void setCustomer_email_id(String customer_email_id) {
        this.customer_email_id = customer_email_id;
    }

    public String getCustomer_land_line() {
        return customer_land_line;
    }

    public void setCustomer_land_line(String customer_land_line) {
        this.customer_land_line = customer_land_line;
    }
}
