package com.core.support.baselib;

public interface ls {
    void onSuccessMessage();

    void onErrorMessage();
}
