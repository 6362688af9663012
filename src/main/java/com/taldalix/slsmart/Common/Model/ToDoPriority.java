package com.taldalix.slsmart.Common.Model;

/**
 * Declares no fields, so an instance carries no data.
 */
public class ToDoPriority {
}
