// Stand-in for the ad SDK's full-screen content callback (stubs/).
package y4;

public abstract class e_2 {
    /** The full-screen ad was dismissed. */
    public abstract void w();
}
