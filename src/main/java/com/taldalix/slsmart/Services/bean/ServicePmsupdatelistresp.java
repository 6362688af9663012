/*
 * Declares an empty response type with no fields or methods.
 */
package com.taldalix.slsmart.Services.bean;

public class ServicePmsupdatelistresp {
}
