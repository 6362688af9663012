/*
 * Holds one product search result with every value kept as a string, including prices, tax, counts
 * and dates. Any arithmetic, comparison or date handling needs parsing first.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceProductSearchRep {
    public  String product_id;
    public  String product_uuid;
    public  String product_name;
    public  String product_type;
    public  String long_description;
    public  String created_user_id;
    public  String tax_value;
    public  String no_of_files;
    public  String sku;

    public  String include_exclude_tax;
    public  String updated_user_id;
    public String last_updated_date;
    public  String company_id;
    public  String no_of_folders;

    public  String client_name;
    public  String vendor_id;
    public  String warning_limit;
    public  String comments;

    public  String created_date;
    public  String region_id;
    public  String product_type_no;
    public  String default_price;
    public  String unit_code;
    public  String primary_unit_id;

    /**
     * The fields with a leading underscore are spelled that way on purpose to keep exact names;
     * keep the spelling if they must match incoming keys.
     */
    public  String _batch;
    public  String _path;
    public  String branch_id;
    public  String _parent;
    public  String mrp;
    public  String _type;
    public  String status_id;
    public  String tax_value_id;
    public String pri_sec_unit_ratio;
    public String secondary_unit_id;


}
