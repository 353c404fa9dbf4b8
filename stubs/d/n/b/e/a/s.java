// Stand-in for Google Mobile Ads' VideoController (R8 name d.n.b.e.a.s): no ad here has video.
package d.n.b.e.a;

public final class s {
    // hasVideoContent
    public boolean a() {
        return false;
    }

    // setVideoLifecycleCallbacks
    public void b(a_2 callbacks) {
    }

    // VideoController.VideoLifecycleCallbacks
    public abstract static class a_2 {
        public void onVideoEnd() {
        }
    }
}
