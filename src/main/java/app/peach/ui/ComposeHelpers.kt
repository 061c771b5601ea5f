/*
 * Gathers static helpers that the app's Compose screens and lower layers share. They cover
 * text-constraint math, focus-tree searches, selection slicing, parsing of a font's table
 * directory, serializer lookup, coroutine creation, and small array and list checks. The
 * composable functions, the home, locations and forgot-password screens and their pieces, share
 * one protocol. Each opens a group on the composer it receives and derives dirty bits from
 * `changed`. It then either skips or emits, and last hands a restart lambda built from its own
 * arguments to the scope returned by `endRestartGroup()`. Values kept across recompositions come
 * back from `rememberedValue()` and are rebuilt only when it returns the sentinel `Composer.Empty`
 * or a key check reports a change.
 * Screens read view-model flows as state, and the helpers they call (`StatusRow`, `CountryGrid`,
 * `CityList`, `toggleConnection`, `submitForgotPassword`) take those state holders directly, so
 * their signatures and call sites in this file must change together.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.peach.ui

import helpers.NodeHelpers
import node.NodeOps
import measure.Materializers
import runtime.NodeUpdaters
import layout.RowPolicies
import layout.RowChildModifier
import layout.ColumnPolicies
import layout.BoxPolicies
import layout.ColumnChildModifier
import material.Texts
import vpnstatus.VpnStatus
import vpnstatus.ConnectionState
import app.servers.ServerListState
import app.navigation.login.LoginNavigator
import app.navigation.login.NavigateOptionsLambda
import ui.theme.ColorSchemeProvider
import ui.theme.Dimens
import theme.AppTypography
import buttons.ButtonVariant
import androidx.compose.ui.draw.clipToBounds
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KType
import C.e0_2
import G.E_2
import I.d
import bridge.run
import I.J_2
import I.q_2
import Q2.l_2
import R2.p_2
import Y.u_2
import a0.n_2
import a0.r_2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.autofill.AutofillId
import android.widget.Toast
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import kotlin.math.roundToInt
import com.valtavo.peach.MainActivity
import com.valtavo.peach.R
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.datastore.PeachPreferences
import com.valtavo.peach.db.data.model.IpBundle
import com.valtavo.peach.model.Forgetpassreq
import com.valtavo.peach.model.ParentRecyclerModel
import com.valtavo.peach.viewmodels.LoginViewModel
import com.valtavo.peach.viewmodels.MainViewModel
import i2.i_2
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import reflect.types.t_2
import n0.W_2
import p0.b0_2
import p0.f_2
import r.a
import r.b
import s.c
import v3.d0_2
import U.i
import U.f
import U.g_2
import U.k
import p0.r
import Y.A0
import a0.g_2

/**
 * Subclasses must supply `applyFlag`, while `onFlagChanged` has an empty body and does only what
 * an override adds. Everything else lives in the companion as `JvmStatic` functions, which Java
 * code can call as static methods of `ComposeHelpers` without an instance.
 */
abstract class ComposeHelpers {

    open fun onFlagChanged(flag: Boolean) {}

    abstract fun applyFlag(flag: Boolean)

    /**
     * The companion declares no fields, so every helper works only from its arguments and the
     * objects they reach. The composables keep their state through the composer they are given,
     * never in this object.
     */
    companion object {

        // Exact `Int` equality with no normalisation or tolerance. `isSameTextDirection` at the
        // end of the companion does the same comparison and is the one `textDirectionName` calls.
        @JvmStatic
        fun isSameValue(first: Int, second: Int): Boolean {
            return first == second
        }

        // Derives the packed constraints for a text layout pass from the incoming `constraints`,
        // the wrap and overflow settings and the measured intrinsic width. The width is worked out
        // here, `g(constraints)` is passed through untouched as the height value, and `t_2.d`
        // combines them with the constant 5.
        @JvmStatic
        fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val maxWidth: Int
            // `&&` binds tighter than `||`, so this reads as "(no soft wrap and `t_2.I(overflow,
            // 2)` false) or `J0.a_2.d(constraints)` false". Either case removes the width bound by
            // using `Int.MAX_VALUE`, so a single unwrapped line is never cut short by the incoming
            // maximum.
            if (!softWrap && !t_2.I(overflow, 2) || !J0.a_2.d(constraints)) {
                maxWidth = Int.MAX_VALUE
            } else {
                // Only here, with soft wrap on (or `t_2.I` true) and the `d` check passing, does
                // the incoming `h(constraints)` value cap the width.
                maxWidth = J0.a_2.h(constraints)
            }
            // When `j(constraints)` already equals `maxWidth` there is no range to choose from, so
            // `maxWidth` is used as is. Otherwise the intrinsic width goes through `e0_2.k` and
            // then `t_2.z` together with `j(constraints)` and `maxWidth`. With `maxWidth` at
            // `Int.MAX_VALUE` the second path is always taken unless `j` is also `Int.MAX_VALUE`.
            return t_2.d(
                if (J0.a_2.j(constraints) != maxWidth) t_2.z(e0_2.k(maxIntrinsicWidth), J0.a_2.j(constraints), maxWidth) else maxWidth,
                J0.a_2.g(constraints),
                5,
            )
        }

        // Finds the node that currently holds focus, starting from `focusTarget`. A target in
        // state `Active` or `Captured` is itself the answer and `Inactive` gives null.
        // `ActiveParent` starts a last-in-first-out walk of descendant nodes that recurses into
        // every `FocusTargetModifierNode` it meets and returns the first non-null result.
        @JvmStatic
        fun findActiveFocusNode(focusTarget: FocusTargetModifierNode): FocusTargetModifierNode? {
            when (focusTarget.A0()) {
                u_2.Active, u_2.Captured -> return focusTarget
                u_2.ActiveParent -> {
                    // The walk needs `node.isAttached` set on the root. An unattached target throws here,
                    // whereas `findActiveChild` returns null for the same case.
                    val rootNode = focusTarget.node
                    if (!rootNode.isAttached) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // `branches` starts with room for 16 entries. Nodes are always taken from
                    // index `f - 1`, so the most recently added node is visited first and the
                    // search goes depth-first.
                    val branches = MutableVector<Modifier.Node>(16)
                    // A root with no `i` link is handed to `f_2.b` together with the stack.
                    // Otherwise its `i` node alone seeds the walk.
                    val firstChild = rootNode.i
                    if (firstChild == null) {
                        f_2.b(branches, rootNode)
                    } else {
                        branches.add(firstChild)
                    }
                    // Runs while `l()` on the stack is true. Each pass takes one entry and either
                    // expands it through `f_2.b` or searches the `i` chain starting at it.
                    while (branches.isNotEmpty()) {
                        var node: Modifier.Node? = branches.removeAt(branches.size - 1) as Modifier.Node
                        // An entry whose `g_2` mask lacks bit `0x400` is not searched itself.
                        // `f_2.b` is called with it and the stack, and the loop moves on to the
                        // next entry.
                        if ((node!!.g_2 and 0x400) == 0) {
                            f_2.b(branches, node)
                            continue
                        }
                        // Follows the `i` chain from the popped node until the first node whose
                        // own `f` mask has bit `0x400`. Only that node's subtree is searched
                        // before the outer loop resumes.
                        while (node != null) {
                            if ((node.f and 0x400) != 0) {
                                var stack: MutableVector<Modifier.Node>? = null
                                while (node != null) {
                                    // Every `FocusTargetModifierNode` reached here is searched recursively with this
                                    // same method. The first non-null result returns at once, so
                                    // the search ends at the first hit in visit order and deeper
                                    // or later branches are never looked at.
                                    if (node is FocusTargetModifierNode) {
                                        val found = findActiveFocusNode(node)
                                        if (found != null) {
                                            return found
                                        }
                                    } else if ((node.f and 0x400) != 0 && node is DelegatingNode) {
                                        // A non-`FocusTargetModifierNode` node that is a
                                        // `DelegatingNode` with bit `0x400` is
                                        // opened up: its `r` child list is scanned through the `i`
                                        // links, and only children with bit `0x400` in `f` are
                                        // kept.
                                        var child = node.r
                                        var matches = 0
                                        while (child != null) {
                                            if ((child.f and 0x400) != 0) {
                                                // The first matching child simply becomes `node`, so
                                                // a single match needs no stack. On the second
                                                // match, the child already held in `node` and the
                                                // new one are both pushed, and later matches are
                                                // pushed too. Example: children A (flag), B (no
                                                // flag), C (flag) leave `matches` at 2 and A then C
                                                // on `stack`.
                                                if (++matches == 1) {
                                                    node = child
                                                } else {
                                                    // The secondary stack is created only once a node
                                                    // has two or more matching children. It keeps 16
                                                    // slots like the main one and stays null for the
                                                    // common single-child case.
                                                    if (stack == null) {
                                                        stack = MutableVector<Modifier.Node>(16)
                                                    }
                                                    if (node != null) {
                                                        stack.add(node)
                                                        node = null
                                                    }
                                                    stack.add(child)
                                                }
                                            }
                                            child = child.i
                                        }
                                        // With exactly one match the loop continues straight into
                                        // that child without consulting the stack. With zero or
                                        // several matches, control falls through to take the next
                                        // node from `f_2.f(stack)`.
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    // `f_2.f` is called even when `stack` is still null. The inner
                                    // loop stops once it yields null, which ends this subtree.
                                    node = f_2.f(stack)
                                }
                                // Leaves the `i`-chain scan after the first flagged node has been
                                // fully searched. Its siblings are not visited through this chain.
                                break
                            }
                            // A node without bit `0x400` in `f` is skipped, and its `i` link is
                            // followed to look for the next flagged one.
                            node = node.i
                        }
                    }
                    // A target reported as `ActiveParent` can still end with null when no
                    // descendant search returns a node.
                    return null
                }
                u_2.Inactive -> return null
            }
        }

        // Packs a width and height into constraints through `i_2.n`, lowering each so they fit.
        // The width is capped at 262142 and the height cap shrinks as the width grows. Example:
        // width 10000 and height 100000 fall in the 8191..32766 band, so the height becomes 65534.
        @JvmStatic
        fun boundedConstraints(width: Int, height: Int): Long {
            val boundedWidth = Math.min(width, 262142)
            // Bands for the height cap are: width below 8191 allows 262142, below 32767 allows
            // 65534, below 65535 allows 32766, and anything wider allows only 8190. Negative
            // inputs pass through `Math.min` unchanged.
            return i_2.n(
                boundedWidth,
                if (boundedWidth < 8191) Math.min(height, 262142)
                else if (boundedWidth < 32767) Math.min(height, 65534)
                else if (boundedWidth < 65535) Math.min(height, 32766) else Math.min(height, 8190),
            )
        }

        // Returns the rectangle for a focus target. A target with no `k` coordinator gets the
        // constant `Z.d_2.e`, so callers always receive a rectangle and never null.
        @JvmStatic
        fun focusRect(focusTarget: FocusTargetModifierNode): Z.d_2 {
            val coordinator = focusTarget.k
            return if (coordinator != null) W_2.g(coordinator).f(coordinator, false) else Z.d_2.e
        }

        // Scans the subtree below `focusTarget` in the same order as `findActiveFocusNode`, but
        // without recursion. It returns the first attached descendant `FocusTargetModifierNode` whose `A0()` is
        // `Active`, `ActiveParent` or `Captured`. A matching node's own subtree is not opened, so
        // only the topmost active descendant on each branch can be returned.
        @JvmStatic
        fun findActiveChild(focusTarget: FocusTargetModifierNode): FocusTargetModifierNode? {
            val rootNode = focusTarget.node
            val attached = rootNode.isAttached
            // An unattached target yields null here rather than an exception.
            if (!attached) {
                return null
            }
            if (!attached) {
                throw IllegalStateException("visitChildren called on an unattached node")
            }
            val branches = MutableVector<Modifier.Node>(16)
            val firstChild = rootNode.i
            if (firstChild == null) {
                f_2.b(branches, rootNode)
            } else {
                branches.add(firstChild)
            }
            // The traversal below mirrors `findActiveFocusNode` step for step, so any change to
            // the stack handling or the `0x400` mask checks should be made in both methods.
            while (branches.isNotEmpty()) {
                var node: Modifier.Node? = branches.removeAt(branches.size - 1) as Modifier.Node
                if ((node!!.g_2 and 0x400) == 0) {
                    f_2.b(branches, node)
                    continue
                }
                while (node != null) {
                    if ((node.f and 0x400) != 0) {
                        var stack: MutableVector<Modifier.Node>? = null
                        while (node != null) {
                            // A `FocusTargetModifierNode` that is unattached (`node.isAttached`
                            // false) or in any other state is passed over. Its children are not
                            // searched through the `DelegatingNode` branch,
                            // and the walk moves on to the next node from the stack.
                            if (node is FocusTargetModifierNode) {
                                if (node.node.isAttached) {
                                    when (node.A0()) {
                                        u_2.Active, u_2.ActiveParent, u_2.Captured -> return node
                                        else -> {}
                                    }
                                }
                            } else if ((node.f and 0x400) != 0 && node is DelegatingNode) {
                                var child = node.r
                                var matches = 0
                                while (child != null) {
                                    if ((child.f and 0x400) != 0) {
                                        if (++matches == 1) {
                                            node = child
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector<Modifier.Node>(16)
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(child)
                                        }
                                    }
                                    child = child.i
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            // As in `findActiveFocusNode`, `f_2.f(stack)` supplies the next node.
                            // A null stack result ends the inner loop.
                            node = f_2.f(stack)
                        }
                        break
                    }
                    node = node.i
                }
            }
            return null
        }

        // Available only from API 26. Older devices get null and callers must handle that. On
        // newer ones the id from `t0.d_2.a(view)` is wrapped in a new `M.e_2` on every call.
        @JvmStatic
        fun autofillIdOf(view: View): M.e_2? {
            if (Build.VERSION.SDK_INT >= 26) {
                val id: AutofillId = t0.d_2.a(view)
                return M.e_2(id)
            }
            return null
        }

        // Only `keyCode` feeds the result. Meta state, action and repeat count are ignored, so the
        // down and up events of one physical key give the same value.
        @JvmStatic
        fun keyOf(event: KeyEvent): Long {
            return t_2.f(event.keyCode)
        }

        // Returns how many leading characters of `path` form its root, using the platform
        // `File.separatorChar`. `D0` is called with the separator and a start position, and its
        // result is used as a character index or -1. The result always lies between 0 and
        // `path.length`.
        @JvmStatic
        fun rootLength(path: String): Int {
            val separatorChar = File.separatorChar
            val firstSeparator = path.indexOf(separatorChar, 0, false)
            // A result of 0 means the path begins with a separator. It is one character of root
            // unless the second character is also a separator.
            if (firstSeparator == 0) {
                // UNC path: \\host\share\
                if (path.length > 1 && path[1] == separatorChar) {
                    // Example with results 3 (searching from 2) and then 5 (searching from 4): the
                    // root spans indices 0..5, so 6 is returned. A missing second result returns
                    // the whole length.
                    val hostEnd = path.indexOf(separatorChar, 2, false)
                    if (hostEnd >= 0) {
                        val shareEnd = path.indexOf(separatorChar, hostEnd + 1, false)
                        if (shareEnd >= 0) {
                            return shareEnd + 1
                        }
                        // Only the host part was found after the doubled separator, so the entire
                        // path is treated as root.
                        return path.length
                    }
                }
                // A single leading separator, or a doubled one with nothing found after position
                // 2, gives a root of just that first character.
                return 1
            }
            // A separator right after ':' ends a drive-style root. Example: ':' at index 1 and the
            // separator at 2 return 3.
            if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
                return firstSeparator + 1
            }
            // No separator anywhere, combined with a true `z0(path, ':')` check, makes the whole
            // string root, so nothing is left to split.
            if (firstSeparator == -1 && path.endsWith(':')) {
                return path.length
            }
            // All remaining paths are relative, and their root is empty.
            return 0
        }

        // Returns the text between `selection.min` and `selection.max` of the value's annotated text.
        // Both bounds come from the selection, so an empty selection yields an empty sequence.
        @JvmStatic
        fun selectedText(value: TextFieldValue): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            return text.subSequence(selection.min, selection.max)
        }

        @JvmStatic
        fun textAfterSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // Takes up to `maxChars` characters starting at `selection.max`, clipped at the
            // length of its text. Example: length 20, `max` 15, `maxChars` 10 gives the range 15..20.
            return text.subSequence(selection.max, Math.min(selection.max + maxChars, value.annotatedString.text.length))
        }

