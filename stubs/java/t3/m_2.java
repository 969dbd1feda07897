// Stand-in for the ad SDK's ad error (stubs/).
package t3;

public class m_2 {
    public final int b;
    public final String c;
    public final String d;

    public m_2(int code, String message, String domain) {
        this.b = code;
        this.c = message;
        this.d = domain;
    }
}
