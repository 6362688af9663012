/*
 * Carries a single status string, null unless something assigns it.
 */
package com.taldalix.slsmart.SalesDashBoard.Models;

public class DrillDownEnquiryDeleteResp {

    public String status;

}