        @JvmStatic
        fun textBeforeSelection(value: TextFieldValue, maxChars: Int): AnnotatedString {
            val text = value.annotatedString
            val selection = value.selection
            // Takes up to `maxChars` characters ending at `selection.min`. The start is floored
            // at 0, so `min` 3 with `maxChars` 10 gives the range 0..3.
            return text.subSequence(Math.max(0, selection.min - maxChars), selection.min)
        }

        // Maps the `KeyEvent` action: 0 (`ACTION_DOWN`) becomes 2, 1 (`ACTION_UP`) becomes 1, and
        // any other action becomes 0.
        @JvmStatic
        fun keyEventType(event: KeyEvent): Int {
            val action = event.action
            val type: Int
            if (action != 0) {
                type = if (action != 1) 0 else 1
            } else {
                type = 2
            }
            return type
        }

        // Extracts a 5-bit slice of `hash` starting at bit `shift`, always in 0..31. Example: hash
        // 416 with shift 5 gives 13. For a negative hash the sign bits shifted in are masked away,
        // so the result stays non-negative.
        @JvmStatic
        fun indexSegment(hash: Int, shift: Int): Int {
            return (hash shr shift) and 0x1f
        }

        // Returns `intercepted()` of the continuation when it is an `X2.c_2` and that call gives
        // non-null. Otherwise the same continuation object comes back unchanged.
        @JvmStatic
        fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            var result = continuation
            val continuationImpl: X2.c_2? = if (continuation is X2.c_2) continuation else null
            if (continuationImpl != null) {
                val interceptedContinuation = continuationImpl.intercepted()
                if (interceptedContinuation != null) {
                    result = interceptedContinuation
                }
            }
            return result
        }

        // True only when the `k` coordinator, its `l` node and both `C()` and `B()` on that node
        // are all present and true. Any null link on the way gives false rather than an exception.
        @JvmStatic
        fun isEligibleForFocusSearch(focusTarget: FocusTargetModifierNode): Boolean {
            val coordinator = focusTarget.k
            if (coordinator != null) {
                val layoutNode = coordinator.l
                if (layoutNode != null) {
                    if (layoutNode.isPlaced) {
                        val currentCoordinator = focusTarget.k
                        if (currentCoordinator != null) {
                            val currentLayoutNode = currentCoordinator.l
                            if (currentLayoutNode != null && currentLayoutNode.isAttached) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        // An offset counts as finite only if both unpacked components, `Z.c_2.d` and `Z.c_2.e`,
        // are neither infinite nor NaN. The x test runs first and short-circuits the y read.
        @JvmStatic
        fun isFiniteOffset(offset: Long): Boolean {
            val x = Z.c_2.d(offset)
            if (!x.isInfinite() && !x.isNaN()) {
                val y = Z.c_2.e(offset)
                if (!y.isInfinite() && !y.isNaN()) {
                    return true
                }
            }
            return false
        }

        // Compares the packed `Long` with the constant `Z.c_2.d` bit for bit, so any other bit
        // pattern, including NaN components, counts as specified.
        @JvmStatic
        fun isSpecifiedOffset(offset: Long): Boolean {
            return offset != Z.c_2.d
        }

        // Reads a big-endian table directory from the mapped buffer and finds the table whose tag
        // matches a fixed constant. Inside that table it finds the first group entry with one of
        // two accepted tags, and then switches to little-endian to locate the root and its vtable
        // in that data block. Every failure path, including a count above 100, ends in
        // `IOException`.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedBuffer: MappedByteBuffer): l1.b_2 {
            // Works on a duplicate, so the caller's buffer keeps its own position and byte order
            // while this method skips around and switches order.
            val buffer = mappedBuffer.duplicate()
            // Each position skip below goes through the `Buffer` type, so `position(int)` resolves
            // to the method declared on `Buffer` instead of a `ByteBuffer` override.
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            // Masking with `0xffff` reads the count as unsigned, so a raw short of -1 becomes
            // 65535 and is then rejected by the limit of 100.
            val tableCount = buffer.getShort().toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            var groupIndex = 0
            var tableIndex = 0
            var metaOffset: Long
            // Look for the "meta" table in the font's table directory
            while (true) {
                if (tableIndex >= tableCount) {
                    // -1 marks "not found" and is what stops the metadata branch below from
                    // running. The loop reads at most `tableCount` 16-byte records: tag, 4 skipped
                    // bytes, offset, and 4 more skipped bytes.
                    metaOffset = -1L
                    break
                }
                val tag = buffer.getInt()
                (buffer as Buffer).position(buffer.position() + 4)
                // The offset is widened unsigned, so a raw int of -16 becomes 4294967280 instead
                // of a negative position.
                metaOffset = buffer.getInt().toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                // A record whose tag equals the constant stops the scan with `metaOffset` still
                // holding that record's offset.
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The skip is computed relative to the current position, so after it the buffer
                // sits exactly at `metaOffset`. `toInt()` limits usable offsets to the `Int`
                // range.
                val skip = (metaOffset - buffer.position()).toInt()
                (buffer as Buffer).position(buffer.position() + skip)
                (buffer as Buffer).position(buffer.position() + 12)
                // The group count is read unsigned like the offsets. It is taken after skipping 12
                // bytes from the table start.
                val groupCount = buffer.getInt().toLong() and 0xffffffffL
                // Find the emoji metadata entry inside the meta table
                while (groupIndex < groupCount) {
                    val groupTag = buffer.getInt()
                    val dataOffset = buffer.getInt().toLong() and 0xffffffffL
                    // The third int of each 12-byte group entry is read only to step past it.
                    buffer.getInt()
                    // Groups whose tag is neither accepted constant are skipped. The first group
                    // that matches wins, and later ones are never read.
                    if (1164798569 != groupTag && 1701669481 != groupTag) {
                        groupIndex++
                        continue
                    }
                    (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                    val metadata = l1.b_2()
                    // The data block is read little-endian from here on, while everything before
                    // it was big-endian. The absolute `getInt` and `getShort` calls below do not
                    // move the position.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    // The root offset is relative to where it is stored. Example: at position 1000
                    // an int of 12 puts the table at 1012, an int of 8 stored at 1012 puts the
                    // vtable at 1004, and the short at 1004 goes into field `f`.
                    val rootOffset = buffer.getInt(buffer.position())
                    val tablePosition = buffer.position() + rootOffset
                    metadata.g = buffer
                    metadata.d = tablePosition
                    val vtablePosition = tablePosition - buffer.getInt(tablePosition)
                    metadata.e = vtablePosition
                    metadata.f = (metadata.g as ByteBuffer).getShort(vtablePosition).toInt()
                    return metadata
                }
            }
            // Reached both when no table record matched and when the table held no accepted group
            // entry.
            throw IOException("Cannot read metadata.")
        }

        // Looks up the value of local `b` through the composer and casts it to `Context`, so
        // whatever provides that local must be a `Context` or this throws `ClassCastException`.
        @JvmStatic
        fun resources(composer: Composer): Resources {
            composer.consume(LocalConfiguration)
            return (composer.consume(LocalContext) as Context).resources
        }

        // Resolves a serializer for `type`. It takes the root class from `d0_2.g` and nullability
        // from `isMarkedNullable`, consults a cache split by nullability and by whether there are type
        // arguments, and only on a miss builds one from the argument serializers. A built
        // serializer is wrapped by `Serializers.nullable` when the type is nullable.
        @JvmStatic
        fun serializerForType(module: y3.b_2, type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<*>? {
            val rootClass = d0_2.g(type)
            val isNullable = type.isMarkedNullable
            val typeArguments: Iterable<*> = type.arguments
            val argumentTypes = ArrayList<Any?>(p_2.s0(typeArguments, 10))
            val iterator = typeArguments.iterator()
            val noSerializer: KSerializer<*>? = null
            // Collects each argument's type; a star projection has none and is refused.
            while (iterator.hasNext()) {
                argumentTypes.add((iterator.next() as kotlin.reflect.KTypeProjection).type
                    ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type"))
            }
            // Every type takes this path once its arguments are collected. No-argument lookups use
            // caches `a` and `b`, and those with arguments use `c` and `d`.
            if (!iterator.hasNext()) {
                val cachedSerializer: KSerializer<*>?
                if (argumentTypes.isEmpty()) {
                    if (!isNullable) {
                        cachedSerializer = r3.k_2.a.a(rootClass)
                    } else {
                        cachedSerializer = r3.k_2.b.a(rootClass)
                    }
                } else {
                    val cached: Any?
                    if (!isNullable) {
                        cached = r3.k_2.c.b(rootClass, argumentTypes)
                    } else {
                        cached = r3.k_2.d.b(rootClass, argumentTypes)
                    }
                    // A cached entry that is an `l_2`, the failure wrapper produced by
                    // `createFailure`, counts as a miss rather than a serializer.
                    cachedSerializer = (if (cached is l_2) null else cached) as KSerializer<*>?
                }
                // A cache hit returns at once, and nullability is already covered because the
                // nullable caches were used.
                if (cachedSerializer != null) {
                    return cachedSerializer
                }
                val builtSerializer: KSerializer<*>?
                if (argumentTypes.isEmpty()) {
                    y3.b_2.a(module, rootClass)
                    builtSerializer = null
                } else {
                    // If the argument serializers cannot be resolved by `c0` (null result), the
                    // method gives up with null instead of building a partial serializer.
                    val argumentSerializers = bridge.Serializers.serializersForParameters(module.module, argumentTypes, failOnMissingTypeArgSerializer) ?: return null
                    builtSerializer = bridge.Serializers.parametrizedSerializerOrNull(rootClass, argumentSerializers, b0_2(4, argumentTypes))
                }
                // Null reaches the caller whenever nothing was built. With no type arguments that
                // is always the case after the `y3.b_2.a` call.
                return if (builtSerializer != null) (if (isNullable) bridge.Serializers.nullable(builtSerializer) else builtSerializer) else noSerializer
            }
            // Not reached: the loop above has taken every argument.
            if (iterator.next() == null) {
                Intrinsics.checkNotNullParameter(null, "<this>")
                throw NullPointerException()
            }
            throw ClassCastException()
        }

        // Adds a foreground colour span over `start..end` unless the colour equals `r_2.g_2`, in
        // which case the spannable is left untouched.
        @JvmStatic
        fun setForegroundColor(spannable: Spannable, color: Long, start: Int, end: Int) {
            if (color != r_2.g_2) {
                spannable.setSpan(ForegroundColorSpan(n_2.C(color)), start, end, 33)
            }
        }

        // Adds a size span depending on the unit that `J0.n_2.b` extracts from `fontSize`. Unit
        // value `1 shl 32` gives an `AbsoluteSizeSpan` in pixels computed through `density.O` and
        // `roundToInt()`. Unit value `2 shl 32` gives a `RelativeSizeSpan` from `J0.n_2.c`. Any other
        // unit adds nothing.
        @JvmStatic
        fun setFontSize(spannable: Spannable, fontSize: Long, density: J0.b_2, start: Int, end: Int) {
            val unitType = J0.n_2.b(fontSize)
            if (J0.o_2.a(unitType, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(density.O(fontSize).roundToInt(), false), start, end, 33)
            } else if (J0.o_2.a(unitType, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(J0.n_2.c(fontSize)), start, end, 33)
            }
        }

        // Reduces both radius components, `Z.a_2.b` and `Z.a_2.c`, by `inset`, never below zero.
        // Example: radius (8, 4) with inset 6 becomes (2, 0).
        @JvmStatic
        fun shrinkCornerRadius(inset: Float, radius: Long): Long {
            return androidx.compose.ui.util.packFloats(Math.max(0.0f, Z.a_2.b(radius) - inset), Math.max(0.0f, Z.a_2.c(radius) - inset))
        }

        // Shows content for each state of `transition`. A list of currently visible states is kept
        // in which a new target replaces the entry with the same `contentKey` or is appended. One
        // content lambda is kept per visible state, and an optional size animation comes from the
        // transform that `transitionSpec` returns. The children are laid out in one layout node
        // that uses the `r.g` measure policy.
        @JvmStatic
        fun AnimatedContent(
            transition: Transition<*>,
            modifier: Modifier,
            transitionSpec: Function1<Any?, Any?>,
            contentAlignment: Alignment,
            contentKey: Function1<Any?, Any?>,
            content: ComposableLambda,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-114689412)
            var dirty: Int
            // Dirty bits use three bits per parameter, at `0xe` for transition, `0x70` for
            // modifier, `0x380` for transitionSpec and so on. A slot the caller left at zero is
            // filled by checking the argument, giving 4 when the check reports a change and 2
            // otherwise, shifted into that slot. A non-zero slot is trusted as passed.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(transition)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changedInstance(transitionSpec)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(contentAlignment)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(contentKey)) 16384 else 8192)
            }
            // The content slot is folded in separately, and the combined value is used for the
            // skip test.
            val dirtyAll = if ((0x70000 and changed) == 0) dirty or (if (composer.changedInstance(content)) 131072 else 65536) else dirty
            // 74898 is 2+16+128+1024+8192+65536, the no-change value of all six slots. Only when
            // the bits picked by `0x5b6db` equal it and `skipping` is true does the function call `skipToGroupEnd()`
            // instead of emitting.
            if ((dirtyAll and 0x5b6db) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.consume(LocalLayoutDirection) as LayoutDirection
                composer.startReplaceableGroup(1157296644)
                val transitionChanged = composer.changed(transition)
                var rememberedScope = composer.rememberedValue()
                val empty = Composer.Empty
                // The scope object is rebuilt whenever `transition` changes identity. The list and
                // map below share the same key, so all three reset together.
                if (transitionChanged || rememberedScope === empty) {
                    rememberedScope = r.l_2(transition, contentAlignment)
                    composer.updateRememberedValue(rememberedScope)
                }
                composer.endReplaceableGroup()
                val transitionScope = rememberedScope as AnimatedContentTransitionScope<*>
                composer.startReplaceableGroup(1157296644)
                val statesChanged = composer.changed(transition)
                var rememberedStates = composer.rememberedValue()
                // The visible-state list starts out holding only the current state
                // `transition.currentState`.
                if (statesChanged || rememberedStates === empty) {
                    val initialStates = arrayOf<Any?>(transition.currentState)
                    val stateList = SnapshotStateList<Any?>()
                    rememberedStates = stateList
                    stateList.addAll(initialStates.asList())
                    composer.updateRememberedValue(rememberedStates)
                }
                composer.endReplaceableGroup()
                val currentlyVisible = rememberedStates as SnapshotStateList<Any?>
                composer.startReplaceableGroup(1157296644)
                val contentsChanged = composer.changed(transition)
                var rememberedContents = composer.rememberedValue()
                if (contentsChanged || rememberedContents === empty) {
                    rememberedContents = LinkedHashMap<Any?, Any?>()
                    composer.updateRememberedValue(rememberedContents)
                }
                composer.endReplaceableGroup()
                val contentMap = rememberedContents as MutableMap<Any?, Any?>
                // Ensures the current state is always visible. If it dropped out, the list
                // restarts with just that state.
                if (!currentlyVisible.contains(transition.currentState)) {
                    currentlyVisible.clear()
                    currentlyVisible.add(transition.currentState)
                }
                val currentState = transition.currentState
                val targetState = transition.c
                // Once the transition has settled on its target, extra entries are trimmed, the
                // list collapses to the single current state, and the alignment is written into
                // the scope.
                if (currentState == targetState.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible[0] != transition.currentState) {
                        currentlyVisible.clear()
                        currentlyVisible.add(transition.currentState)
                    }
                    if (contentMap.size != 1 || contentMap.containsKey(transition.currentState)) {
                        contentMap.clear()
                    }
                    transitionScope.b = contentAlignment
                }
                // A new target that is not yet visible gets a slot. Example: visible [A] and
                // target B with a different key gives [A, B], while the same key as A gives [B].
                if (transition.currentState != targetState.value && !currentlyVisible.contains(targetState.value)) {
                    val iterator = currentlyVisible.listIterator()
                    var index = 0
                    // Replace the entry with the same content key, or append the new target state
                    while (true) {
                        val stateIterator = iterator as MutableListIterator<*>
                        if (!stateIterator.hasNext()) {
                            index = -1
                            break
                        }
                        if (contentKey.invoke(stateIterator.next()) == contentKey.invoke(targetState.value)) {
                            break
                        }
                        index++
                    }
                    // -1 means no entry shared the target's key, so the target is appended.
                    // Otherwise it overwrites that entry in place.
                    if (index == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible.set(index, targetState.value)
                    }
                }
                // Content lambdas are rebuilt for every visible state whenever the map is missing
                // either the target or the current state. Existing entries are not reused
                // piecemeal.
                if (!contentMap.containsKey(targetState.value) || !contentMap.containsKey(transition.currentState)) {
                    contentMap.clear()
                    val size = currentlyVisible.size
                    var index = 0
                    while (index < size) {
                        val stateForContent = currentlyVisible[index]
                        contentMap.put(
                            stateForContent,
                            composableLambda(composer, 885640742, true, r.d_2(transition, stateForContent, transitionSpec, transitionScope, currentlyVisible, content)),
                        )
                        index++
                    }
                }
                // The transform from `transitionSpec` is recomputed only when the segment or the
                // scope changes, so the spec is not called on every recomposition.
                val segment = transition.segment
                composer.startReplaceableGroup(511388516)
                val scopeChanged = composer.changed(transitionScope)
                val segmentChanged = composer.changed(segment) or scopeChanged
                var rememberedTransform = composer.rememberedValue()
                if (segmentChanged || rememberedTransform === empty) {
                    rememberedTransform = transitionSpec.invoke(transitionScope) as ContentTransform
                    composer.updateRememberedValue(rememberedTransform)
                }
                composer.endReplaceableGroup()
                val contentTransform = rememberedTransform as ContentTransform
                composer.startReplaceableGroup(93755870)
                composer.startReplaceableGroup(1157296644)
                val animatingChanged = composer.changed(transitionScope)
                var rememberedAnimating = composer.rememberedValue()
                // The size-animation flag survives recompositions and is reset only when the scope
                // changes.
                if (animatingChanged || rememberedAnimating === empty) {
                    rememberedAnimating = mutableStateOf(false, structuralEqualityPolicy())
                    composer.updateRememberedValue(rememberedAnimating)
                }
                composer.endReplaceableGroup()
                val shouldAnimateSize = rememberedAnimating as MutableState<Any?>
                val sizeTransform = q_2.F(contentTransform.sizeTransform, composer)
                val scopeTransition = transitionScope.a
                // The flag turns off when the scope's transition is at rest, and on while it runs
                // with a non-null size transform. It keeps its previous value while running
                // without one.
                if (scopeTransition.currentState == scopeTransition.c.value) {
                    shouldAnimateSize.value = false
                } else if (sizeTransform.value != null) {
                    shouldAnimateSize.value = true
                }
                // Without size animation the modifier stays `Modifier` and adds nothing to
                // `modifier`.
                val animateSize = shouldAnimateSize.value as Boolean
                var sizeModifier: Modifier = Modifier
                if (animateSize) {
                    val sizeAnimation = s.d_2.f(scopeTransition, IntSize.VectorConverter, null, composer, 2)
                    composer.startReplaceableGroup(1157296644)
                    val animationChanged = composer.changed(sizeAnimation)
                    var rememberedModifier = composer.rememberedValue()
                    // When the transform is null or its `clip` flag is true, `clipToBounds()` is applied
                    // before the size part. The combined modifier is stored and reused until
                    // `sizeAnimation` changes.
                    if (animationChanged || rememberedModifier === empty) {
                        val transform = sizeTransform.value as SizeTransform?
                        if (transform == null || transform.clip) {
                            sizeModifier = sizeModifier.clipToBounds()
                        }
                        rememberedModifier = sizeModifier.then(r.k_2(transitionScope, sizeAnimation, sizeTransform))
                        composer.updateRememberedValue(rememberedModifier)
                    }
                    composer.endReplaceableGroup()
                    sizeModifier = rememberedModifier as Modifier
                }
                composer.endReplaceableGroup()
                val contentModifier = modifier.then(sizeModifier)
                composer.startReplaceableGroup(-492369756)
                var rememberedPolicy = composer.rememberedValue()
                if (rememberedPolicy === empty) {
                    rememberedPolicy = r.g(transitionScope)
                    composer.updateRememberedValue(rememberedPolicy)
                }
                composer.endReplaceableGroup()
                val measurePolicy = rememberedPolicy as MeasurePolicy
                // This layout-node sequence recurs in every composable below. Read the key hash
                // and locals, call `createNode(constructor)` when `inserting` is true or `useNode()` otherwise, then set
                // the measure policy and locals, and write the key hash only when `inserting` is true or
                // the stored hash differs. Changing one copy without the others is easy to miss.
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val constructor = NodeOps.create
                val skippableContent = Materializers.materializerOf(contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.set(composer, NodeOps.setMeasurePolicy, measurePolicy)
                NodeUpdaters.set(composer, NodeOps.setLocals, locals)
                val setCompositeKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                NodeHelpers.materialize(0, skippableContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                composer.startReplaceableGroup(-441506448)
                val size = currentlyVisible.size
                // Each visible state is composed inside a group opened with `startMovableGroup` and keyed by
                // `contentKey(state)`. A state missing from `contentMap` draws nothing.
                for (index in 0 until size) {
                    val stateForContent = currentlyVisible[index]
                    composer.startMovableGroup(-1739558576, contentKey.invoke(stateForContent))
                    val stateContent = contentMap[stateForContent] as Function2<Any?, Any?, Any?>?
                    if (stateContent != null) {
                        stateContent.invoke(composer, 0)
                    }
                    composer.endReplaceableGroup()
                }
                NodeHelpers.finishNode(composer, false, false, true, false)
            }
            // The restart lambda receives the original arguments and `changed`, not the computed
            // dirty bits.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(AnimatedContentRestart(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed))
            }
        }

        // Throws the throwable held in `d` when `value` is the `l_2` wrapper made by
        // `createFailure`. Any other value, null included, returns normally.
        @JvmStatic
        fun throwOnFailure(value: Any?) {
            if (value is l_2) {
                throw value.d
            }
        }

        // Shows one country's servers: a header row with the flag for `countryCode` and a server
        // count, then a grid tagged "city_grid". Its items come from `CityGridContent` with the model, a
        // focus requester and `onCityClick`.
        @JvmStatic
        fun CityList(model: ParentRecyclerModel, onCityClick: CityClickAction, modifier: Modifier, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1411789904)
            composer.startReplaceableGroup(-492369756)
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The focus requester is created once through `C.o_2.j` and reused afterwards.
            val requesterValue = if (remembered === empty) C.o_2.j(composer) else remembered
            composer.endReplaceableGroup()
            val focusRequester = requesterValue as FocusRequester
            val countryCode = model.countryCode
            composer.startReplaceableGroup(1157296644)
            val requesterChanged = composer.changed(focusRequester)
            var rememberedEffect = composer.rememberedValue()
            // The effect object is rebuilt only when the requester changes. `J_2.b` receives it
            // keyed on `countryCode`, so switching country passes a new key with the same effect
            // object.
            if (requesterChanged || rememberedEffect === empty) {
                rememberedEffect = bridge.effectBlock { requestInitialFocus(focusRequester) }
                composer.updateRememberedValue(rememberedEffect)
            }
            composer.endReplaceableGroup()
            J_2.b(composer, rememberedEffect as Function2<*, *, *>, countryCode)
            // The column fills the full width (fraction 1.0) and spaces its header and grid 10
            // apart. The header row reuses the same spacing.
            val columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            val spacing = 10f
            val columnArrangement = Arrangement.spacedBy(spacing.dp)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val constructor = NodeOps.create
            val columnContent = Materializers.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            NodeUpdaters.set(composer, setMeasurePolicy, columnPolicy)
            val setLocals = NodeOps.setLocals
            NodeUpdaters.set(composer, setLocals, columnLocals)
            val setCompositeKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, columnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val centerVertically = Alignment.CenterVertically
            val rowArrangement = Arrangement.spacedBy(spacing.dp)
            val rowModifier = androidx.compose.foundation.layout.b_2.j(Modifier, Dimens.rowPadding.value, 0.0f, 0.0f, 14)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = Materializers.materializerOf(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, rowPolicy)
            NodeUpdaters.set(composer, setLocals, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, rowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            composer.run { app.servers.CountryFlag(model) }
            val serverCount = model.cityList.size
            // Only a count of exactly 1 is singular. 0 reads "0 servers".
            val serverLabel = if (serverCount == 1) "1 server" else "$serverCount servers"
            val labelStyle = AppTypography.label
            Texts.Text(serverLabel, null, ColorSchemeProvider.currentColorScheme().mutedTextBits, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0,
                1572864, 65530)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val gridCells = GridCells.Fixed(3)
            // The test tags "city_grid" here and "country_grid" in `CountryGrid` tell the two
            // grids apart, and both use 4 padding and spacing with a vertical spacing of 2.
            val gridModifier = q0.K_2.z(androidx.compose.foundation.layout.c_2.c, "city_grid")
            val gridSpacing = 4f
            val contentPadding = androidx.compose.foundation.layout.b_2.a(1, gridSpacing)
            val horizontalArrangement = Arrangement.spacedBy(gridSpacing.dp)
            x.u_2.a(gridCells, gridModifier, null, contentPadding, false, Arrangement.spacedBy(2f.dp), horizontalArrangement, null, false,
                CityGridContent(model, focusRequester, onCityClick), composer, 1772592, 404)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CityListRestart(model, onCityClick, modifier, changed, 9))
            }
        }

        // Splits a file path into its root `File` and a list of `File` segments. Example with '/'
        // as separator: "/a/b" gets root length 1 (0 from `D0` and no second separator), so the
        // root is "/" and "a/b" goes to `T0`.
        @JvmStatic
        fun toFilePathComponents(file: File): c3.a_2 {
            val path = file.path
            val rootEnd = rootLength(path)
            val root = path.substring(0, rootEnd)
            val subPath = path.substring(rootEnd)
            val segments: List<*>
            // A path that is all root, or empty, gets the shared empty list `emptyList()` rather than
            // a new list.
            if (subPath.length == 0) {
                segments = emptyList<Nothing>()
            } else {
                val parts: Iterable<String> = subPath.split(File.separatorChar)
                val files = ArrayList<File>(p_2.s0(parts, 10))
                for (part in parts) {
                    files.add(File(part))
                }
                segments = files
            }
            // The root becomes a `File` even when it is the empty string, as it is for relative
            // paths.
            return c3.a_2(File(root), segments)
        }

        // Shows the country grid over an optional centred message inside a full-width box. Items,
        // focus requesters and the click callback are passed through `CountryGridContent` to the grid, so
        // `LocationsScreen` controls all item behaviour.
        @JvmStatic
        fun CountryGrid(
            items: List<*>,
            message: String?,
            searchFocusRequester: FocusRequester,
            refreshFocusRequester: FocusRequester,
            gridState: LazyGridState,
            focusRequesterFor: FocusRequesterLookup,
            onCountryClick: Function1<*, *>,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-930511924)
            val boxModifier = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val constructor = NodeOps.create
            val boxContent = Materializers.materializerOf(boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, NodeOps.setMeasurePolicy, boxPolicy)
            NodeUpdaters.set(composer, NodeOps.setLocals, locals)
            val setCompositeKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, boxContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            composer.startReplaceableGroup(1608444212)
            // The message is drawn only when non-null. `(changed shr 3) and 0xe` moves the
            // caller's dirty bits for `message` (slot 1) into the text's first slot.
            if (message != null) {
                val messageStyle = AppTypography.body
                val messageColor = ColorSchemeProvider.currentColorScheme().mutedTextBits
                Texts.Text(message, boxScope.a(Modifier, Alignment.Center), messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageStyle, composer, (changed shr 3) and 0xe, 1572864, 65528)
            }
            composer.endReplaceableGroup()
            val gridCells = GridCells.Fixed(3)
            val gridModifier = q0.K_2.z(androidx.compose.foundation.layout.c_2.c, "country_grid")
            val gridSpacing = 4f
            val contentPadding = androidx.compose.foundation.layout.b_2.a(1, gridSpacing)
            val horizontalArrangement = Arrangement.spacedBy(gridSpacing.dp)
            // `(changed shr 6) and 0x380` moves the dirty bits of `gridState` from slot 4 into
            // slot 2, which is where the grid call takes its state argument.
            x.u_2.a(gridCells, gridModifier, gridState, contentPadding, false, Arrangement.spacedBy(2f.dp), horizontalArrangement, null, false,
                CountryGridContent(items, focusRequesterFor, refreshFocusRequester, searchFocusRequester, onCountryClick), composer,
                ((changed shr 6) and 0x380) or 0x1b0c30, 400)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Restarting passes all arguments back unchanged, so `CountryGrid` can recompose on
            // its own without `LocationsScreen`.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(CountryGridRestart(items, message, searchFocusRequester, refreshFocusRequester, gridState, focusRequesterFor, onCountryClick,
                    modifier, changed))
            }
        }

        // Names a direction value. 1..5 map to "Ltr", "Rtl", "Content", "ContentOrLtr" and
        // "ContentOrRtl", `Int.MIN_VALUE` maps to "Unspecified", and every other integer, 0 and 6
        // included, gives "Invalid".
        @JvmStatic
        fun textDirectionName(value: Int): String {
            return if (isSameTextDirection(value, 1)) "Ltr"
            else if (isSameTextDirection(value, 2)) "Rtl"
            else if (isSameTextDirection(value, 3)) "Content"
            else if (isSameTextDirection(value, 4)) "ContentOrLtr"
            else if (isSameTextDirection(value, 5)) "ContentOrRtl"
            else if (isSameTextDirection(value, Int.MIN_VALUE)) "Unspecified" else "Invalid"
        }

        // Builds a density object from the display density and the configured font scale, plus a
        // font-scale converter.
        @JvmStatic
        fun densityOf(context: Context): J0.d_2 {
            val fontScale = context.resources.configuration.fontScale
            var converter: FontScaleConverter?
            if (J0.h_2.a.value as Boolean) {
                // When `J0.h_2.a` holds true, the converter is always a fresh `J0.m_2` and the
                // `FontScaleConverterFactory` lookup is never tried.
                converter = J0.m_2(fontScale)
            } else {
                // Otherwise the converter from `FontScaleConverterFactory.forScale` is preferred, and
                // `J0.m_2` covers scales for which that lookup returns null.
                converter = FontScaleConverterFactory.forScale(fontScale)
                if (converter == null) {
                    converter = J0.m_2(fontScale)
                }
            }
            return J0.d_2(context.resources.displayMetrics.density, fontScale, converter)
        }

        // Maps the bounds from `W_2.e` through `coordinates.h`. Only the top-left (`a`, `b`) and
        // bottom-right (`c`, `d`) corners are mapped, and the result rectangle is built from their
        // unpacked x and y values.
        @JvmStatic
        fun boundsInWindow(coordinates: n0.r_2): Z.d_2 {
            val bounds = W_2.e(coordinates)
            // `offsetOf` packs each corner into the `Long` form that `h` takes, and
            // `Z.c_2.d`/`Z.c_2.e` unpack the mapped results.
            val topLeft = coordinates.h(offsetOf(bounds.a, bounds.b))
            val bottomRight = coordinates.h(offsetOf(bounds.c, bounds.d))
            return Z.d_2(Z.c_2.d(topLeft), Z.c_2.e(topLeft), Z.c_2.d(bottomRight), Z.c_2.e(bottomRight))
        }

        // Shows the forgot-password form. It collects `forgotPasswordResult` as state, holds the
        // email, error and offline flags, and reacts to the latest result during composition. The
        // form body, `AuthScaffoldContent`, receives all those holders so it can submit through
        // `submitForgotPassword`.
        @JvmStatic
        fun ForgotPasswordScreen(navigationActions: LoginNavigator, model: LoginViewModel, composer: Composer, changed: Int) {
            composer.startRestartGroup(783892712)
            val activity = composer.consume(LocalContext) as MainActivity
            val resetState = q_2.q(model.forgotPasswordResult, composer)
            // The email holder comes from `rememberSaveable` with no keys and the initial value
            // `StateInitializer.emptyStateD`. The error and offline holders below start at null and false.
            val email = bridge.Saveables.rememberSaveable(arrayOf<Any>(), null, app.login.StateInitializer.emptyStateD, composer, 6) as MutableState<Any?>
            composer.startReplaceableGroup(-492369756)
            var rememberedError = composer.rememberedValue()
            val empty = Composer.Empty
            val policy = structuralEqualityPolicy<Any?>()
            if (rememberedError === empty) {
                rememberedError = mutableStateOf(null, policy)
                composer.updateRememberedValue(rememberedError)
            }
            composer.endReplaceableGroup()
            val errorMessage = rememberedError as MutableState<Any?>
            composer.startReplaceableGroup(-492369756)
            var rememberedOffline = composer.rememberedValue()
            if (rememberedOffline === empty) {
                rememberedOffline = mutableStateOf(false, policy)
                composer.updateRememberedValue(rememberedOffline)
            }
            composer.endReplaceableGroup()
            val showNoInternet = rememberedOffline as MutableState<Any?>
            composer.startReplaceableGroup(-492369756)
            val rememberedRequester = composer.rememberedValue()
            val requesterValue = if (rememberedRequester === empty) C.o_2.j(composer) else rememberedRequester
            composer.endReplaceableGroup()
            val focusRequester = requesterValue as FocusRequester
            val unit = Unit
            composer.startReplaceableGroup(1157296644)
            val requesterChanged = composer.changed(focusRequester)
            var rememberedEffect = composer.rememberedValue()
            if (requesterChanged || rememberedEffect === empty) {
                rememberedEffect = bridge.effectBlock { requestInitialFocus(focusRequester) }
                composer.updateRememberedValue(rememberedEffect)
            }
            composer.endReplaceableGroup()
            // The focus effect is registered with the constant key `Unit`, and the effect
            // object only changes when the requester does.
            J_2.b(composer, rememberedEffect as Function2<*, *, *>, unit)
            val result = resetState.value as ApiResult<*>?
            val resultFlow = model.mutableForgotPasswordResult
            // An `Error` result copies its `error` text into the message and resets the flow to
            // `None`, so the same error is not processed again on the next recomposition.
            if (result is ApiResult.Error) {
                errorMessage.value = result.error.toString()
                resultFlow.value = ApiResult.None()
            } else if (result is ApiResult.Success) {
                val navOptions = NavigateOptionsLambda.forgotPasswordSuccessOptions
                navigationActions.navController.navigate("forgetpasssucess", navOptions)
                resultFlow.value = ApiResult.None()
            }
            // The loading indicator follows only the `Loading` variant, and every other result
            // hides it.
            val isLoading = resetState.value as ApiResult<*>? is ApiResult.Loading
            val error = errorMessage.value as String?
            val noInternet = showNoInternet.value as Boolean
            composer.startReplaceableGroup(1157296644)
            val dialogChanged = composer.changed(showNoInternet)
            var rememberedDismiss = composer.rememberedValue()
            if (dialogChanged || rememberedDismiss === empty) {
                rememberedDismiss = DialogDismissAction(showNoInternet, 3)
                composer.updateRememberedValue(rememberedDismiss)
            }
            composer.endReplaceableGroup()
            // The screen shell gets the title, loading flag, error text and offline flag. The dismiss
            // lambda `DialogDismissAction(showNoInternet, 3)` is rebuilt only when that holder changes.
            auth.AuthScreens.AuthScaffold("Forgot Password", isLoading, error, noInternet, rememberedDismiss as Function0<*>,
                composableLambda(composer, 1340547400, true, app.login.AuthScaffoldContent(email as androidx.compose.runtime.MutableState<String>, focusRequester, activity,
                    model, errorMessage as androidx.compose.runtime.MutableState<String>, showNoInternet as androidx.compose.runtime.MutableState<String>, navigationActions)),
                composer, 196614, 0)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(app.login.ScreenDispatcher(navigationActions, model, changed, 2))
            }
        }

        // Shows the connection dashboard: a left column with the connect control, status rows and
        // the main button, and a right column with server details. It reads server, status, speed
        // and IP flows from the two view models and starts several effects. Both connect actions
        // go through `ActivityActionLambda` with the same state holders.
        @JvmStatic
        fun HomeScreen(
            navigationActions: LoginNavigator,
            mainViewModel: MainViewModel,
            model: LoginViewModel,
            justLoggedIn: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1999139538)
            val localContext = LocalContext
            val context = composer.consume(localContext) as Context
            val activity = composer.consume(localContext) as MainActivity
            // `selectedServer` and `connectionStatus` are collected here and collected again
            // inside the following group. The first pair is what the effects and actions receive.
            val selectedServerFlow = mainViewModel.selectedServer
            val selectedServer = q_2.q(selectedServerFlow, composer)
            val connectionStatusFlow = mainViewModel.connectionStatus
            val connectionStatus = q_2.q(connectionStatusFlow, composer)
            composer.startReplaceableGroup(-492369756)
            var rememberedPreferences = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedPreferences === empty) {
                rememberedPreferences = mutableStateOf(null, structuralEqualityPolicy())
                composer.updateRememberedValue(rememberedPreferences)
            }
            composer.endReplaceableGroup()
            // Preferences start as null and are filled later by the effect launched with `loadPreferences`.
            // Until then `toggleConnection` sees no user type or status.
            val preferences = rememberedPreferences as MutableState<Any?>
            composer.startReplaceableGroup(1321087469)
            val serverState = q_2.q(selectedServerFlow, composer)
            val statusState = q_2.q(connectionStatusFlow, composer)
            val downloadSpeed = q_2.q(mainViewModel.downloadSpeed, composer)
            val uploadSpeed = q_2.q(mainViewModel.uploadSpeed, composer)
            val vpnIp = q_2.q(model.vpnIpAddress, composer)
            val deviceIp = q_2.q(model.deviceIpAddress, composer)
            composer.startReplaceableGroup(-492369756)
            var rememberedProtocol = composer.rememberedValue()
            if (rememberedProtocol === empty) {
                rememberedProtocol = mutableIntStateOf(0)
                composer.updateRememberedValue(rememberedProtocol)
            }
            composer.endReplaceableGroup()
            // The protocol setting starts at 0. The effect started with `syncSelectedProtocol` receives this
            // holder and the main view model.
            val protocolPreference = rememberedProtocol as MutableIntState
            val unit = Unit
            J_2.b(composer, bridge.effectBlock { app.main.syncSelectedProtocol(protocolPreference, mainViewModel) }, unit)
            val isConnected: Boolean
            // Only the exact `CONNECTED` and `CONNECTING` states count. Every other status value
            // is treated as disconnected for the text, colours and button.
            if ((statusState.value as VpnStatus).state == ConnectionState.CONNECTED) {
                isConnected = true
            } else {
                isConnected = false
            }
            val isConnecting: Boolean
            if ((statusState.value as VpnStatus).state == ConnectionState.CONNECTING) {
                isConnecting = true
            } else {
                isConnecting = false
            }
            val protocolSetting = protocolPreference.intValue
            val serverType = (serverState.value as IpBundle).type
            // 1 forces Shadowsocks, 2 forces OpenConnect, otherwise the server type decides
            val protocolName = if (protocolSetting != 1 && (protocolSetting == 2 || serverType == 3)) "OpenConnect" else "Shadowsocks"
            val statusText: String
            if (isConnected) {
                statusText = "Connected"
            } else if (isConnecting) {
                statusText = "Connecting"
            } else {
                statusText = "Not Connected"
            }
            // The status colour is `m` of the palette when connected and `s` otherwise. Connecting
            // therefore shares the disconnected colour.
            val statusColor = if (isConnected) ColorSchemeProvider.currentColorScheme().connectedBits else ColorSchemeProvider.currentColorScheme().strongTextBits
            val placeholder = "-"
            val serverName: String
            // The server name is shown only while connected. A null name becomes "" and is then
            // replaced by "-" whenever it is blank.
            if (isConnected) {
                var ipName = (serverState.value as IpBundle).ipName
                if (ipName == null) {
                    ipName = ""
                }
                serverName = if (ipName.isBlank()) "-" else ipName
            } else {
                serverName = "-"
            }
            // Speeds fall back to "- Mbps" when not connected or when the collected text is
            // blank.
            val download = if (isConnected && !(downloadSpeed.value as String).isBlank()) downloadSpeed.value as String else "- Mbps"
            val upload = if (isConnected && !(uploadSpeed.value as String).isBlank()) uploadSpeed.value as String else "- Mbps"
            val ipText: String
            // Connected shows the VPN address, or "Checking" while it is blank. Disconnected
            // shows the device address, or "-".
            if (isConnected) {
                val value = vpnIp.value as String
                ipText = if (value.isBlank()) "Checking" else value
            } else {
                val value = deviceIp.value as String
                ipText = if (!value.isBlank()) value else placeholder
            }
            // All derived display values are bundled into one `NetworkDetails` that is passed to the
            // right-hand details panel.
            val connectionInfo = app.main.NetworkDetails(protocolName, statusText, androidx.compose.ui.graphics.Color(statusColor.toULong()), serverName,
                upload, download, ipText, isConnected, isConnecting)
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-492369756)
            val rememberedRequester = composer.rememberedValue()
            val requesterValue = if (rememberedRequester === empty) C.o_2.j(composer) else rememberedRequester
            composer.endReplaceableGroup()
            val connectFocusRequester = requesterValue as FocusRequester
            // The navigation focus requester is read from a local, so it must be provided by a
            // caller further up or the cast fails.
            val navFocusRequester = composer.consume(LocalNavFocusRequester) as FocusRequester
            J_2.b(composer, bridge.effectBlock { app.main.observeMainState(mainViewModel) }, unit)
            val status = connectionStatus.value as VpnStatus?
            J_2.b(composer, bridge.effectBlock { app.main.observeLoginState(mainViewModel, model, selectedServer as MutableState<IpBundle>) }, status)
            // This effect is keyed on `justLoggedIn` and receives the preferences holder, so it
            // reruns only when that flag changes.
            J_2.b(composer, bridge.effectBlock {
                app.main.loadPreferences(preferences as MutableState<PeachPreferences?>, justLoggedIn, model, mainViewModel, activity) }, justLoggedIn)
            composer.startReplaceableGroup(1157296644)
            val requesterChanged = composer.changed(connectFocusRequester)
            var rememberedEffect = composer.rememberedValue()
            if (requesterChanged || rememberedEffect === empty) {
                rememberedEffect = bridge.effectBlock { requestInitialFocus(connectFocusRequester) }
                composer.updateRememberedValue(rememberedEffect)
            }
            composer.endReplaceableGroup()
            J_2.b(composer, rememberedEffect as Function2<*, *, *>, unit)
            val modifierCompanion = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            val horizontalPadding = Dimens.screenPaddingHorizontal.value
            val verticalPadding = Dimens.screenPaddingVertical.value
            val rowModifier = androidx.compose.foundation.layout.b_2.i(fillMaxSize, horizontalPadding, verticalPadding, horizontalPadding,
                verticalPadding)
            val rowArrangement = Arrangement.spacedBy(32f.dp)
            composer.startReplaceableGroup(693286680)
            val rowPolicy = RowPolicies.measurePolicy(rowArrangement, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val constructor = NodeOps.create
            val rowContent = Materializers.materializerOf(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            NodeUpdaters.set(composer, setMeasurePolicy, rowPolicy)
            val setLocals = NodeOps.setLocals
            NodeUpdaters.set(composer, setLocals, rowLocals)
            val setCompositeKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            rowContent.invoke(SkippableUpdater<Any?>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            val weightModifier = RowChildModifier.create()
            val fillMaxHeight = androidx.compose.foundation.layout.c_2.b
            val leftColumnModifier = weightModifier.then(fillMaxHeight)
            val centerHorizontally = Alignment.CenterHorizontally
            val verticalCenter = Arrangement.Center
            composer.startReplaceableGroup(-483455358)
            val leftPolicy = ColumnPolicies.measurePolicy(verticalCenter, centerHorizontally, composer)
            composer.startReplaceableGroup(-1323940314)
            val leftKeyHash = composer.compoundKeyHash
            val leftLocals = composer.currentCompositionLocalMap
            val leftContent = Materializers.materializerOf(leftColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, leftPolicy)
            NodeUpdaters.set(composer, setLocals, leftLocals)
            if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
                NodeHelpers.updateKeyHash(leftKeyHash, composer, leftKeyHash, setCompositeKeyHash)
            }
            leftContent.invoke(SkippableUpdater<Any?>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The first connect action is built with mode 0 and goes to the large control in
            // `ConnectionPanelSection`. The button further down gets its own action with mode 1.
            val connectAction = app.main.ActivityActionLambda(context, preferences, mainViewModel, activity, selectedServer as MutableState<*>,
                connectionStatus as MutableState<*>, 0)
            composer.startReplaceableGroup(1157296644)
            val navChanged = composer.changed(navFocusRequester)
            var rememberedFocusProperties = composer.rememberedValue()
            if (navChanged || rememberedFocusProperties === empty) {
                rememberedFocusProperties = app.main.FocusPropertiesLambda(navFocusRequester, 0)
                composer.updateRememberedValue(rememberedFocusProperties)
            }
            composer.endReplaceableGroup()
            app.home.ConnectionPanelSection(isConnected, isConnecting, connectAction as () -> Unit,
                androidx.compose.ui.focus.a_2.a(modifierCompanion, rememberedFocusProperties as Function1<*, *>), androidx.compose.ui.unit.Dp(0.0f), composer, 0)
            val statusRowModifier = androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0f, 12f, 0.0f, 13)
            val statusArrangement = Arrangement.spacedBy(28f.dp)
            val centerVertically = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val statusPolicy = RowPolicies.measurePolicy(statusArrangement, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val statusKeyHash = composer.compoundKeyHash
            val statusLocals = composer.currentCompositionLocalMap
            val statusContent = Materializers.materializerOf(statusRowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, statusPolicy)
            NodeUpdaters.set(composer, setLocals, statusLocals)
            if (composer.inserting || composer.rememberedValue() != statusKeyHash) {
                NodeHelpers.updateKeyHash(statusKeyHash, composer, statusKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, statusContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            // The two status rows switch icon resources by connection state. Their tint uses `m`
            // when connected and `e` otherwise, while the text uses the status colour.
            val statusIcon = if (isConnected) R.drawable.ic_status_on else R.drawable.ic_status_off
            StatusRow(statusIcon, statusText, statusColor, if (isConnected) ColorSchemeProvider.currentColorScheme().connectedBits else ColorSchemeProvider.currentColorScheme().primaryTextBits, composer, 0)
            StatusRow(if (isConnected) R.drawable.ic_ip_on else R.drawable.ic_ip_off, "IP: " + ipText, statusColor,
                if (isConnected) ColorSchemeProvider.currentColorScheme().connectedBits else ColorSchemeProvider.currentColorScheme().primaryTextBits, composer, 0)
            NodeHelpers.finishNode(composer, false, true, false, false)
            // Priority order is connecting, then connected, then idle, so a status cannot read
            // "Disconnect" while a connect attempt is under way.
            val buttonText = if (isConnecting) "Cancel" else if (isConnected) "Disconnect" else "Connect VPN"
            // The primary variant and first icon appear only when idle. Connecting and connected
            // share the outline variant and the second icon.
            val buttonVariant = if (!isConnected && !isConnecting) ButtonVariant.Primary else ButtonVariant.Outline
            val buttonIcon = bridge.Painters.painterResource(if (!isConnected && !isConnecting) R.drawable.ic_power_on else R.drawable.ic_power_off, composer)
            val buttonModifier = androidx.compose.ui.focus.a_2.b(
                androidx.compose.foundation.layout.c_2.i(
                    androidx.compose.foundation.layout.b_2.f(
                        androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0f, 20f, 0.0f, 13),
                        Dimens.rowPadding.value,
                    ),
                    280f,
                ),
                connectFocusRequester,
            )
            composer.startReplaceableGroup(1157296644)
            val buttonNavChanged = composer.changed(navFocusRequester)
            var rememberedButtonFocus = composer.rememberedValue()
            if (buttonNavChanged || rememberedButtonFocus === empty) {
                rememberedButtonFocus = app.main.FocusPropertiesLambda(navFocusRequester, 1)
                composer.updateRememberedValue(rememberedButtonFocus)
            }
            composer.endReplaceableGroup()
            val focusedButtonModifier = androidx.compose.ui.focus.a_2.a(buttonModifier, rememberedButtonFocus as Function1<*, *>)
            components.TextFieldHelper.AppButton(buttonText,
                app.main.ActivityActionLambda(context, preferences, mainViewModel, activity, selectedServer as MutableState<*>, connectionStatus as MutableState<*>, 1)
                    as () -> Unit, focusedButtonModifier,
                buttonVariant, buttonIcon, null, false, null, composer, 32768, 224)
            // The hint text follows the same connecting, connected, idle priority as the button
            // label.
            HintText(if (isConnecting) "Press OK to cancel" else if (isConnected) "Press OK to disconnect" else "Press OK to connect",
                androidx.compose.foundation.layout.b_2.j(modifierCompanion, 0.0f, 6f, 0.0f, 13), composer, 48, 0)
            NodeHelpers.finishNode(composer, false, true, false, false)
            val rightColumnModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 320f).then(fillMaxHeight)
            composer.startReplaceableGroup(-483455358)
            val rightPolicy = ColumnPolicies.measurePolicy(verticalCenter, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val rightKeyHash = composer.compoundKeyHash
            val rightLocals = composer.currentCompositionLocalMap
            val rightContent = Materializers.materializerOf(rightColumnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, rightPolicy)
            NodeUpdaters.set(composer, setLocals, rightLocals)
            if (composer.inserting || composer.rememberedValue() != rightKeyHash) {
                NodeHelpers.updateKeyHash(rightKeyHash, composer, rightKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, rightContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            // The details panel receives the selected server, which may be null, along with the
            // bundled info and a navigation callback from `NavigationAction`.
            app.screens.ServerScreens.ServerItem(selectedServer.value as IpBundle?, connectionInfo, app.login.NavigationAction(navigationActions, 6), null, null, composer, 8)
            NodeHelpers.finishNode(composer, false, true, false, false)
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = app.rail.LoginScreenLambda(navigationActions, mainViewModel, model, justLoggedIn, changed)
            }
        }

        // Shows the server location picker. It builds a sectioned country list from the free and
        // premium flows, and shows either the country grid with search and refresh or, once a
        // country is selected, that country's city list. It also handles the locations API result,
        // back navigation and a dialog.
        @JvmStatic
        fun LocationsScreen(changed: Int, composer: Composer, model: LoginViewModel, mainViewModel: MainViewModel, navigationActions: LoginNavigator) {
            composer.startRestartGroup(-1918269705)
            val emptyList = emptyList<Nothing>()
            // Both location lists start as the shared empty list until the flows emit.
            val premiumLocations = q_2.p(mainViewModel.premiumLocations, emptyList, null, composer, 2)
            val freeLocations = q_2.p(mainViewModel.freeLocations, emptyList, null, composer, 2)
            val connectionStatus = q_2.q(mainViewModel.connectionStatus, composer)
            val locationsResult = q_2.q(model.locationsResult, composer)
            val refreshState = q_2.q(model.refreshState, composer)
            val activity = composer.consume(LocalContext) as MainActivity
            composer.startReplaceableGroup(-492369756)
            var rememberedPreferences = composer.rememberedValue()
            val empty = Composer.Empty
            val policy = structuralEqualityPolicy<Any?>()
            if (rememberedPreferences === empty) {
                rememberedPreferences = mutableStateOf(null, policy)
                composer.updateRememberedValue(rememberedPreferences)
            }
            composer.endReplaceableGroup()
            val preferences = rememberedPreferences as MutableState<Any?>
            val searchQuery = bridge.Saveables.rememberSaveable(arrayOf<Any>(), null, { androidx.compose.runtime.mutableStateOf(mainViewModel.searchQuery.value) }, composer, 6) as MutableState<Any?>
            val selectedCountryKey = bridge.Saveables.rememberSaveable(arrayOf<Any>(), null, app.servers.EmptyStateProvider.defaultState, composer, 6) as MutableState<Any?>
            val restoreFocusKey = bridge.Saveables.rememberSaveable(arrayOf<Any>(), null, app.servers.EmptyStateProvider.nullState, composer, 6) as MutableState<Any?>
            composer.startReplaceableGroup(-492369756)
            var rememberedDialog = composer.rememberedValue()
            if (rememberedDialog === empty) {
                // The dialog flag starts as true, and the dialog is shown only while it is false.
                rememberedDialog = mutableStateOf(true, policy)
                composer.updateRememberedValue(rememberedDialog)
            }
            composer.endReplaceableGroup()
            val dialogHidden = rememberedDialog as MutableState<Any?>
            composer.startReplaceableGroup(-492369756)
            val rememberedSearchRequester = composer.rememberedValue()
            val searchRequesterValue = if (rememberedSearchRequester === empty) C.o_2.j(composer) else rememberedSearchRequester
            composer.endReplaceableGroup()
            val searchFocusRequester = searchRequesterValue as FocusRequester
            composer.startReplaceableGroup(-492369756)
            val rememberedRefreshRequester = composer.rememberedValue()
            val refreshRequesterValue = if (rememberedRefreshRequester === empty) C.o_2.j(composer) else rememberedRefreshRequester
            composer.endReplaceableGroup()
            val refreshFocusRequester = refreshRequesterValue as FocusRequester
            composer.startReplaceableGroup(-492369756)
            var rememberedRequesters = composer.rememberedValue()
            if (rememberedRequesters === empty) {
                rememberedRequesters = LinkedHashMap<Any?, Any?>()
                composer.updateRememberedValue(rememberedRequesters)
            }
            composer.endReplaceableGroup()
            // One focus requester per grid item key is kept in this map for the life of the
            // screen. `f0_2` and the focus-restore effect both read it.
            val itemFocusRequesters = rememberedRequesters as MutableMap<Any?, Any?>
            val gridState = y.G_2.a(composer)
            val unit = Unit
            J_2.b(composer, bridge.effectBlock {
                app.servers.loadPreferencesJob(mainViewModel, preferences as androidx.compose.runtime.MutableState<PeachPreferences?>) }, unit)
            composer.startReplaceableGroup(-492369756)
            // The refresh state seen on first composition is stored once and never updated. It is
            // passed to the `statusMessageJob` effect next to the live state, so that effect can tell the
            // initial value from later changes.
            var rememberedInitialRefresh = composer.rememberedValue()
            if (rememberedInitialRefresh === empty) {
                rememberedInitialRefresh = refreshState.value as ServerListState?
                composer.updateRememberedValue(rememberedInitialRefresh)
            }
            composer.endReplaceableGroup()
            val initialRefreshState = rememberedInitialRefresh as ServerListState?
            composer.startReplaceableGroup(-492369756)
            var rememberedNotice = composer.rememberedValue()
            if (rememberedNotice === empty) {
                rememberedNotice = mutableStateOf(null, policy)
                composer.updateRememberedValue(rememberedNotice)
            }
            composer.endReplaceableGroup()
            val refreshNotice = rememberedNotice as MutableState<Any?>
            val currentRefreshState = refreshState.value as ServerListState?
            J_2.b(composer, bridge.effectBlock {
                app.servers.statusMessageJob(searchQuery as androidx.compose.runtime.MutableState<String>, mainViewModel,
                    initialRefreshState as app.servers.ServerListState, refreshState as androidx.compose.runtime.MutableState<app.servers.ServerListState>,
                    refreshNotice as androidx.compose.runtime.MutableState<Pair<String, Boolean>?>) }, currentRefreshState)
            val isRefreshing = refreshState.value as ServerListState? is ServerListState.Refreshing
            // Only the exact user type "3" counts as a free user. Null preferences never do.
            val prefs = preferences.value as PeachPreferences?
            val isFreeUser = (if (prefs != null) prefs.userType else null) == "3"
            val freeList = freeLocations.value as List<*>?
            val premiumList = premiumLocations.value as List<*>?
            composer.startReplaceableGroup(1618982084)
            val listsChanged = composer.changed(freeList) or composer.changed(premiumList) or composer.changed(isFreeUser)
            var rememberedItems = composer.rememberedValue()
            // Sections are rebuilt when either list or the free-user flag changes. A free user
            // sees the free section first, and the premium section is always added. Empty lists
            // add no header.
            if (listsChanged || rememberedItems === empty) {
                val free = freeLocations.value as List<*>
                val premium = premiumLocations.value as List<*>
                val sections = ArrayList<Any?>()
                if (isFreeUser) {
                    addLocationSection(sections, "free", "Free Locations", R.drawable.ic_free, free)
                }
                addLocationSection(sections, "premium", "Premium Locations", R.drawable.ic_premium, premium)
                composer.updateRememberedValue(sections)
                rememberedItems = sections
            }
            composer.endReplaceableGroup()
            val items = rememberedItems as List<*>
            val countryItems = ArrayList<Any?>()
            // Only `CountryItem` entries (countries) are kept here. Section headers from
            // `SectionHeaderItem` are excluded, so selection and focus restore work on countries only.
            for (item in items) {
                if (item is app.servers.CountryItem) {
                    countryItems.add(item)
                }
            }
            val selectedKey = selectedCountryKey.value as String?
            val selectedModel: ParentRecyclerModel?
            if (selectedKey != null) {
                // Finds the first country whose `a()` key equals the selected key. No match leaves
                // `selectedModel` null and falls back to the country grid.
                val iterator = countryItems.iterator()
                var match: Any?
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                } while ((match as app.servers.CountryItem).key != selectedKey)
                val matchedItem = match as app.servers.CountryItem?
                selectedModel = if (matchedItem != null) matchedItem.model else null
            } else {
                selectedModel = null
            }
            // The effect is keyed on whether any items exist and whether no country is selected.
            // It receives the focus map and grid state to move focus back after leaving a city
            // list.
            J_2.c(!items.isEmpty(), selectedModel == null,
                bridge.effectBlock {
                    app.servers.autoSelectJob(selectedModel, items as List<Any>, countryItems as ArrayList<app.servers.CountryItem>,
                        gridState as androidx.compose.foundation.lazy.grid.LazyGridState, restoreFocusKey as androidx.compose.runtime.MutableState<String?>,
                        itemFocusRequesters as MutableMap<String, androidx.compose.ui.focus.FocusRequester>) }, composer)
            // The back handler is active only while a country is shown. Its action `x_2` works on
            // the selected-key and restore-key holders.
            val showCountry = selectedModel != null
            composer.startReplaceableGroup(511388516)
            val backKeysChanged = composer.changed(restoreFocusKey) or composer.changed(selectedCountryKey)
            var rememberedBack = composer.rememberedValue()
            if (backKeysChanged || rememberedBack === empty) {
                rememberedBack = ShowAllCountriesAction(selectedCountryKey, restoreFocusKey)
                composer.updateRememberedValue(rememberedBack)
            }
            composer.endReplaceableGroup()
            bridge.BackHandlers.BackHandler(showCountry, rememberedBack as Function0<*>, composer, 0)
            val modifierCompanion = Modifier
            val fillMaxSize = androidx.compose.foundation.layout.c_2.c
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val constructor = NodeOps.create
            val boxContent = Materializers.materializerOf(fillMaxSize)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            NodeUpdaters.set(composer, setMeasurePolicy, boxPolicy)
            val setLocals = NodeOps.setLocals
            NodeUpdaters.set(composer, setLocals, boxLocals)
            val setCompositeKeyHash = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, boxContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            val horizontalPadding = Dimens.screenPaddingHorizontal.value
            val columnModifier = androidx.compose.foundation.layout.b_2.i(fillMaxSize, horizontalPadding, Dimens.screenPaddingVertical.value, horizontalPadding, 16f)
            val columnArrangement = Arrangement.spacedBy(12f.dp)
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = ColumnPolicies.measurePolicy(columnArrangement, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = Materializers.materializerOf(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, columnPolicy)
            NodeUpdaters.set(composer, setLocals, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                NodeHelpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, columnContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val headerModifier = androidx.compose.foundation.layout.c_2.b(modifierCompanion, 1.0f)
            val centerVertically = Alignment.CenterVertically
            composer.startReplaceableGroup(693286680)
            val headerPolicy = RowPolicies.measurePolicy(Arrangement.Start, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val headerKeyHash = composer.compoundKeyHash
            val headerLocals = composer.currentCompositionLocalMap
            val headerContent = Materializers.materializerOf(headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, headerPolicy)
            NodeUpdaters.set(composer, setLocals, headerLocals)
            if (composer.inserting || composer.rememberedValue() != headerKeyHash) {
                NodeHelpers.updateKeyHash(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
            }
            NodeHelpers.materialize(0, headerContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
            ScreenTitle(if (selectedModel != null) selectedModel.countyName else "Server Locations", null, composer, 0, 2)
            w.q_2.b(composer, RowChildModifier.create())
            composer.startReplaceableGroup(-890438326)
            // Search field and refresh button appear only on the country grid, not in the city
            // view.
            if (selectedModel == null) {
                val query = searchQuery.value as String?
                val controlHeight = Dimens.rowPadding.value
                val searchModifier = q0.K_2.z(
                    androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.b_2.f(modifierCompanion, controlHeight), 280f),
                    "search",
                )
                SearchTextField(query, SearchQueryAction(mainViewModel, searchQuery), searchModifier, "Search server location", searchFocusRequester, null,
                    null, null, LocationSearchIcon, null, false, composer, 100691328, 0, 1760)
                ControlGap(6, composer)
                // The refresh label changes while the state is the `ServerListState.Refreshing` variant. The click
                // action `RefreshAction` receives the same flag.
                val refreshLabel = if (isRefreshing) "Updating\u2026" else "Refresh"
                val refreshVariant = ButtonVariant.Outline
                val refreshIcon = bridge.Painters.painterResource(R.drawable.ic_refresh, composer)
                val accentColor = ColorSchemeProvider.currentColorScheme().accentBits
                val refreshModifier = q0.K_2.z(
                    androidx.compose.ui.focus.a_2.b(
                        androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.b_2.f(modifierCompanion, controlHeight), 150f),
                        refreshFocusRequester,
                    ),
                    "refresh",
                )
                components.TextFieldHelper.AppButton(refreshLabel, RefreshAction(isRefreshing, model, 4), refreshModifier, refreshVariant, refreshIcon, r_2(accentColor), false, null,
                    composer, 35840, 192)
            }
            NodeHelpers.finishNode(composer, false, false, true, false)
            composer.endReplaceableGroup()
            if (selectedModel == null) {
                composer.startReplaceableGroup(-890436330)
                // An empty list with a query that is not blank shows a no-match message
                // quoting the query. An empty list otherwise reads "Loading locations…", and a
                // non-empty list shows no message.
                val message = if (items.isEmpty() && !(searchQuery.value as String).isBlank())
                    "No locations match \"" + (searchQuery.value as String) + "\""
                else if (items.isEmpty()) "Loading locations\u2026" else null
                // The lookup `f0_2` reads from `itemFocusRequesters`, so grid items resolve their
                // requesters through the shared map.
                val focusRequesterFor = FocusRequesterLookup(13, itemFocusRequesters)
                composer.startReplaceableGroup(511388516)
                val clickKeysChanged = composer.changed(restoreFocusKey) or composer.changed(selectedCountryKey)
                var rememberedClick = composer.rememberedValue()
                if (clickKeysChanged || rememberedClick === empty) {
                    rememberedClick = CountrySelectAction(restoreFocusKey, selectedCountryKey)
                    composer.updateRememberedValue(rememberedClick)
                }
                composer.endReplaceableGroup()
                CountryGrid(items, message, searchFocusRequester, refreshFocusRequester, gridState, focusRequesterFor,
                    rememberedClick as Function1<*, *>, ColumnChildModifier.create(), composer, 3464)
                // A refresh notice pairs text (`first`) with a flag (`second`). When the flag is true the
                // colour is `o`, otherwise `m`, and the hint line shows only when no notice is
                // present.
                val notice = refreshNotice.value as Pair<*, *>?
                if (notice != null) {
                    composer.startReplaceableGroup(-890435455)
                    val noticeText = notice.first as String?
                    val noticeStyle = AppTypography.caption
                    val noticeColor = if (notice.second as Boolean) ColorSchemeProvider.currentColorScheme().errorBits else ColorSchemeProvider.currentColorScheme().connectedBits
                    Texts.Text(noticeText, q0.K_2.z(modifierCompanion, "refresh_notice"), noticeColor, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, noticeStyle, composer, 48, 1572864, 65528)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-890435114)
                    HintText("Press OK on a country to pick a server \u00b7 Up from the first row goes to search or Refresh", null, composer,
                        6, 2)
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-890434953)
                // The city list gets a click action `CityClickAction` that holds the main view model,
                // activity, navigation, preferences and connection status.
                CityList(selectedModel, CityClickAction(mainViewModel, activity, navigationActions, preferences, connectionStatus, 5), ColumnChildModifier.create(),
                    composer, 8)
                HintText("Press OK to connect \u00b7 Back returns to all countries", null, composer, 6, 2)
                composer.endReplaceableGroup()
            }
            NodeHelpers.finishNode(composer, false, true, false, false)
            composer.startReplaceableGroup(-1853912605)
            // A progress indicator of size 40 overlays the centre while the locations result is
            // `Loading`.
            if (locationsResult.value as ApiResult<*>? is ApiResult.Loading) {
                E_2.a(boxScope.a(androidx.compose.foundation.layout.c_2.i(modifierCompanion, 40f), Alignment.Center), ColorSchemeProvider.currentColorScheme().accentBits, 0.0f,
                    ColorSchemeProvider.currentColorScheme().surfaceVariantBits, 0, composer, 0, 20)
            }
            composer.endReplaceableGroup()
            val result = locationsResult.value as ApiResult<*>?
            if (result is ApiResult.Error) {
                model.resetLocationsResult()
            } else if (result is ApiResult.Success) {
                // A `Success` filters the new list by the search field's text on the view model's
                // scope and then resets the result. Both `Success` and `Error` are reset so the
                // branch runs once per result.
                mainViewModel.viewModelScope.launch(block = refreshServerListTask(mainViewModel, searchQuery.value as String))
                model.resetLocationsResult()
            }
            NodeHelpers.finishNode(composer, false, true, false, false)
            // The dialog appears only once something sets the flag to false. Its dismiss action
            // `DialogDismissAction(dialogHidden, 10)` is rebuilt only when that holder changes.
            if (!(dialogHidden.value as Boolean)) {
                composer.startReplaceableGroup(1157296644)
                val hiddenChanged = composer.changed(dialogHidden)
                var rememberedDismiss = composer.rememberedValue()
                if (hiddenChanged || rememberedDismiss === empty) {
                    rememberedDismiss = DialogDismissAction(dialogHidden, 10)
                    composer.updateRememberedValue(rememberedDismiss)
                }
                composer.endReplaceableGroup()
                a.b_2.b(rememberedDismiss as Function0<*>, null, composableLambda(composer, -786521431, true, LocationsDialogContent(dialogHidden, 5)), composer, 384, 2)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LocationsScreenRestart(navigationActions, mainViewModel, model, changed))
            }
        }

        // Packs two floats into one `Long`, with the horizontal raw bits in the upper 32 and the
        // vertical bits in the lower 32. Example: 1.0f and 2.0f give `0x3F80000040000000`.
        @JvmStatic
        fun offsetOf(horizontal: Float, vertical: Float): Long {
            val horizontalBits = horizontal.toRawBits().toLong()
            // The `0xffffffffL` mask is needed because `toLong()` sign-extends. Without it, a
            // negative vertical such as -1.0f would fill the upper half with ones and overwrite
            // the horizontal bits.
            return (vertical.toRawBits().toLong() and 0xffffffffL) or (horizontalBits shl 32)
        }

        // Shows a dialog through `a.b_2.b` whose body `ConfirmDialogBody` gets a focus requester, the title,
        // message, optional extra content and both actions. `defaults` bit `0x10` forces
        // `dismissAction` to null and bit `0x40` forces `extraContent` to null.
        @JvmStatic
        fun ConfirmDialog(
            onDismiss: Function0<*>,
            title: String,
            message: String?,
            confirmAction: Function2<Composer, Int, Any?>?,
            dismissAction: Function2<Composer, Int, Any?>?,
            dismissible: Boolean,
            extraContent: Function2<*, *, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.startRestartGroup(-784028672)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changedInstance(onDismiss)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(message)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(confirmAction)) 2048 else 1024)
            }
            // A defaulted dismiss action gets `0x6000` in its slot without any check. Its
            // no-change bit 8192 is then always set, so it never blocks skipping.
            val dismissActionDefault = defaults and 0x10
            var dismissButton = dismissAction
            if (dismissActionDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(dismissAction)) 16384 else 8192)
            }
            // The `dismissible` slot is always filled with `0x30000` and never compared. Its
            // no-change bit 65536 is always present.
            var dirtyAll = 0x30000 or dirty
            val contentDefault = defaults and 0x40
            var content = extraContent
            if (contentDefault != 0) {
                // A defaulted extra content adds `0x180000` as well, whose bit 524288 matches the
                // skip pattern the same way.
                dirtyAll = 0x1b0000 or dirty
            } else if ((0x380000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(extraContent)) 1048576 else 524288)
            }
            var dismissibleFlag = dismissible
            // 599186 is 74898 plus 524288, the no-change bits of the seven compared slots. Only
            // then, with `skipping` true, is emission skipped.
            if ((dirtyAll and 0x2db6db) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The defaults are applied only on the emitting path. A skipped call hands the
                // restart lambda the values as they came in.
                if (dismissActionDefault != 0) {
                    dismissButton = null
                }
                if (contentDefault != 0) {
                    content = null
                }
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                val requesterValue = if (remembered === Composer.Empty) C.o_2.j(composer) else remembered
                composer.endReplaceableGroup()
                val focusRequester = requesterValue as FocusRequester
                // `defaults` bit `0x20` gives `dismissible` its default, true; a value the caller
                // passed reaches the restart lambda as it is.
                if ((defaults and 0x20) != 0) {
                    dismissibleFlag = true
                }
                // `(dirtyAll and 0xe) or 0x180` forwards only the `onDismiss` slot's bits, plus
                // fixed bits for the other two arguments.
                a.b_2.b(onDismiss, DialogProperties(true, false, SecureFlagPolicy.Inherit, false, true),
                    composableLambda(composer, -1525293751, true, ConfirmDialogBody(focusRequester, title, dirtyAll, message, content, dismissButton, confirmAction, 1)),
                    composer, (dirtyAll and 0xe) or 0x180, 0)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ConfirmDialogRestart(onDismiss, title, message, confirmAction, dismissButton, dismissibleFlag, content, changed, defaults))
            }
        }

        // Shows a row with a 20-size icon tinted `iconTint` and a label in `textColor`, spaced 7
        // apart and centred vertically.
        @JvmStatic
        fun StatusRow(iconRes: Int, text: String, textColor: Long, iconTint: Long, composer: Composer, changed: Int) {
            composer.startRestartGroup(1942938786)
            var dirty: Int
            // `iconRes` is checked with `changed(Int)` and both colours with `changed(Long)`, so each primitive type has
            // its own check. 1170 is 2+16+128+1024, the no-change value of all four slots.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.changed(iconRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.changed(textColor)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.changed(iconTint)) 2048 else 1024)
            }
            if ((dirty and 0x16db) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val centerVertically = Alignment.CenterVertically
                val rowArrangement = Arrangement.spacedBy(7f.dp)
                composer.startReplaceableGroup(693286680)
                val modifierCompanion = Modifier
                val rowPolicy = RowPolicies.measurePolicy(rowArrangement, centerVertically, composer)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val constructor = NodeOps.create
                val rowContent = Materializers.materializerOf(modifierCompanion)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                NodeUpdaters.set(composer, NodeOps.setMeasurePolicy, rowPolicy)
                NodeUpdaters.set(composer, NodeOps.setLocals, locals)
                val setCompositeKeyHash = NodeOps.setKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                NodeHelpers.materialize(0, rowContent, SkippableUpdater<Any?>(composer), composer, 2058660585)
                // The tint filter comes from `a0.l_2.a.a` on API 29 and above. Older versions
                // build a `PorterDuffColorFilter` from the converted colour and mode value 5.
                bridge.Images.Image(bridge.Painters.painterResource(iconRes, composer), null, androidx.compose.foundation.layout.c_2.g(modifierCompanion, 20f), null, null, 0.0f,
                    a0.k_2(iconTint, 5,
                        if (Build.VERSION.SDK_INT >= 29) a0.l_2.a.a(iconTint, 5) else PorterDuffColorFilter(n_2.C(iconTint), n_2.E(5))),
                    composer, 440, 56)
                // `(dirty shr 3) and 0xe` moves the text slot into the text call's first slot, and
                // `dirty and 0x380` keeps the colour slot where it already is.
                Texts.Text(text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.body, composer,
                    ((dirty shr 3) and 0xe) or (dirty and 0x380), 1572864, 65530)
                NodeHelpers.finishNode(composer, false, true, false, false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(StatusRowRestart(iconRes, text, textColor, iconTint, changed))
            }
        }

        // Validates the email and network, then starts the reset request. The checks run in order,
        // and only the last branch sends anything.
        @JvmStatic
        fun submitForgotPassword(
            activity: MainActivity,
            model: LoginViewModel,
            email: MutableState<Any?>,
            errorMessage: MutableState<Any?>,
            showNoInternet: MutableState<Any?>,
        ) {
            // A blank email sets the error and stops before the network check.
            if ((email.value as String).isBlank()) {
                errorMessage.value = "Registered Email cannot be empty."
            } else if (!network.NetworkUtils.isNetworkAvailable(activity)) {
                // Without a network (`isNetworkAvailable` false) the error is cleared and the offline dialog
                // flag is raised instead.
                errorMessage.value = null
                showNoInternet.value = true
            } else {
                errorMessage.value = null
                // The request carries the email and the constant 1. The launched task `forgotPasswordTask`
                // runs on the view model's `ioDispatcher`.
                val request = Forgetpassreq(email.value as String, 1)
                val scope = model.viewModelScope
                val task = forgotPasswordTask(model, request)
                scope.launch(model.ioDispatcher, block = task as suspend CoroutineScope.() -> Unit)
                // The stored credentials are updated with the email and an empty second value
                // right after the launch, before any result arrives.
                model.updateCredentials(email.value as String, "")
            }
        }

        // Decides what the connect button does from the current status, the user's plan and the
        // selected server. `connect` is built up front but invoked only in the final branch.
        @JvmStatic
        fun toggleConnection(
            context: Context,
            preferences: MutableState<Any?>,
            model: MainViewModel,
            activity: MainActivity,
            selectedServer: MutableState<Any?>,
            connectionStatus: MutableState<Any?>,
        ) {
            val prefs = preferences.value as PeachPreferences?
            val connect = app.rail.VpnActionLambda(prefs, model, activity, selectedServer, 3)
            // The status holder must hold an `VpnStatus`, and `selectedServer` must hold an
            // `IpBundle` for the plan checks, or the casts throw.
            val state = (connectionStatus.value as VpnStatus).state
            val connecting = ConnectionState.CONNECTING
            val noStatus: String? = null
            // While connecting, a press cancels. `disconnectVpn` and `emitDisconnected` are launched on a new
            // `Dispatchers.Default` scope and the plan checks are not applied.
            if (state == connecting) {
                CoroutineScope(Dispatchers.Default).launch { activity.disconnectVpn(); app.peach.tasks.emitDisconnected(activity) }
            } else if ((if (prefs != null) prefs.userType else null) == "3" && (selectedServer.value as IpBundle).isFree == 0) {
                // User type "3" may only use servers with `isFree` 1. A server with `isFree` 0
                // shows the short toast (duration 0) instead of connecting.
                Toast.makeText(context, "Please select a free server", 0).show()
            } else if ((if (prefs != null) prefs.userType else null) != "3"
                && (if (prefs != null) prefs.userStatus else noStatus) != "3" && (selectedServer.value as IpBundle).isFree == 1
            ) {
                // Everyone else, unless their user status is "3", is kept off free servers. Null
                // preferences fall into this branch, since null is neither "3" value.
                Toast.makeText(context, "Please select a premium server", 0).show()
            } else {
                // Reached when no rule blocks. Example: user type "1" with user status "3" on a
                // free server connects.
                connect.invoke()
            }
        }

        // Draws an 18-size icon with content description "Premium only", tinted with the palette's
        // `i` colour.
        @JvmStatic
        fun PremiumBadge(changed: Int, composer: Composer) {
            composer.startRestartGroup(722304700)
            // With only the `changed` argument, any non-zero value forces emission. Only 0
            // together with `skipping` lets it skip.
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val icon = bridge.Painters.painterResource(R.drawable.ic_premium, composer)
                val badgeModifier = androidx.compose.foundation.layout.c_2.g(Modifier, 18f)
                val tint = ColorSchemeProvider.currentColorScheme().accentBits
                bridge.Images.Image(icon, "Premium only", badgeModifier, null, null, 0.0f,
                    a0.k_2(tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) a0.l_2.a.a(tint, 5) else PorterDuffColorFilter(n_2.C(tint), n_2.E(5))),
                    composer, 440, 56)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PremiumBadgeRestart(changed, 3))
            }
        }

        // Valid indexes are 0 through `size - 1`. Example: index 3 in a list of 3 throws
        // `IndexOutOfBoundsException`, and every index fails on an empty list.
        @JvmStatic
        fun checkIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(C.o_2.q("Index ", index, size, " is out of bounds. The list has ", " elements."))
            }
        }

        // Checks a half-open range `fromIndex` until `toIndex`. Equal bounds are allowed and mean
        // an empty range, and `toIndex` may equal the size.
        @JvmStatic
        fun checkRangeIndexes(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            // The ordering check runs first, so (5, 2) reports the order error even when both
            // values are also out of bounds.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(C.o_2.q("Indices are out of order. fromIndex (", fromIndex, toIndex,
                    ") is greater than toIndex (", ")."))
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")")
            }
        }

        // Returns a new array two slots longer with `key` at `index` and `value` at `index + 1`.
        // The two `copyInto` calls copy the rest around them, and the input array is never modified.
        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            // `index` may go up to the old size, because the result has `size + 2` slots. A larger
            // index throws when writing the pair.
            result[index] = key
            result[index + 1] = value
            return result
        }

        // Loads the typeface for `font.resId` through `R0.o_2.a` with a fresh `TypedValue`. A
        // restricted context skips the lookup entirely, and the `!!` turns any null result into a
        // `NullPointerException`.
        @JvmStatic
        fun loadTypeface(font: ResourceFont, context: Context): Typeface {
            val resId = font.resId
            val typeface: Typeface?
            if (context.isRestricted) {
                typeface = null
            } else {
                typeface = R0.o_2.a(context, resId, TypedValue(), 0, null, false)
            }
            return typeface!!
        }

        // Returns a copy two slots shorter. The pair starting at `index` is excluded by the copy
        // calls, and the input is left as it is.
        @JvmStatic
        fun removeEntryAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
            // A source shorter than two gives a negative length, and `arrayOfNulls` then throws.
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        // Returns a copy one slot shorter with the cell at `index` excluded. An empty source makes
        // the length -1 and throws.
        @JvmStatic
        fun removeCellAtIndex(array: Array<Any?>, index: Int): Array<Any?> {
            val result = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        // Appends a section header and one entry per location to `items`. Each entry records
        // whether it sits in the first row and its column within the row. An empty list adds
        // nothing, header included, so a section never appears without entries.
        @JvmStatic
        fun addLocationSection(items: ArrayList<Any?>, keyPrefix: String, title: String, iconRes: Int, locations: List<*>) {
            if (locations.isEmpty()) {
                return
            }
            items.add(app.servers.SectionHeaderItem(title, iconRes))
            val iterator = locations.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val location = iterator.next()
                val nextIndex = index + 1
                if (index < 0) {
                    R2.o_2.r0()
                    throw NullPointerException()
                }
                // Every element must be a `ParentRecyclerModel`, or the cast throws partway
                // through and leaves `items` partly filled.
                val model = location as ParentRecyclerModel
                // Items are laid out three per row; the first row is marked
                items.add(app.servers.CountryItem(model, index < 3, index % 3, keyPrefix))
                index = nextIndex
            }
        }

        // Orders nulls before everything else. The same reference, including two nulls, is 0
        // without calling `compareTo`.
        @JvmStatic
        fun compareValues(first: Comparable<Any?>?, second: Comparable<Any?>?): Int {
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            return first.compareTo(second)
        }

        // A block that is an `X2.a_2` creates its own coroutine from `completion`. Any other block
        // is wrapped, with `W2.b_2` when the completion's context is exactly `EmptyCoroutineContext`,
        // or with `W2.c_2`, which also keeps that context.
        @JvmStatic
        fun createCoroutineFromFunction(completion: Continuation<Any?>, block: Function1<Any?, Any?>): Continuation<Any?> {
            val result: Continuation<Any?>
            if (block is X2.a_2) {
                result = block.create(completion)
            } else {
                val context = completion.context
                result = if (context === EmptyCoroutineContext) W2.b_2(completion, block) else W2.c_2(completion, context, block)
            }
            return result
        }

        // Same choice as `createCoroutineFromFunction`, with `receiver` passed through. Note that
        // `W2.d_2` takes the block first, while `W2.e_2` takes the completion first.
        @JvmStatic
        fun createCoroutineWithReceiver(block: Function2<Any?, Any?, Any?>, receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
            val result: Continuation<Any?>
            if (block is X2.a_2) {
                result = block.create(receiver, completion)
            } else {
                val context = completion.context
                result = if (context === EmptyCoroutineContext) W2.d_2(block, receiver, completion) else W2.e_2(completion, context, block, receiver)
            }
            return result
        }

        // Wraps the throwable in `l_2`. `throwOnFailure` rethrows it, and `serializerForType`
        // treats a cached `l_2` as a miss.
        @JvmStatic
        fun createFailure(exception: Throwable): l_2 {
            return l_2(exception)
        }

        // Returns a factory only when `owner` is a `HasDefaultViewModelProviderFactory`. Any other
        // owner gets null, and the group opened with `startReplaceableGroup(1770922558)` is closed on
        // both paths.
        @JvmStatic
        fun createHiltViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): H2.f_2? {
            composer.startReplaceableGroup(1770922558)
            var factory: H2.f_2? = null
            if (owner is HasDefaultViewModelProviderFactory) {
                var context = composer.consume(LocalContext) as Context
                val delegateFactory = owner.defaultViewModelProviderFactory
                // Unwrap the context until the hosting activity is found
                while (true) {
                    // Reaching a context that is not a `ContextWrapper` before finding a `ComponentActivity`
                    // throws, with that context in the message.
                    if (context !is ContextWrapper) {
                        throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory but instead found: "
                            + context)
                    }
                    // The first `ComponentActivity` found while unwrapping is used together with the owner's
                    // default factory. Outer wrappers are never passed on.
                    if (context is ComponentActivity) {
                        factory = H2.f_2.d(context, delegateFactory)
                        break
                    }
                    context = context.baseContext
                }
            }
            composer.endReplaceableGroup()
            return factory
        }

        // Plain `Int` equality, used by `textDirectionName` for every comparison it makes.
        @JvmStatic
        fun isSameTextDirection(first: Int, second: Int): Boolean {
            return first == second
        }

        // The form screens' labelled text field (see components.AppTextField).
        @androidx.compose.runtime.Composable
        fun TextField(
            label: String,
            value: String,
            onValueChange: (String) -> Unit,
            placeholder: String,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
            focusRequester: androidx.compose.ui.focus.FocusRequester? = null,
            imeAction: androidx.compose.ui.text.input.ImeAction = androidx.compose.ui.text.input.ImeAction.Next,
            keyboardType: androidx.compose.ui.text.input.KeyboardType = androidx.compose.ui.text.input.KeyboardType.Text,
            keyboardActions: () -> Unit = {},
            isPassword: Boolean = false,
            passwordVisible: Boolean = false,
            onVisibilityToggle: (() -> Unit)? = null,
        ) = components.AppTextField(label, value, onValueChange, placeholder, modifier, focusRequester, imeAction, keyboardType,
            keyboardActions, isPassword, passwordVisible, onVisibilityToggle)

        // The form screens' button (see common.AppButton).
        @androidx.compose.runtime.Composable
        fun Button(
            text: String,
            onClick: () -> Unit,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
            style: buttons.ButtonVariant = buttons.ButtonVariant.Primary,
        ) = common.AppButton(text, onClick, modifier, style)
    }
}
