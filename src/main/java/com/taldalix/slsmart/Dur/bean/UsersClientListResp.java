package com.taldalix.slsmart.Dur.bean;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class UsersClientListResp {
}
