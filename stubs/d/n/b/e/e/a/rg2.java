// Stand-in for the ads SDK's app-open orientation parcel (R8 name d.n.b.e.e.a.rg2); 1 is portrait.
package d.n.b.e.e.a;

public final class rg2 {
    public rg2(int orientation) {
    }
}
