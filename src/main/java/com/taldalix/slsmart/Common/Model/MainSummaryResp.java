/*
 * Holds an int notifications count and six lists. Five of them use small non-static inner classes
 * holding a pair of strings; Count instead gathers eight such values in one object.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class MainSummaryResp {

    /**
     * An int, so an unset value reads 0 rather than null.
     */
    public int notifications;

    /**
     * Each list is null until assigned, so code reading closed_order must check it on its own,
     * regardless of the other lists.
     */
    public List<Closed_order> closed_order = null;
    public List<News_order> news_order = null;
    public List<News_clents> news_clents = null;
    public List<Pending_enqs> pending_enqs = null;
    public List<Payment_collected> payment_collected = null;
    public List<Count> count = null;


    public class Closed_order {

        public String closed_order_count;
        public String order_closed;

    }

    public class News_clents {

        public String news_clents_count;
        public String client_new;

    }

    public class News_order {

        public String news_order_count;
        public String order_new;

    }

    public class Pending_enqs {

        public String pending_sum;
        public String pending;

    }

    public class Payment_collected {

        public String payment_count;
        public String paid_amount;

    }

    public class Count {
        public String closed;
        public String closed_sum;
        public String open;
        public String open_sum;
        public String pending;
        public String pending_sum;
        public String payment_count;
        public String paid_amount;

    }


}
