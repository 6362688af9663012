package com.taldalix.slsmart.Notification.bean;

/**
 * Declares no fields, so instances carry no data at all.
 */
public class NotificatioResp {
}
