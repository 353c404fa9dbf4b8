/*
 * Outcome callbacks of a config load: success or error.
 */
package com.core.support.baselib;

public interface ConfigListener {
    void onSuccessMessage();

    void onErrorMessage();
}
