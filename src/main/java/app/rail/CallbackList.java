/*
 * Holds a raw list of callbacks; DisposeAction kind 0 removes listeners from it.
 */
package app.rail;

import java.util.ArrayList;

public final class CallbackList {
    public final ArrayList callbacks = new ArrayList();
}
