/*
 * Holds one service type entry, carrying both service_type_id and service_type_master_id as
 * strings.
 */
package com.taldalix.slsmart.Services.bean;

public class Servicetypelistresp {
    public  String service_type_id ;
            public String service_type_master_id ;
             public  String service_type_name ;
            public  String status_id ;

            public  String  company_id ;

}
