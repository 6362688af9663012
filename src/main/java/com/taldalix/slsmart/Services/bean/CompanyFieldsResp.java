/*
 * Describes one configurable field: its title and description, mandatory and view status, order
 * type and status, all as strings.
 */
package com.taldalix.slsmart.Services.bean;

public class CompanyFieldsResp {
    public String dynamic_field_id;
    public String title;
    public String description;
    public String mandatory_status;
    public String view_status;
    public String client_order_type;
    public String status_id;
}
