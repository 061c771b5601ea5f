/*
 * Lets one DisposableEffectResult class tear down several unrelated registrations when an effect
 * leaves composition. The constructor stores a kind number, a target and a parameter. dispose
 * casts target and param to the types that kind expects and makes the matching call. Kinds 0 and 2
 * to 7 remove a listener, observer, callbacks or animation from its owner. Kind 1 cancels a
 * pending press, kind 8 reports back-stack entries complete, and kind 9 lowers an accessor count.
 * Any other kind calls add(param) on the target's c field.
 */
package app.rail;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import android.content.ComponentCallbacks;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.interaction.PressInteraction;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;

import z.D_2;

// Undoes one of several registrations; kind selects which one.
public final class DisposeAction implements DisposableEffectResult {

    /**
     * Chooses the branch in dispose; values 0 to 9 have their own case and every other value falls
     * to the default.
     */
    public final int kind;
    /**
     * Runtime type must match the cast the chosen kind applies, or dispose throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Item to remove or act on; in kind 1 a null value skips the emit but still clears the state.
     */
    public final Object param;

    public DisposeAction(int type, Object target, Object param) {
        this.kind = type;
        this.target = target;
        this.param = param;
    }

    @Override
    public final void dispose() {
        int type = this.kind;
        Object targetObj = this.target;
        Object paramObj = this.param;

        switch (type) {
            case 0:
                // ArrayList.remove drops only the first equal entry; an absent listener leaves the
                // list unchanged.
                ArrayList list = ((app.rail.CallbackList) targetObj).callbacks;
                app.rail.Listener listener = (app.rail.Listener) paramObj;
                list.remove(listener);
                break;

            case 1:
                MutableState holder = (MutableState) targetObj;
                // The state holds the press in progress, or null when none is pending, in which
                // case this branch does nothing.
                PressInteraction.Press press = (PressInteraction.Press) holder.getValue();

                if (press != null) {
                    // The Cancel is built from the stored press so that it refers to that exact
                    // press.
                    PressInteraction.Cancel cancel = new PressInteraction.Cancel(press);
                    MutableInteractionSource interactionSource = (MutableInteractionSource) paramObj;
                    if (interactionSource != null) {
                        // tryEmit does not suspend, and its boolean result is ignored here.
                        interactionSource.tryEmit(cancel);
                    }
                    // Clearing the state means a second dispose reads null and emits nothing.
                    holder.setValue(null);
                }
                break;

            case 2:
                ((LifecycleOwner) targetObj).getLifecycle().removeObserver((LifecycleObserver) paramObj);
                break;

            case 3:
                ((Context) targetObj).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks) paramObj);
                break;

            case 4:
                ((InfiniteTransition) targetObj).removeAnimation$animation_core_release((InfiniteTransition.TransitionAnimationState) paramObj);
                break;

            case 5:
                ((Transition) targetObj).removeTransition$animation_core_release((Transition) paramObj);
                break;

            case 6:
                ((Transition) targetObj).removeAnimation$animation_core_release((Transition.DeferredAnimation) paramObj);
                break;

            case 7:
                ((NavBackStackEntry) targetObj).getLifecycle().removeObserver((LifecycleObserver) paramObj);
                break;

            case 8:
                // The list is read once, at dispose time, and each entry in it is reported
                // complete to the navigator.
                List<NavBackStackEntry> keys = (List<NavBackStackEntry>) ((State) targetObj).getValue();
                for (NavBackStackEntry key : keys) {
                    ((ComposeNavigator) paramObj).onTransitionComplete(key);
                }
                break;

            case 9:
                WindowInsetsHolder tracker = (WindowInsetsHolder) targetObj;
                // Lowers the holder's accessor count for the given view.
                tracker.decrementAccessors((View) paramObj);
                break;

            default:
                ((D_2) targetObj).c.add(paramObj);
                break;
        }
    }
}
