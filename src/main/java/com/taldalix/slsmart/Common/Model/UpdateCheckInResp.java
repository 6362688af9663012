package com.taldalix.slsmart.Common.Model;

/**
 * Holds the single string field the response carries.
 */
public class UpdateCheckInResp {
    public String credencial;
}
