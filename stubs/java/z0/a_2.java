// Stand-in for the fragment library's transaction (stubs/): replaces the page its activity shows.
package z0;

public final class a_2 {

    public final w_2.Manager manager;
    public s_2 page;

    public a_2(w_2.Manager manager) {
        this.manager = manager;
    }

    /** Replace the shown page with this one. */
    public final a_2 i(s_2 fragment) {
        page = fragment;
        return this;
    }

    /** Commit. */
    public final void d(boolean allowStateLoss) {
        manager.replace(page);
    }
}
