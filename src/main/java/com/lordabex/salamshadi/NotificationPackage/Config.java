package com.lordabex.salamshadi.NotificationPackage;

public class Config {
    // Broadcast reciever calls in activity to identify notifications.
    static final String PUSH_NOTIFICATION = "pushNotification";

    // id to handle the notification in the notification tray
    static final int NOTIFICATION_ID = 100;
    /**
     * A separate id lets an image notification show without replacing the plain one.
     */
    static final int NOTIFICATION_ID_BIG_IMAGE = 101;
    public static final String SHARED_PREF = "ah_firebase";
}
