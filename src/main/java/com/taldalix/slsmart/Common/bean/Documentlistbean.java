/*
 * Holds one attached document entry: its id, uuid and upload date as strings, each with a getter
 * and setter.
 */
package com.taldalix.slsmart.Common.bean;

public class Documentlistbean {

    String attachpodocid,attachpodocuuid,uploadedadte;

    public  String getAttachpodocid(){return attachpodocid;}
    public String getAttachpodocuuid(){return attachpodocuuid;}
   public String getUploadedadte(){return uploadedadte;}

    /**
     * Stores the id, the uuid and the date in that order, unchanged.
     */
    public Documentlistbean(String attachpodocid,String attachpodocuuid,String uploadedadte){
        this.attachpodocid =attachpodocid;
        this.attachpodocuuid =attachpodocuuid;
        this.uploadedadte =uploadedadte;
    }

    public void setAttachpodocid(String attachpodocid){this.attachpodocid =attachpodocid;}
    public void setAttachpodocuuid(String attachpodocuuid){this.attachpodocuuid =attachpodocuuid;}
    public void setUploadedadte(String uploadatte){this.uploadedadte =uploadatte;}
}
