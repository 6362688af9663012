/*
 * Public string fields for one allowance: its id, name and amount.
 */
package com.taldalix.slsmart.Common.bean;

public class AllowancelistResp {
    public String allowance_id,allowance_name,allowance_amount;
}
