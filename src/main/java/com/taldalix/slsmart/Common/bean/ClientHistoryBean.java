/*
 * Holds one client history entry: the creator's name, the creation date, the history id, a JSON
 * text and a history type name, all as strings. historyjson is stored and returned as text;
 * nothing here parses it.
 */
package com.taldalix.slsmart.Common.bean;

public class ClientHistoryBean {
    String createduser_name,created_date, history_id ,historyjson,history_type_name;


    /**
     * Leaves every field null, to be filled through the setters.
     */
    public ClientHistoryBean(){
    }
    /**
     * Maps username to createduser_name and date to created_date; the accessors for these two are
     * getcreatedusername and getcreateduserdate.
     */
    public ClientHistoryBean(String username, String date, String id, String jsonval,String historytypename) {
        //constructor to assign values
        this.createduser_name =username;
        this.created_date =date;
        this.history_id =id;
        this.historyjson =jsonval;
        this.history_type_name = historytypename;
    }
    public void setHistory_type_name(String historytypename){this.history_type_name =historytypename;}
    public String getHistory_type_name(){return history_type_name;}
    public String getHistoryjson() {
        return historyjson;
    }

    public void setHistoryjson(String historyjson) {
        this.historyjson = historyjson;
    }

    public void setHistory_id(String history_id){
        this.history_id = history_id;
    }

    public String getHistory_id() {
        return history_id;
    }

    public void setcreatedusername(String name)
    {
        this.createduser_name =name;
    }
    public String getcreatedusername()
    {
        return createduser_name;
    }

    public void setcreateduserdate(String date)
    {
        this.created_date =date;
    }
    public String getcreateduserdate()
    {
        return created_date;
    }

}
