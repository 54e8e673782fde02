package com.yk.dkws.finals;

/**
 * WeChat app settings (placeholders: only the app's owner holds the real ones).
 */
public class Constants {
    /**
     * EmptyApplication creates the WeChat api with this id.
     */
    public static final String APP_ID = "wx-app-id";
    public static final String API_KEY = "wx-app-secret";
}
