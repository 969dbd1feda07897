// Stand-in for the Material library's tab-selected listener (stubs/).
package d6;

public interface c_2 {

    /** The tab was selected. */
    void a(e_2 tab);
}
