package app.rail;

import I.G_2;
import I.a1_2;
import I.c0_2;

import Z0.C_2;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import q0.T_2;

import s.F_2;
import s.I_2;
import s.Y_2;
import s.Z_2;
import s.e0_2;

import z.D_2;

// Undoes one of several registrations; kind selects which one.
public final class DisposeAction implements G_2 {

    public final int kind;
    public final Object target;
    public final Object param;

    public DisposeAction(int type, Object target, Object param) {
        this.kind = type;
        this.target = target;
        this.param = param;
    }

    @Override
    public final void dispose() {
        // Each kind expects its own target and param types; a mismatch throws ClassCastException.
        int type = this.kind;
        Object targetObj = this.target;
        Object paramObj = this.param;

        switch (type) {
            case 0:
                ArrayList list = ((app.rail.CallbackList) targetObj).callbacks;
                app.rail.Listener listener = (app.rail.Listener) paramObj;
                // Removes only the first equal entry; a listener that is not present is ignored.
                list.remove(listener);
                break;

            case 1:
                c0_2 holder = (c0_2) targetObj;
                w.n_2 val = (w.n_2) holder.getValue();

                // The callback runs before the holder is cleared, and only while a value is held,
                // so a second dispose does nothing.
                if (val != null) {
                    w.m_2 ctx = new w.m_2(val);
                    w.l_2 onDisposed = (w.l_2) paramObj;
                    if (onDisposed != null) {
                        onDisposed.b(ctx);
                    }
                    holder.setValue(null);
                }
                break;

            case 2:
                ((androidx.lifecycle.w_2) targetObj).f().f((androidx.lifecycle.g) paramObj);
                break;

            case 3:
                ((Context) targetObj).getApplicationContext().unregisterComponentCallbacks((T_2) paramObj);
                break;

            case 4:
                ((I_2) targetObj).a.m((F_2) paramObj);
                break;

            case 5:
                ((e0_2) targetObj).i.remove((e0_2) paramObj);
                break;

            case 6:
                e0_2 registry = (e0_2) targetObj;
                Y_2 entry = (Y_2) ((Z_2) paramObj).b.getValue();

                // No entry means nothing was registered, so nothing is removed.
                if (entry != null) {
                    registry.h.remove(entry.d);
                }
                break;

            case 7:
                ((t1.h_2) targetObj).k.f((u1.l_2) paramObj);
                break;

            case 8:
                List<t1.h_2> keys = (List<t1.h_2>) ((a1_2) targetObj).getValue();
                // Each key goes to b() in list order; an empty list does nothing.
                for (t1.h_2 key : keys) {
                    ((u1.i_2) paramObj).b().b(key);
                }
                break;

            case 9:
                x.Z_2 tracker = (x.Z_2) targetObj;
                // Reference count: only the dispose that moves it from 1 to 0 detaches the view.
                // With two users, the first dispose leaves 1 and the second detaches.
                int count = tracker.s;
                tracker.s = count - 1;

                if (count == 1) {
                    Field field = C_2.a;
                    View view = (View) paramObj;
                    Z0.u_2.u(view, null);
                    C_2.f(view, null);
                    view.removeOnAttachStateChangeListener(tracker.t);
                }
                break;

            default:
                ((D_2) targetObj).c.add(paramObj);
                break;
        }
    }
}
