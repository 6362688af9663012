package com.taldalix.slsmart.Common.Model;

/**
 * Both the id and the name are text, as received.
 */
public class TravelType {
    public String travelmode_type_id, travelmode_type;
}
