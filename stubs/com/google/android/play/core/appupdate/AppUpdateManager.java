// Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager: completeUpdate() only.
package com.google.android.play.core.appupdate;

public interface AppUpdateManager {
    void completeUpdate();
}
