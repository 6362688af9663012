/*
 * Holds six strings, including sum_target and sum_target_achieved, which must be parsed before
 * they can be compared.
 */
package com.taldalix.slsmart.Common.Model;

public class SubTypeSummary {

   public String c_id;
   public String s_name;
   public String dprt_id;
   public String t_name;
   public String sum_target;
   public String sum_target_achieved;


}
