package com.taldalix.slsmart.Charts.Models;

/**
 * Declares no fields, so an instance carries no data.
 */
public class ChartBody {
}
