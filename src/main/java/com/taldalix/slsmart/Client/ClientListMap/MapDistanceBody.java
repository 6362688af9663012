package com.taldalix.slsmart.Client.ClientListMap;

/**
 * Coordinates travel as text, exactly as they were entered or received.
 */
public class MapDistanceBody {
    public String lat, lng;
}
