package com.taldalix.slsmart.Common.bean;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class StockList {
}
