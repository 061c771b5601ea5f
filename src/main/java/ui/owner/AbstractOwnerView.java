/*
 * Modifier node base that keeps the last r_2 passed to f0 and owns a ViewBringIntoViewResponder
 * bound to itself.
 */
package ui.owner;

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;

import n0.r_2;

public abstract class AbstractOwnerView extends androidx.compose.ui.Modifier.Node implements o0.e_2, CompositionLocalConsumerModifierNode, p0.k_2 {

    public final ViewBringIntoViewResponder bringIntoView = new ViewBringIntoViewResponder(this);
    public r_2 root;

    @Override
    public final void f0(r_2 root) {
        this.root = root;
    }

    /**
     * Returns the stored root only while its coordinates are attached; otherwise null.
     */
    public final r_2 attachedRoot() {
        r_2 node = root;
        // Attachment is checked on each call, so a root that later detaches reads as null without
        // f0 being called again.
        return node != null && node.coordinates.isAttached() ? node : null;
    }
}
