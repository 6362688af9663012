/*
 * Carries filter values for a PMS list search; nothing here validates or formats them.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.ArrayList;
import java.util.List;

public class ServicePmslistbodyresp {

  public String S_FromDate;
  public String S_ToDate;
  public int S_DateRangeMode;
 /**
  * Each of the four lists starts empty rather than null, so values can be added without creating
  * the list first.
  */
 public List<String> S_pmsstatus = new ArrayList<>();
 public List<String> S_region = new ArrayList<>();
 public List<String> S_assigned = new ArrayList<>();
 public List<String> S_Type = new ArrayList<>();
 public String S_CustromerCompany;
 public String S_comment;
 public int SearchType;


}
