/*
 * Holds one row of a pms schedule listing in private fields, filled in one call by a
 * fourteen-argument constructor. Each of the fourteen fields has one getter and one setter, so a
 * row can be read and edited in place after it is built. Every value except detstatus is a String,
 * so dates, counts and ids keep whatever text the caller passed. No accessor validates or converts
 * anything.
 */
package com.taldalix.slsmart.Services.bean;

public class ServiceListClass {
     private String periodfrom;
     private String periodto;
     private String nopms;
     private String pmsdate;
     private String pmsactiondate;
     private String pmsclosuredate;
     private String pmsstatus;
     private String pmsassigneduser;
     private String pmscomments;
     private String pmassigneduserid;
     private String serviceslaveid;
     private String pmsstatusid;
     private String filename;
     /**
      * detstatus is the only int field and the last constructor argument, and no range is enforced
      * on it.
      */
     private int detstatus;

    /**
     * Arguments map one to one onto fields in declaration order. Because thirteen of them are
     * Strings, swapping two of them, such as pmscomments and pmassigneduserid, still compiles and
     * silently stores values in the wrong fields.
     */
    public ServiceListClass(String periodfrom, String periodto, String nopms,String pmsdate,String pmsactiondate,String pmsclosuredate,String pmsstatus,String pmsassigneduser,String pmscomments,String pmassigneduserid,String serviceslaveid,String pmsstatusid,String filename,int detstatus) {
        this.periodfrom = periodfrom;
        this.periodto = periodto;
        this.nopms = nopms;
        this.pmsdate = pmsdate;
        this.pmsactiondate = pmsactiondate;
        this.pmsclosuredate = pmsclosuredate;
        this.pmsstatus = pmsstatus;
        this.pmsassigneduser = pmsassigneduser;
        this.pmscomments = pmscomments;
        this.pmassigneduserid = pmassigneduserid;
        this.serviceslaveid = serviceslaveid;
        this.pmsstatusid = pmsstatusid;
        this.filename = filename;
        this.detstatus = detstatus;
    }

    /**
     * Returns the stored int, and setDetstatus accepts any value, including negatives.
     */
    public int getDetstatus() {
        return detstatus;
    }

    public void setDetstatus(int detstatus) {
        this.detstatus = detstatus;
    }

    public String getPmsstatusid() {
        return pmsstatusid;
    }

    public void setPmsstatusid(String pmsstatusid) {
        this.pmsstatusid = pmsstatusid;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * The field and its accessors are spelled pmassigneduserid, one letter short of
     * pmsassigneduser, so a search for one spelling will not find the other.
     */
    public String getPmassigneduserid() {
        return pmassigneduserid;
    }

    public void setPmassigneduserid(String pmassigneduserid) {
        this.pmassigneduserid = pmassigneduserid;
    }

    public String getServiceslaveid() {
        return serviceslaveid;
    }

    public void setServiceslaveid(String serviceslaveid) {
        this.serviceslaveid = serviceslaveid;
    }

    public String getPmsdate() {
        return pmsdate;
    }

    public String getPmsactiondate() {
        return pmsactiondate;
    }

    public String getPmsclosuredate() {
        return pmsclosuredate;
    }

    public String getPmsstatus() {
        return pmsstatus;
    }

    public String getPmsassigneduser() {
        return pmsassigneduser;
    }

    /**
     * The setters store their argument as is, including null, and none checks the format of date
     * text.
     */
    public void setPmsdate(String pmsdate) {
        this.pmsdate = pmsdate;
    }

    public void setPmsactiondate(String pmsactiondate) {
        this.pmsactiondate = pmsactiondate;
    }

    public void setPmsclosuredate(String pmsclosuredate) {
        this.pmsclosuredate = pmsclosuredate;
    }

    public void setPmsstatus(String pmsstatus) {
        this.pmsstatus = pmsstatus;
    }

    public String getPeriodfrom() {
        return periodfrom;
    }

    public String getPeriodto() {
        return periodto;
    }

    /**
     * nopms is returned as text, so callers that need a count must parse it and handle non-numeric
     * values.
     */
    public String getNopms() {
        return nopms;
    }

    public void setPmsassigneduser(String pmsassigneduser) {
        this.pmsassigneduser = pmsassigneduser;
    }

    public void setPeriodfrom(String periodfrom) {
        this.periodfrom = periodfrom;
    }

    public void setPeriodto(String periodto) {
        this.periodto = periodto;
    }

    public void setNopms(String nopms) {
        this.nopms = nopms;
    }
    /**
     * Comments are returned exactly as stored, with no trimming or length limit applied by the
     * setter.
     */
    public String getPmscomments() {
        return pmscomments;
    }

    public void setPmscomments(String pmscomments) {
        this.pmscomments = pmscomments;
    }
}
