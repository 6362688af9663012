/*
 * Holds one role's id and name as strings.
 */
package com.taldalix.slsmart.Common.Model;

public class RolesListResp {

    public String role_id;
    public String role_name;
}
