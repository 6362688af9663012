/*
 * Holds six strings: company and user identifiers, a module name and a message text.
 */
package com.taldalix.slsmart.Common.Model;

public class LogErrorBody {
    public String company_id;
    public String company;
    public String username;
    public String module;
    public String message;
    public String user_id;

}
