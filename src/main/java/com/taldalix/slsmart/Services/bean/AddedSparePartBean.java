/*
 * Holds one spare part as public text fields that the constructor fills in one call. Every value
 * is a String, including quantity, prices and tax, so any arithmetic needs parsing first.
 */
package com.taldalix.slsmart.Services.bean;

public class AddedSparePartBean {

    public String quantity;
    public String product_id;
    public String product_name;
    public String default_price;
    public String include_exclude_tax;
    public String tax_value;
    public String mrp;
    public String long_description;
    public String short_description;

    /**
     * Arguments are assigned in order with no checks, so a null or non-numeric string is stored as
     * given.
     */
    public AddedSparePartBean(String quantity,String product_id,String product_name,String default_price,String include_exclude_tax,String tax_value,String mrp,String long_description,String short_description) {
        this.quantity = quantity;
        this.product_id = product_id;
        this.product_name = product_name;
        this.default_price = default_price;
        this.include_exclude_tax = include_exclude_tax;
        this.tax_value = tax_value;
        this.mrp =  mrp;
        this.long_description = long_description;
        this.short_description = short_description;
    }
}
