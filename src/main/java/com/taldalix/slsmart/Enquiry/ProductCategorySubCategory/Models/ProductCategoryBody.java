package com.taldalix.slsmart.Enquiry.ProductCategorySubCategory.Models;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class ProductCategoryBody {
}
