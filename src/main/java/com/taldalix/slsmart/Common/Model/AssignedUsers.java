package com.taldalix.slsmart.Common.Model;

/**
 * Declares no fields besides the user's full name.
 */
public class AssignedUsers {
    public String full_name;
}
