// Stand-in for the ad SDK's init-complete listener (stubs/).
package y3;

public interface b_2 {
}
