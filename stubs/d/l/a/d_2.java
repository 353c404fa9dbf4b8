// Stand-in for Flurry's FlurryModule (R8 name d.l.a.d_2): an optional module handed to Flurry at start.
package d.l.a;

public interface d_2 {
}
