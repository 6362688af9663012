package com.taldalix.slsmart.Common.Utility;

/**
 * Server addresses. Every one derives from one setting, the system property "slsmart.server"
 * (this machine by default); LITE_URL_DEFAULT can also be changed from the developer option.
 */
public class Config {

    /**
     * Read once, when the class loads. The value must end in "/": Retrofit rejects a base URL
     * without it, and the paths below are simply appended to it.
     */
    private static final String SERVER = System.getProperty("slsmart.server", "http://127.0.0.1:8080/");

    /**
     * This is the one address that can change at run time. BaseActivity rebuilds its client when
     * it differs from the address the client was built with.
     */
    public static String LITE_URL_DEFAULT = SERVER;
    public static final String LITE_URL_ANTONY = SERVER;
    /**
     * These are fixed at class load, so they do not follow a later change to LITE_URL_DEFAULT.
     */
    public static final String IMAGE_URL_UPLOADS = SERVER + "uploads/";
    public static final String CLIENT_DATA_URL = SERVER + "getclientdetailstoedit/";
    public static final String URL_SENDCALLDETAILS_LOCAL = SERVER + "sendcalldetails";
}
