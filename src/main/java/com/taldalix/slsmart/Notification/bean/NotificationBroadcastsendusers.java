package com.taldalix.slsmart.Notification.bean;

/**
 * An empty class: it declares no fields, so an instance carries no data.
 */
public class NotificationBroadcastsendusers {
}
