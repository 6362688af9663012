/*
 * Holds one region's id, name and location as strings.
 */
package com.taldalix.slsmart.Common.Model;

public class RegionListResp {

    public String region_master_id;
    public String region_name;
    public String location;
}
