/*
 * Holds one spare part's values as text. These include the MRP, taxamountvalueSpare, tax_mode, the
 * sale value and the quantity, which SelectedSparePatrtsAdapter parses to compute row totals. Any
 * field that is never assigned stays null.
 */
package com.taldalix.slsmart.Services.SpareParts;

public class SparePartsResp {
    public String spare_master_id;
    public String spare_partcode;
    public String spare_name;
    public String spare_tax;
    public String taxamountvalueSpare;
    public String spare_sale_value;
    public String spare_status_id;
    public String spare_sku;
    public String spare_min_price;
    public String spare_mrp;
    public String company_id;
    public String spare_created_date;
    public String spare_updated_date;
    public String spare_created_user_id;
    public String quantity;
    public String sapre_description;
    public String spare_slave_id;
    /**
     * The selected-parts adapter compares this with "0": for "0" it adds taxamountvalueSpare as a
     * percentage of the MRP, and any other value leaves the MRP unchanged.
     */
    public String tax_mode;
    public String price;
    public String taxamount;
    public String product_id;
    public String product_index;
    
}
