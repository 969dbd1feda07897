// Stand-in for the ad SDK's video lifecycle callbacks (stubs/).
package t3;

public abstract class u_2 {
    /** The video ended. */
    public abstract void a();

    /** The video played. */
    public abstract void b();

    /** The video paused. */
    public abstract void c();
}
