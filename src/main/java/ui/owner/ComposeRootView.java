/*
 * Modifier node that answers a child's bring-into-view request by running a coroutine block over a
 * rect computation. It wraps a foundation BringIntoViewResponder and exposes, through l, an o0.i_2
 * state built from the shared default spring. computeTargetRect is the shared step. It checks that
 * both nodes are attached, asks the caller for a rectangle and passes the child's root offset to
 * that rectangle's f.
 */
package ui.owner;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import n0.r_2;

public final class ComposeRootView extends AbstractOwnerView implements BringIntoViewResponder {
    public final androidx.compose.foundation.relocation.BringIntoViewResponder owner;
    public final o0.i_2 stateHolder;

    public ComposeRootView(androidx.compose.foundation.relocation.BringIntoViewResponder owner) {
        super();
        this.owner = owner;

        o0.h_2 spring = ViewConstants.defaultSpring;
        o0.i_2 state = new o0.i_2(spring);
        // From construction on, the state's d value refers back to this node.
        state.d.setValue(this);

        this.stateHolder = state;
    }

    @Override
    public final a.b_2 l() {
        return stateHolder;
    }

    @Override
    public final Object bringChildIntoView(r_2 node, kotlin.jvm.functions.Function0 getRect, X2.c_2 continuation) {
        // The rect computation is built once and given to the block together with the raw node and
        // getRect.
        ComputeRectFunction computeRect = new ComputeRectFunction(this, node, getRect);
        BringIntoViewBlock block = new BringIntoViewBlock(this, node, getRect, computeRect, null);
        Object result = CoroutineScopeKt.coroutineScope(block, continuation);

        // The suspended marker passes through unchanged; any finished result is replaced by Unit.INSTANCE.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    // Moves the requested rect by the child's offset in the root; null when either node is detached.
    public static final Z.d_2 computeTargetRect(ComposeRootView root, r_2 node, kotlin.jvm.functions.Function0 getRect) {
        r_2 rootNode = root.attachedRoot();
        if (rootNode == null) return null;
        // A detached child is treated as null, so getRect is never invoked unless both nodes are
        // attached.
        if (!node.coordinates.isAttached()) node = null;
        if (node == null) return null;

        Z.d_2 rect = (Z.d_2) getRect.invoke();
        if (rect == null) return null;

        // With false, the box is not clipped to the root's bounds; only its left and top edges are
        // used below.
        Rect localRect = rootNode.coordinates.localBoundingBoxOf(node.coordinates, false);
        long offset = OffsetKt.Offset(localRect.getLeft(), localRect.getTop());
        // OffsetKt.Offset packs the two floats into a single long before f receives it.
        return rect.f(offset);
    }
}
