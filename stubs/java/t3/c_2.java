// Stand-in for the ad SDK's ad listener (stubs/).
package t3;

public abstract class c_2 {
    /** The ad failed to load. */
    public abstract void b(m_2 error);
}
