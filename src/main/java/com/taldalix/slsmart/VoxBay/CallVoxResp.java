package com.taldalix.slsmart.VoxBay;

/**
 * An empty class: it declares no fields, so an instance carries no data.
 */
public class CallVoxResp {
}
