package com.taldalix.slsmart.Charts.AverageDealSize.Model;

/**
 * Declares no fields, so an instance carries no data.
 */
public class AverageDealSizeResp {
}
