package com.taldalix.slsmart.Enquiry;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class EnquiryListBody {
}
