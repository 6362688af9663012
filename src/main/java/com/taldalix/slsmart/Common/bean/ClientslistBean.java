/*
 * Holds one row of a client list: name, location, grand total, last follow-up date, id, region,
 * paid amount and contact number, all as strings. Totals and amounts are kept as text, so nothing
 * here adds them up or compares them.
 */
package com.taldalix.slsmart.Common.bean;

public class ClientslistBean {
    String clientname,clientlocation,grand_total,lastfollowupdate,clientid,regionname,paidamount,clientcontactnumber;

    /**
     * Arguments follow that order, with the client id fifth, after the last follow-up date; each
     * value is stored unchanged.
     */
    public ClientslistBean(String cname,String clocation,String total,String lastfollow,String id,String rname,String pamount,String contactnum){

        //constructor to assign values
        this.clientname =cname;
        this.clientlocation =clocation;
        this.grand_total =total;
        this.lastfollowupdate =lastfollow;
        this.clientid=id;
        this.regionname =rname;
        this.paidamount =pamount;
        this.clientcontactnumber = contactnum;

    }

    public void setClientcontactnumber(String clientcontact){this.clientcontactnumber = clientcontact;}

    public String getClientcontactnumber(){return clientcontactnumber;}

    /**
     * clientid has a getter but no setter, so it keeps the constructor's value unless code in the
     * same package writes the field directly.
     */
    public String getClientid()
    {
        return clientid;
    }

    public String getClientname()
    {
        return clientname;
    }
    public void setClientname(String clientname)
    {
        this.clientname =clientname;
    }

    public String getClientlocation()
    {
        return clientlocation;
    }
    public void setClientlocation(String client_location)
    {
        this.clientlocation =client_location;
    }

    public String getGrand_total()
    {
        return grand_total;
    }
    public void setGrand_total(String grandtotal)
    {
        this.grand_total =grandtotal;
    }

    public String getLastfollowupdate() {
        return lastfollowupdate;
    }

    public void setLastfollowupdate(String lffdate) { this.lastfollowupdate=lffdate; }

    public String getRegionname() {
        return regionname;
    }
    public void setRegionname(String regionname)
    {
        this.regionname =regionname;
    }

    public String getPaidamount() {
        return paidamount;
    }

    public void setPaidamount(String paidamount){this.paidamount =paidamount;}

}
