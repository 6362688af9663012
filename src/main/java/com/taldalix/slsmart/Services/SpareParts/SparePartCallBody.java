/*
 * Holds spare-part search filters and paging values as strings, each null until set.
 */
package com.taldalix.slsmart.Services.SpareParts;

public class SparePartCallBody {
    public String product_id;
    public String spare_name_for_search;
    public String part_code_for_search;
    public String sku_for_search;
    public String s_index;
    public String p_index;
    public String loadingflag;
    public String limit;
}
