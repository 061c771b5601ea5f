/*
 * Maps a child's rectangle to root coordinates and asks the host Android View to show it on
 * screen, then returns Unit without suspending. It reads the host view from the LocalView
 * composition local through its owning node. It shifts the rectangle by the child's position in
 * the root. When getRect yields null, nothing is requested.
 */
package ui.owner;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;

import android.view.View;

import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import n0.r_2;

public final class ViewBringIntoViewResponder implements BringIntoViewResponder {

    public final AbstractOwnerView view;

    public ViewBringIntoViewResponder(AbstractOwnerView view) {
        this.view = view;
    }

    @Override
    public final Object bringChildIntoView(r_2 node, kotlin.jvm.functions.Function0 getRect, X2.c_2 continuation) {
        ProvidableCompositionLocal<View> local = AndroidCompositionLocals_androidKt.getLocalView();
        Object hostView = CompositionLocalConsumerModifierNodeKt.currentValueOf(this.view, local);
        View baseView = (View) hostView;

        // The position is read before getRect runs, whether or not a rectangle comes back.
        long pos = LayoutCoordinatesKt.positionInRoot(node.coordinates);
        Z.d_2 rect = (Z.d_2) getRect.invoke();
        Z.d_2 targetRect = null;
        if (rect != null) {
            targetRect = rect.f(pos);
        }

        if (targetRect != null) {
            // Casting to int truncates each edge toward zero, so 10.7 becomes 10 and -0.5 becomes
            // 0.
            android.graphics.Rect androidRect = new android.graphics.Rect((int) targetRect.a, (int) targetRect.b, (int) targetRect.c, (int) targetRect.d);
            // Passing false as immediate allows the view hierarchy to scroll with animation.
            baseView.requestRectangleOnScreen(androidRect, false);
        }

        return Unit.INSTANCE;
    }
}
