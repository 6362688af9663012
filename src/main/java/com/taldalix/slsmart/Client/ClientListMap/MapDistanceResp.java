package com.taldalix.slsmart.Client.ClientListMap;

/**
 * Coordinates are text, as the server sends them.
 */
public class MapDistanceResp {
    public String client_id, client_name, client_location, location_lat, location_lng;
}
