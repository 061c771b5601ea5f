/*
 * Holds one o0.h_2 built from SpringSpec.Default, shared by each new ComposeRootView state.
 */
package ui.owner;

public abstract class ViewConstants {

    public static final o0.h_2 defaultSpring = new o0.h_2(SpringSpec.Default);
}
