package com.taldalix.slsmart.Common.ExpectedClosure.Model;

/**
 * Declares no fields, so an instance carries no data.
 */
public class ExpectedClosureListResp {

    /**
     * Amounts and dates are strings, exactly as they were received.
     */
    public static class Data {
        public String client_name, full_name, enquiry_status_name, grand_total, balance, branch_name, advance,
                expected_closure, last_updated_date, follow_up_date;
    }
}
