/*
 * Holds dashboard chart data as text. It has month label lists and several series groups, where
 * each series has a name, a color and a list of string data points. It also has status entries
 * that pair a name with a status id, and single lost counts. Nothing here ties the length of month
 * to a series' data list, so code that pairs them by index has to check the sizes itself.
 */
package com.taldalix.slsmart.SalesDashBoard.Models;

import java.util.ArrayList;

public class SalesDashBoardSearchResp {

    public ArrayList<String> month;

    public ArrayList<ActivityData> activity_data;
    public ArrayList<PiprLineData> pipeline_data;

    public ArrayList<OrderStatus> order_status;

    public ArrayList<CompletedOrderStatus> completed_order_status;

    /**
     * enq_lost and order_lost are single strings rather than lists.
     */
    public String enq_lost;

    public String order_lost;

    public ArrayList<String> salesOwners;

    public ArrayList<GDATA> g_data;

    public ArrayList<String> date_month;

    public ArrayList<FunnelData> funnel_data;

    public ArrayList<DrillDownData> drilldown_gdata;

    public ArrayList<String> avg_deal_size;

    public ArrayList<PiprLineClosedData> pipeline_Closed_data;

    public ArrayList<TopClientData> top_Client_data;

    /**
     * PiprLineData, ActivityData, GDATA, PiprLineClosedData and TopClientData have the same three
     * fields, yet they are separate types and cannot be assigned to one another.
     */
    public  class PiprLineData{
        public String name;
        public ArrayList<String> data;
        public String color;
    }
    public class FunnelData{
        public String name;
        public String y;

    }
    public class ActivityData{

        public String name;
        public String color;
        public ArrayList<String> data;
    }
    public class GDATA {
        public String name;
        public String color;
        public ArrayList<String> data;
    }
    /**
     * OrderStatus and CompletedOrderStatus hold the same name and status_id pair as separate
     * types.
     */
    public  class OrderStatus{

        public String name;
        public String status_id;

    }
    public  class CompletedOrderStatus{

        public String name;
        public String status_id;

    }
    /**
     * Unlike the other series types, this one also carries user_id and a second string list, mont,
     * declared in the same statement as data.
     */
    public class DrillDownData{

        public String name;
        public String user_id;
        public String color;
        public ArrayList<String> data,mont;
    }
    public class PiprLineClosedData{
        public String name;
        public ArrayList<String> data;
        public String color;
    }
    public class TopClientData{
        public String name;
        public String color;
        public ArrayList<String> data;
    }
}
