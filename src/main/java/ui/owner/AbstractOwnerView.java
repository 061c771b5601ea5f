package ui.owner;

import n0.r_2;

import p0.v;

public abstract class AbstractOwnerView extends androidx.compose.ui.Modifier.Node implements o0.e_2, v, p0.k_2 {

    public final ViewBringIntoViewResponder bringIntoView = new ViewBringIntoViewResponder(this);
    public r_2 root;

    @Override
    public final void f0(r_2 root) {
        this.root = root;
    }

    /**
     * Returns the stored root only while its r() check passes; otherwise null.
     */
    public final r_2 attachedRoot() {
        r_2 node = root;
        return node != null && node.r() ? node : null;
    }
}
