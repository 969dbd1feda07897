package car;

/**
 * The simulator activity, as its pages and grid items hold it.
 */
public interface SimulatorHost {
}
