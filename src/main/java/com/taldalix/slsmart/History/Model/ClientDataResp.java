package com.taldalix.slsmart.History.Model;

/**
 * Every field is a String, advance included, so amounts arrive unparsed.
 */
public class ClientDataResp {
    public Clients clients;

    public static class Clients {
        public String client_name, type_name, created_date, client_location, user_logo, advance,
                client_mobile_number, full_name;
    }
}
