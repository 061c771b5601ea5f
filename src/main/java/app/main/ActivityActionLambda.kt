/*
 * A no-argument function object that either forwards its stored arguments to onConnectClick (kinds
 * 0 and 1) or updates the fields of an a_2 holder (any other kind). The seven slots are untyped
 * and each branch casts them back, so the constructor used must match the kind.
 */
package app.main

import R.a_2
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import com.valtavo.peach.MainActivity
import com.valtavo.peach.viewmodels.MainViewModel
import app.peach.ui.onConnectClick

class ActivityActionLambda private constructor(
    val kind: Int,
    val holder: Any?,
    val value: Any?,
    val owner: Any?,
    val args: Any?,
    val selected: Any?,
    val key: Any?,
) : () -> Any? {

    /**
     * Always builds kind 2, the update branch, which writes value, owner and args into d, g and h.
     */
    constructor(
        holder: a_2,
        value: Saver<Any?, Any>,
        selected: SaveableStateRegistry,
        key: String,
        owner: Any?,
        args: Array<Any?>,
    ) : this(2, holder, value, owner, args, selected, key)

    /**
     * The caller passes kind, and the onConnectClick branch expects 0 or 1 here.
     */
    constructor(
        context: Context,
        value: MutableState<*>,
        owner: MainViewModel,
        activity: MainActivity,
        selected: MutableState<*>,
        key: MutableState<*>,
        kind: Int,
    ) : this(kind, context, value, owner, activity, selected, key)

    override fun invoke(): Any? {
        when (this.kind) {
            0, 1 -> {
                onConnectClick(
                    holder as Context,
                    value as MutableState<*>,
                    owner as MainViewModel,
                    args as MainActivity,
                    selected as MutableState<*>,
                    key as MutableState<*>,
                )
                return Unit
            }
            else -> {
                val saveable = holder as a_2
                var changed = false;
                // selected is compared by reference and key by equals, and a change to either sets
                // changed.
                if (saveable.e !== selected) {
                    saveable.e = selected as SaveableStateRegistry
                    changed = true
                }
                if (saveable.f != key) {
                    saveable.f = key as String?
                    changed = true
                }
                // d, g and h are overwritten on every call, whether or not anything changed.
                saveable.d = value as Saver<Any?, Any>?;
                saveable.g = owner;
                saveable.h = args as Array<Any?>;
                val entry = saveable.i
                // a changed registry or key re-registers the entry
                if (entry != null && changed) {
                    // Order matters: o() runs on the old entry and i is cleared before a() is
                    // called.
                    entry.o();
                    saveable.i = null;
                    saveable.a()
                }
                return Unit;
            }
        }
    }
}
