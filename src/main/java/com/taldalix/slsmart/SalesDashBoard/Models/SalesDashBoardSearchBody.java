/*
 * Holds dashboard search filters as strings. Dates and ids keep whatever text the caller sets, and
 * unset filters stay null.
 */
package com.taldalix.slsmart.SalesDashBoard.Models;

public class SalesDashBoardSearchBody {
    public  String company_id;
    public  String ass_crea_user_id;
    public String S_FromDate;
    public String To_date;
    public String D_mode;
    public String status_id;
    public String type_id;
    public String branch_id;
    public String region_id;
    public String user_id;
}
