package app.rail;

/**
 * A callback registered in a CallbackList; DisposeAction kind 0 takes it out again.
 */
public interface Listener {
}
