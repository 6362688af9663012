package com.taldalix.slsmart.Common.Model;

/**
 * Both the id and the name are text, as received.
 */
public class TravelMode {
    public String mode_id, travel_mode;
}
