package com.taldalix.slsmart.CallTracking;

/**
 * Declares no fields, so an instance carries no data.
 */
public class CallExistsResp {
}
