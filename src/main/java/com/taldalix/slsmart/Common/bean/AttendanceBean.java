/*
 * Holds one attendance row as public strings: the person's name and designation, check-in and
 * check-out times and locations, the time difference and a summary. The class stores these as
 * given and computes nothing, not even timediff from the two times.
 */
package com.taldalix.slsmart.Common.bean;

public class AttendanceBean {
    public String name,designationname,checkintime,checkouttime,timediff,summary,checkinlocation,checkoutlocation;

    /**
     * Arguments run name, designation, in time, out time, in location, out location, time
     * difference, summary. The locations therefore come before timediff and summary, unlike the
     * order in the field list.
     */
    public AttendanceBean(String name, String designation, String checkintime,String checkouttime,String checkinlocation,String checkoutlocation,String timediff,String summary) {
        this.name = name;
        this.designationname = designation;
        this.checkintime = checkintime;
        this.checkouttime = checkouttime;
        this.timediff = timediff;
        this.summary =summary;
        this.checkinlocation = checkinlocation;
        this.checkoutlocation = checkoutlocation;
    }
    public String getName() {
        return name;
    }

    /**
     * Accessor names differ from the field names: getDesignation reads designationname, and
     * getCheckintimeloc and getCheckouttimeloc below read the two location fields.
     */
    public String getDesignation() {
        return designationname;
    }

    public String getCheckintime() {
        return checkintime;
    }

    public String getCheckouttime() { return checkouttime; }

    public String getTimediff() {
        return timediff;
    }

    public String getSummary() {
        return summary;
    }
    public String getCheckintimeloc() {
        return checkinlocation;
    }

    public String getCheckouttimeloc() {
        return checkoutlocation;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setDesignation(String designation) {
        this.designationname = designation;
    }
    public void setCheckintime(String checkintime) {
        this.checkintime = checkintime;
    }
    public void setCheckouttime(String checkouttime) {
        this.checkouttime = checkouttime;
    }
    public void setTimediff(String timediff) {
        this.timediff = timediff;
    }
    public void setSummary(String summary) {
        this.summary = summary;
    }
    public void setCheckintimeloc(String checkintimeloc) {
        this.checkinlocation = checkintimeloc;
    }
    public void setCheckouttimeloc(String checkouttimeloc) {
        this.checkoutlocation = checkouttimeloc;
    }


}
