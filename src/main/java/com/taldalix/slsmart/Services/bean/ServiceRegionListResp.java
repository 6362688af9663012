/*
 * Holds one region entry, with ids, dates and currency all as strings and no accessors or checks.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceRegionListResp {
    public String region_master_id;
            public String region_name ;
             public String location ;
            public String status_id ;

            public String company_id  ;
            public String created_date;
            public String last_updated_date;
            public String currency_id;
}
