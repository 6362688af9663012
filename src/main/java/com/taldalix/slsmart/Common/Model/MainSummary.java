/*
 * Holds three strings: COUNT, HEADING and AMOUNT.
 */
package com.taldalix.slsmart.Common.Model;

public class MainSummary {

  public String COUNT;
  public String HEADING;
  public String AMOUNT;

}
