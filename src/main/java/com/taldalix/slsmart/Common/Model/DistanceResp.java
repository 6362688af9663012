package com.taldalix.slsmart.Common.Model;

/**
 * Distance is text, as it was received, and is not parsed.
 */
public class DistanceResp {
    public String distance, location;
}
