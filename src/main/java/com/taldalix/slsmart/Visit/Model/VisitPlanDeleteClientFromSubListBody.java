package com.taldalix.slsmart.Visit.Model;

/**
 * An empty class: it declares no fields, so an instance carries no data.
 */
public class VisitPlanDeleteClientFromSubListBody {
}
