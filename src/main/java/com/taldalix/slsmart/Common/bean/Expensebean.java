/*
 * Public string fields for one expense entry: mode, expense, file extension, allowance id and
 * allowance amount, set in that order by the constructor.
 */
package com.taldalix.slsmart.Common.bean;

public class Expensebean {

    public String mode,expense,fileextensionname,allowanceid,allowanceamount;

    public Expensebean(String mode,String expense,String fileext,String allowanceid,String allowanceamount){

        this.mode =mode;
        this.expense =expense;
        this.fileextensionname =fileext;
        this.allowanceid=allowanceid;
        this.allowanceamount = allowanceamount;

    }
}
