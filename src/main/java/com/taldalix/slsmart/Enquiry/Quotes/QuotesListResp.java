package com.taldalix.slsmart.Enquiry.Quotes;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class QuotesListResp {
}
