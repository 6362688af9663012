/*
 * Public string fields for one route: company id, route id, name and status.
 */
package com.taldalix.slsmart.Common.bean;

public class ClientRouteResp {
    public String company_id,route_id,route_name,status_id;
}
