/*
 * Holds reporting_users, null until assigned. Each user has an id, a name, a reporting string and
 * an isChecked flag that reads false until set.
 */
package com.taldalix.slsmart.Common.Model;

import java.util.List;

public class ReportingUsers {

    public List<ReportingUser> reporting_users = null;


    public class ReportingUser {

        public String user_id;
        public String full_name;
        public boolean isChecked;
        public String reporting;


    }


}
