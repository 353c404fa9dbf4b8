/*
 * One cross ad entry with store, image and text fields; every String field starts as "" rather
 * than null, so unset fields read as empty, and id starts at 0.
 */
package com.core.adslib.sdk.crossads;

public class CrossEntity {
    public int id;
    public String popupUrl = "";
    public String nativeUrl = "";
    public String storeUrl = "";
    public String iconUrlFull = "";
    public String iconUrl = "";
    public String link = "";
    public String appId = "";
    public String appUrl = "";
    public String appName = "";
    public String shortDesc = "";
    public String pubName = "";
    public String ratingCount = "";
    public String downloadCount = "";
}
