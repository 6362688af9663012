package com.taldalix.slsmart.Common.ExpectedClosure.Model;

/**
 * Declares no fields, so an instance carries no data.
 */
public class ExpectedClosureListBody {
}
