/*
 * Holds six strings: a password, company and contact names, location details, and a primary
 * contact and email.
 */
package com.taldalix.slsmart.Common.Model;

public class SignUpBody {

    public String Password;
    public String company_full_name;
    public String contact_name;
    public String location_details;
    public String primary_contact;
    public String primary_email;
}
