/*
 * Groups eight lists of dropdown entries, one list for each slot from dd1 to dd8, and each list is
 * typed by its own nested class. The eight nested classes carry the same name, audit and status
 * fields. They differ only in the name of their id field, which contains the slot number. Code
 * that reads an entry therefore has to use the id field that matches the list it came from.
 */
package com.taldalix.slsmart.Services.bean;

import java.util.List;

public class Dropdownlistresp {
    /**
     * Each list stays null until something assigns it, because reference fields have no other
     * default.
     */
    public List<DD1> dd1;
    public List<DD2> dd2;
    public List<DD3> dd3;
    public List<DD4> dd4;
    public List<DD5> dd5;
    public List<DD6> dd6;
    public List<DD7> dd7;
    public List<DD8> dd8;
    /**
     * DD1 to DD8 are non-static inner classes, so building one by hand needs an enclosing
     * Dropdownlistresp, as in outer.new DD1().
     */
    public class DD1{
        /**
         * The id field is the only member that differs between DD1 and DD8, and its digit matches
         * the slot number of the list that holds it.
         */
        public String dynamic_dd_service1_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        /**
         * Dates and user ids are plain strings, so their format is whatever the supplier of the
         * values used.
         */
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD2{
        public String dynamic_dd_service2_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD3{
        public String dynamic_dd_service3_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD4{
        public String dynamic_dd_service4_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD5{
        public String dynamic_dd_service5_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD6{
        public String dynamic_dd_service6_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD7{
        public String dynamic_dd_service7_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
    public class DD8{
        public String dynamic_dd_service8_id;
        public String name;
        public String created_user_id;
        public String company_id;
        public String status_id;
        public String created_date;
        public String last_updated_user_id;
        public String last_updated_date;
    }
}
