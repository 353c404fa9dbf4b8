// Stand-in for InAppUpdateManager's InAppUpdateStatus: what a check found; here never an update.
package eu.dkaratzas.android.inapp.update;

/**
 * The real status also offers isUpdateAvailable() and download progress.
 */
public class InAppUpdateStatus {
    public boolean isDownloaded() {
        return false;
    }
}
