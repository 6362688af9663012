/*
 * Holds one budget entry as strings: its budget value, left and right values, company and status.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceBudgetListResp {
    public String budget_id;
    public String company_id;
    public String budget_value;
    public String left_value;
    public String right_value;
    public String status_id;
}
