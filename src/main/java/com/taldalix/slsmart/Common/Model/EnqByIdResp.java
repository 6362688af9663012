package com.taldalix.slsmart.Common.Model;

import java.util.List;

/**
 * Amounts stay strings, exactly as received; ProductAdapter shows them unparsed.
 */
public class EnqByIdResp {
    public Enquiry enquiry;
    public List<Product> products;

    public static class Enquiry {
        public String comments, total, discount_percentage, grand_total, source_name, budget_value, region_name,
                branch_name, client_mobile_number, enquiry_status_name, full_name, client_name, client_location,
                priority_id, follow_up_date, expected_closure;
    }

    public static class Product {
        public String product_name, quantity, price, total;
    }
}
