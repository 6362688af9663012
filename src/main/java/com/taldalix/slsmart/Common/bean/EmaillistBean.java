/*
 * Holds one row of an email list: sender name, subject and date, all as strings with plain getters
 * and setters.
 */
package com.taldalix.slsmart.Common.bean;

public class EmaillistBean {

    String emailsendername,emailsubject,emaildate;
    /**
     * Arguments are sender, subject and date, stored unchanged; the date is text and is not parsed
     * here.
     */
    public EmaillistBean(String sendername,String subject, String date){

        //const to assign vals
        this.emailsendername = sendername;
        this.emailsubject = subject;
        this.emaildate = date;
    }

    public String getEmailsendername(){
        return emailsendername;
    }
    public void setEmailsendername(String sendername){
        this.emailsendername = sendername;
    }

    public String getEmailsubject(){
        return emailsubject;
    }
    public void setEmailsubject(String subject)
    {
        this.emailsubject =subject;
    }

    public String getEmaildate(){
        return emaildate;
    }
    public void setEmaildate(String date){
        this.emaildate =date;
    }
}
