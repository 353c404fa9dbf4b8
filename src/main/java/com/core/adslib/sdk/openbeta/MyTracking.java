/*
 * Holds string constants used as event names for config-loading and crash tracking. Both
 * logEventFirebase overloads only pass the event to AdsTestUtils.logs under the "FIREBASE " tag.
 */
package com.core.adslib.sdk.openbeta;

public class MyTracking {

    public static final String CASE_LOAD_CONFIG_TRUE = "CASE_LOAD_CONFIG_TRUE";
    public static final String CASE_LOAD_CONFIG_FALSE = "CASE_LOAD_CONFIG_FALSE";
    public static final String CASE_LOAD_CONFIG_DEFAULT_0_CHECK = "CASE_LOAD_CONFIG_DEFAULT_0_CHECK_";

    public static final String TIME_LOAD_FIREBASE_CONFIG = "TIME_LOAD_FIREBASE_CONFIG";
    public static final String TIME_LOAD_SERVER_CONFIG = "TIME_LOAD_SERVER_CONFIG";
    public static final String CASE_LOAD_FIREBASE_CONFIG_TRUE = "CASE_LOAD_FIREBASE_CONFIG_TRUE";
    public static final String CASE_LOAD_FIREBASE_CONFIG_FALSE = "CASE_LOAD_FIREBASE_CONFIG_FALSE";

    public static final String CRASH_POWER_MANAGER = "CRASH_POWER_MANAGER";

    public static final String LOAD_CONFIG_SUCCESS_WITH_TYPE = "LOAD_CONFIG_SUCCESS_WITH_TYPE";

    public static void logEventFirebase(String event) {
        AdsTestUtils.logs("FIREBASE ", event);
    }

    /**
     * Joins event and value into one message; for example, event "A" with value "1" logs "A ,value
     * 1".
     */
    public static void logEventFirebase(String event, String value) {
        AdsTestUtils.logs("FIREBASE ", event + " ,value " + value);
    }
}
