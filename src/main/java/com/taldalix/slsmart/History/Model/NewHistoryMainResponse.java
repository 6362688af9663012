package com.taldalix.slsmart.History.Model;

import java.util.List;

/**
 * Any field the reply leaves out stays null, content and mul included.
 */
public class NewHistoryMainResponse {
    public Content content;

    public static class Content {
        public List<contact> mul;
    }

    public static class contact {
        public String contact_name, contact_mobile;
    }
}
