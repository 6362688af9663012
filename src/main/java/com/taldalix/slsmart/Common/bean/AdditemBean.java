/*
 * Holds one product line of an enquiry: product and enquiry ids, name, default price, quantity, a
 * float total, tax details and descriptions, plus a list of spare parts. Values are kept as given,
 * nearly all as strings. The class parses nothing and does not work out the total or the tax from
 * the other fields. The long constructor fills every field except status_id and spareArray, which
 * keep their starting values.
 */
package com.taldalix.slsmart.Common.bean;

import com.taldalix.slsmart.Services.SpareParts.SparePartsResp;

import java.util.ArrayList;
import java.util.List;

public class AdditemBean {

    private String productname;
    private String defaultprize;
    private String quantity;
    private float totalprize;

    /**
     * Only status_id has a starting value, so an item has status "1" under either constructor
     * until setStatus_id changes it; the other strings start null.
     */
    private String productid,enquiryid,enquiryproductsid,status_id = "1"
            ,taxvalueid,taxincludedexcluded,shortdescription,longdescription,
            taxpercentage,taxamount,taxexclusiveamount;

    /**
     * Public and created empty for each instance, so callers add spare parts to it directly;
     * neither constructor touches it.
     */
    public List<SparePartsResp> spareArray = new ArrayList<SparePartsResp>();

    /**
     * Ignores its argument: every string field except status_id stays null and totalprize stays 0
     * until the setters fill them.
     */
    public AdditemBean(String val) {
    }

    /**
     * The parameter order differs from the field order. The two enquiry ids come first, then name,
     * price, quantity and total, then the product id and the tax and description fields, each
     * stored unchanged.
     */
    public AdditemBean(String enquiryid, String enquiryproductsid, String productname, String defaultprize,
                       String quantity, float totalprize,
                       String productid, String taxvalueid, String taxincludedexcluded, String shortdescription,
                       String longdescription, String taxpercentage, String taxamount, String taxexclusiveamount) {
        //constructor to assign values
        this.enquiryid = enquiryid;
        this.enquiryproductsid = enquiryproductsid;
        this.productname = productname;
        this.defaultprize = defaultprize;
        this.quantity = quantity;
        this.totalprize = totalprize;
        this.productid = productid;
        this.taxvalueid = taxvalueid;
        this.taxincludedexcluded = taxincludedexcluded;
        this.shortdescription = shortdescription;
        this.longdescription = longdescription;
        this.taxpercentage = taxpercentage;
        this.taxamount = taxamount;
        this.taxexclusiveamount = taxexclusiveamount;
    }

    public String getStatus_id() {
        return status_id;
    }

    public void setStatus_id(String status_id) {
        this.status_id = status_id;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getDefaultprize() {
        return defaultprize;
    }

    public void setDefaultprize(String defaultprize) {
        this.defaultprize = defaultprize;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Returned as stored; nothing here keeps it in step with quantity or defaultprize, so a caller
     * that changes either one must also set the total.
     */
    public float getTotalprize() {
        return totalprize;
    }

    public void setTotalprize(float totalprize) {
        this.totalprize = totalprize;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getEnquiryid() {
        return enquiryid;
    }

    public void setEnquiryid(String enquiryid) {
        this.enquiryid = enquiryid;
    }

    public String getEnquiryproductsid() {
        return enquiryproductsid;
    }

    public void setEnquiryproductsid(String enquiryproductsid) {
        this.enquiryproductsid = enquiryproductsid;
    }

    public String getTaxvalueid() {
        return taxvalueid;
    }

    public void setTaxvalueid(String taxvalueid) {
        this.taxvalueid = taxvalueid;
    }

    public String getTaxincludedexcluded() {
        return taxincludedexcluded;
    }

    public void setTaxincludedexcluded(String taxincludedexcluded) {
        this.taxincludedexcluded = taxincludedexcluded;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getLongdescription() {
        return longdescription;
    }

    public void setLongdescription(String longdescription) {
        this.longdescription = longdescription;
    }

    public String getTaxpercentage() {
        return taxpercentage;
    }

    public void setTaxpercentage(String taxpercentage) {
        this.taxpercentage = taxpercentage;
    }

    public String getTaxamount() {
        return taxamount;
    }

    public void setTaxamount(String taxamount) {
        this.taxamount = taxamount;
    }

    public String getTaxexclusiveamount() {
        return taxexclusiveamount;
    }

    public void setTaxexclusiveamount(String taxexclusiveamount) {
        this.taxexclusiveamount = taxexclusiveamount;
    }
}
