/*
 * Holds a result string plus company_id and user_id, all as text.
 */
package com.taldalix.slsmart.Common.Model;

public class SignUpResp {

    public String result;
    public String company_id;
    public String user_id;
}
