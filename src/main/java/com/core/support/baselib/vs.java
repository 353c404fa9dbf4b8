package com.core.support.baselib;

public class vs {
    public long versionCode;

    public long getVersionCode() {
        return versionCode;
    }
}
