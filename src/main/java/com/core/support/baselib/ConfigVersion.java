/*
 * Holds a versionCode, 0 until set, and its getter.
 */
package com.core.support.baselib;

public class ConfigVersion {
    public long versionCode;

    public long getVersionCode() {
        return versionCode;
    }
}
