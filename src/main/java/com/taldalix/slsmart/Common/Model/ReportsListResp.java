/*
 * Holds one row of per-user report figures, every one a string, so values such as Payment_sum and
 * total_fare must be parsed before arithmetic.
 */
package com.taldalix.slsmart.Common.Model;

public class ReportsListResp {

    public String Payment_sum;
    public String full_name;
    public String EnquiryCount;
    public String NewOrderCount;
    public String clientCount;
    public String CallLogToday;
    public String todoCloses;
    public String UserVisit;
    public String PendingTodo;
    public String total_distance;
    public String total_fare;

}
