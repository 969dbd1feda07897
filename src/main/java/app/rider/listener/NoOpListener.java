package app.rider.listener;

/*
 * NoOpListener implements y3.b_2 without adding any behaviour.
 */
public final class NoOpListener implements y3.b_2 {

    /**
     * mode is accepted but ignored, so every instance behaves the same.
     */
    public NoOpListener(int mode) {
    }
}
