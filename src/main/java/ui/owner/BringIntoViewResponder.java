/*
 * Contract for suspending requests to bring a child's rectangle into view.
 */
package ui.owner;

import n0.r_2;

public interface BringIntoViewResponder {

    Object bringChildIntoView(r_2 childRoot, kotlin.jvm.functions.Function0 callback, X2.c_2 continuation);
}
