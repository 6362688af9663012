/*
 * Holds eleven string fields for one record with PMS, action and closure dates, status, assignee,
 * comment, file and id values. The constructor sets all eleven at once, and each field then has
 * one getter and one setter. Every field is also public, so code can read or write it directly and
 * bypass the accessors. No value is parsed or checked, so dates and ids stay plain text.
 */
package com.taldalix.slsmart.Services.bean;

public class ServicePrecallBean {

    public String pmsdate;

    public String actiondate;

    public String closuredate;
    public String status;
    public String assigneduser;
    public String comments;
    public String assigneduserid;
    public String getservicesslaveid;
    public String statusid;
    public String getfilename;
    public String getdetstatus;

    /**
     * Arguments follow the declared field order. Because all eleven are strings, swapping two of
     * them still compiles and silently puts values in the wrong fields, so match the order at each
     * call.
     */
    public ServicePrecallBean(String pmsdate, String actiondate, String closuredate, String status, String assigneduser,String comments,String assigneduserid,String getservicesslaveid,String statusid,String getfilename,String getdetstatus) {
        this.pmsdate = pmsdate;
        this.actiondate = actiondate;
        this.closuredate = closuredate;
        this.status = status;
        this.assigneduser = assigneduser;
        this.comments=comments;
        this.assigneduserid=assigneduserid;
        this.getservicesslaveid=getservicesslaveid;
        this.statusid=statusid;
        this.getfilename=getfilename;
        this.getdetstatus=getdetstatus;
    }

    /**
     * Where a field name already begins with get, its accessor names repeat it, as in
     * getGetdetstatus and setGetdetstatus.
     */
    public void setGetdetstatus(String getdetstatus) {
        this.getdetstatus = getdetstatus;
    }

    public String getGetdetstatus() {
        return getdetstatus;
    }

    public String getGetfilename() {
        return getfilename;
    }

    public void setGetfilename(String getfilename) {
        this.getfilename = getfilename;
    }

    public String getComments() {
        return comments;
    }

    public String getStatusid() {
        return statusid;
    }

    public void setStatusid(String statusid) {
        this.statusid = statusid;
    }

    public String getGetservicesslaveid() {
        return getservicesslaveid;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setGetservicesslaveid(String getservicesslaveid) {
        this.getservicesslaveid = getservicesslaveid;
    }

    public void setAssigneduserid(String assigneduserid) {
        this.assigneduserid = assigneduserid;
    }

    public String getAssigneduserid() {
        return assigneduserid;
    }

    public void setPmsdate(String pmsdate) {
        this.pmsdate = pmsdate;
    }

    public String getActiondate() {
        return actiondate;
    }

    public void setActiondate(String actiondate) {
        this.actiondate = actiondate;
    }

    public String getClosuredate() {
        return closuredate;
    }

    public void setClosuredate(String closuredate) {
        this.closuredate = closuredate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAssigneduser() {
        return assigneduser;
    }

    public void setAssigneduser(String assigneduser) {
        this.assigneduser = assigneduser;
    }

    public String getPmsdate() {
        return pmsdate;
    }
}
