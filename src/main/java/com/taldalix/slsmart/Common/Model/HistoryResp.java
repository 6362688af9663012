/*
 * Holds one history entry as flat public String fields, plus a list of Image entries that each
 * pair a url with a type string.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class HistoryResp {

    public String company_id;
    public String history_id;
    public String enquiry_id;
    public String history_type_id;
    public String client_id;
    public String lastfollow_up_date;
    public String lastupdate_date;
    public String created_date;
    public String created_user_id;
    public String created_user_name;
    public String total_enq;
    public String advance;
    public String status_id;
    public String todo_master;
    public String closed_enq;
    public String region_id;
    public String branch_id;
    public String history_json;
    public String product_id;
    public String grand_total;
    public String history_type_name;
    public String client_name;
    public String type_name;
    public String user_logo;
    /**
     * Null until assigned. Check it before iterating, since nothing here guarantees that any
     * images are present.
     */
    public List<Image> images = null;


    /**
     * Non-static, so each Image keeps a reference to an enclosing HistoryResp.
     */
    public class Image {

        public String url;
        public String type;

    }


}
