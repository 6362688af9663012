/*
 * Holds a client id and an enquiry id as text, each null until set.
 */
package com.taldalix.slsmart.SalesDashBoard.Models;

public class DrillDownEnquiryDeleteBody {
    public String client_id;
    public String enquiry_id;

}
