/*
 * Shared static constants and tables used by ex and sh. They include the address getL requests,
 * the substitution table mZ and the encoded inputs mX, mW and mE from which the keys and the getE
 * endpoint are derived. The rest are ad unit ID arrays per numbered slot and the logging entry
 * points. Every field except isDebug is public, static and non-final, so any code can replace a
 * value at run time before it is read.
 */
package com.core.support.baselib;

public class lg {
    public static final boolean isDebug = false;

    public static String mL = "http://gsp1.apple.com/pep/gcc";
    /**
     * The first three characters are the ones replaced and the last three their replacements,
     * paired by index offset 3 in both getStApp3 methods, so order and length six must be kept.
     */
    public static char[] mZ = new char[]{':', '-', '|', 'X', 'Y', 'z'};
    /**
     * Input to ex.getStZ, which derives the key for getE's long replies.
     */
    public static String mX = "VzpwQ2NHSkZlSFpUUjJ4US1ucG9jRk46U201T2R8MDk=";
    /**
     * Ciphertext of the getE endpoint, recovered by sh.getApp3 with the key from mW.
     */
    public static String mE = "B7XGYy56NsYVFMt5liXPIXFbamcnoQh2pYouVpCFG5uJCc3A5aOOSO1ipIbUG/cu4GIaNhW5LcaKzRHhbBCv9y/+GWObaX5/QlvntdF++zjIs1GagCaTkUlxIbSkpamMq2O9OcAnz4ZF8JiUprsm8vomHMjqNO06hRF7wROxLOE=";
    /**
     * Input to sh.getStZ, which derives the key for mE.
     */
    public static String mW = "TFh4Q2NHSkZlSFpUUjJ4UVlueG9jRk5YU201T2R6MDk=";

    /**
     * Fourteen flags, one per slot index 0 to 13, matching the numeric suffixes of the ID arrays
     * below.
     */
    public static int[] flag_ads_10 = new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Each slot is an array, so it can hold several IDs; some slots here hold only an empty
     * string.
     */
    public static String[] admob_banner_home0 = new String[]{"ca-app-pub-0000000000000000/0000000001"};
    public static String[] admob_banner_other1 = new String[]{"ca-app-pub-0000000000000000/0000000002"};
    public static String[] admob_banner_exit2 = new String[]{"ca-app-pub-0000000000000000/0000000003"};
    public static String[] admob_native_tophome3 = new String[]{"ca-app-pub-0000000000000000/0000000004"};
    public static String[] admob_native_bottomhome4 = new String[]{"ca-app-pub-0000000000000000/0000000005"};
    public static String[] admob_native_setting5 = new String[]{"ca-app-pub-0000000000000000/0000000006"};
    public static String[] admob_native_other6 = new String[]{"ca-app-pub-0000000000000000/0000000007"};
    public static String[] admob_popup_openapp7 = new String[]{"ca-app-pub-0000000000000000/0000000008"};
    public static String[] admob_popup_inapp8 = new String[]{"ca-app-pub-0000000000000000/0000000009"};
    public static String[] admob_popup_exit9 = new String[]{""};
    public static String[] admob_reward10 = new String[]{"ca-app-pub-0000000000000000/0000000010"};
    public static String[] admob_popup_detail11 = new String[]{"ca-app-pub-0000000000000000/0000000011"};
    public static String[] admob_native_new12 = new String[]{""};
    public static String[] admob_native_page13 = new String[]{""};
    public static String[] admob_app_open_beta = new String[]{"ca-app-pub-0000000000000000/0000000010"};
    public static String facebookappid = "";

    /**
     * A parallel set of arrays with the same slot suffixes 0 to 13, all holding an empty string
     * here.
     */
    public static String[] fb_banner_home0 = new String[]{""};
    public static String[] fb_banner_other1 = new String[]{""};
    public static String[] fb_banner_exit2 = new String[]{""};
    public static String[] fb_native_tophome3 = new String[]{""};
    public static String[] fb_native_bottomhome4 = new String[]{""};
    public static String[] fb_native_setting5 = new String[]{""};
    public static String[] fb_native_other6 = new String[]{""};
    public static String[] fb_popup_openapp7 = new String[]{""};
    public static String[] fb_popup_inapp8 = new String[]{""};
    public static String[] fb_popup_exit9 = new String[]{""};
    public static String[] fb_reward10 = new String[]{""};
    public static String[] fb_popup_detail11 = new String[]{""};
    public static String[] fb_native_new12 = new String[]{""};
    public static String[] fb_native_page13 = new String[]{""};

    /**
     * Logs under the tag lg.
     */
    public static void logs(String called) {
        logs("lg", called);
    }

    /**
     * The body is empty, so every logs call in ex and sh produces no output, whatever isDebug
     * says.
     */
    public static void logs(String tag, String called) {
    }
}
