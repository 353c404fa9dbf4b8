// Stand-in for Play Core's AppUpdateManager (R8 name d.n.b.g.a.a.e_2); a() is completeUpdate().
package d.n.b.g.a.a;

public interface e_2 {
    void a();
}
