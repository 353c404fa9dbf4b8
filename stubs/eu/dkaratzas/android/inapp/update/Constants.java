// Stand-in for InAppUpdateManager's Constants: the update modes.
package eu.dkaratzas.android.inapp.update;

public class Constants {
    public enum UpdateMode {
        FLEXIBLE, IMMEDIATE
    }
}
