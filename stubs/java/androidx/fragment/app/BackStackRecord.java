// Stand-in for the fragment library's transaction (stubs/): replaces the page its activity shows.
package androidx.fragment.app;

public final class BackStackRecord {

    public final FragmentManager manager;
    public Fragment page;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Replace the shown page with this one. */
    public final BackStackRecord replace(Fragment fragment) {
        page = fragment;
        return this;
    }

    public final void commitInternal(boolean allowStateLoss) {
        manager.replace(page);
    }
}
