/*
 * Maps a Gson-parsed object whose "data" array becomes myData, a list of Data rows. Each Data
 * field takes its value from the JSON key given in its @SerializedName, not from its own Java
 * name. The getters and setters read and write those fields directly. All eleven keys also appear
 * as field names in EnquiryList.Datum.
 */
package com.taldalix.slsmart.Common.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderListBeanRetrofit {


    @Expose
    @SerializedName("data")
    List<Data> myData;

    public List<Data> getMyData() {
        return myData;
    }

    /**
     * Stores the given list reference as is, so later changes to the caller's list are visible
     * through getMyData.
     */
    public void setMyData(List<Data> myData) {
        this.myData = myData;
    }

    /**
     * Non-static inner class, so each Data keeps a reference to an enclosing
     * OrderListBeanRetrofit.
     */
    public class Data {
        @Expose
        @SerializedName("enquiry_id")
        public String enquiryid;

        @Expose
        @SerializedName("client_name")
        public String clientname;

        /**
         * The Java name and the key differ: the "full_name" value lands in assigneduser. Search by
         * the key string when tracing where a value comes from.
         */
        @Expose
        @SerializedName("full_name")
        public String assigneduser;

        @Expose
        @SerializedName("follow_up_date")
        public String followupdate;

        @Expose
        @SerializedName("enquiry_status_name")
        public String status;

        @Expose
        @SerializedName("grand_total")
        public String grandtotal;

        /**
         * "balance" maps to orderbalance. Like every field here, the value is text and must be
         * parsed before arithmetic.
         */
        @Expose
        @SerializedName("balance")
        public String orderbalance;

        @Expose
        @SerializedName("enquiry_status_id")
        public String enquirystatusid;

        @Expose
        @SerializedName("enquiry_status_master_id")
        public String enquirystatusmasterid;

        @Expose
        @SerializedName("client_id")
        public String clientidofenquiry;

        @Expose
        @SerializedName("client_mobile_number")
        public String primarycontactnumber;

        /**
         * The accessors are plain reads and writes of public fields, so assigning a field directly
         * and calling its setter have the same effect.
         */
        public String getEnquiryid() {
            return enquiryid;
        }

        public void setEnquiryid(String enquiryid) {
            this.enquiryid = enquiryid;
        }

        public String getClientname() {
            return clientname;
        }

        public void setClientname(String clientname) {
            this.clientname = clientname;
        }

        public String getFollowupdate() {
            return followupdate;
        }

        public void setFollowupdate(String followupdate) {
            this.followupdate = followupdate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getGrandtotal() {
            return grandtotal;
        }

        public void setGrandtotal(String grandtotal) {
            this.grandtotal = grandtotal;
        }

        public String getAssigneduser() {
            return assigneduser;
        }

        public void setAssigneduser(String assigneduser) {
            this.assigneduser = assigneduser;
        }

        public String getOrderbalance() {
            return orderbalance;
        }

        public void setOrderbalance(String orderbalance) {
            this.orderbalance = orderbalance;
        }

        public String getEnquirystatusid() {
            return enquirystatusid;
        }

        public void setEnquirystatusid(String enquirystatusid) {
            this.enquirystatusid = enquirystatusid;
        }

        public String getEnquirystatusmasterid() {
            return enquirystatusmasterid;
        }

        public void setEnquirystatusmasterid(String enquirystatusmasterid) {
            this.enquirystatusmasterid = enquirystatusmasterid;
        }

        public String getClientidofenquiry() {
            return clientidofenquiry;
        }

        public void setClientidofenquiry(String clientidofenquiry) {
            this.clientidofenquiry = clientidofenquiry;
        }

        public String getPrimarycontactnumber() {
            return primarycontactnumber;
        }

        public void setPrimarycontactnumber(String primarycontactnumber) {
            this.primarycontactnumber = primarycontactnumber;
        }
    }


}
