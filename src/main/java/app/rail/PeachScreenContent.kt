/*
 * Lays out a screen as a row: an optional account header followed by a box that hosts the caller's
 * content, with trailingContent invoked afterwards when the header is shown. It is a (composer,
 * changed) lambda that builds the row and box layout nodes by hand, each with its measure policy,
 * composition locals and key hash, and emits children between materialize and finishNode. The
 * header combines focus state, a remembered focus-change callback and a click handler built from
 * title, focusManager, railState and selectionState. changedFlags is sliced into separate flag
 * words for the header, the content and trailingContent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.rail

import helpers.NodeHelpers
import node.NodeOps
import measure.Materializers
import runtime.NodeUpdaters
import layout.RowPolicies
import layout.RowChildModifier
import layout.BoxPolicies
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.testTag
import app.theme.ThemeColors
import kotlin.jvm.internal.Lambda

class PeachScreenContent(
    val modifier: Modifier,
    val showHeader: Boolean,
    val trailingContent: (Any?, Any?) -> Any?,
    val changedFlags: Int,
    val title: String,
    val account: RailAccount,
    val focusRequester: FocusRequester,
    val focusedState: MutableState<*>,
    val content: ComposableLambda,
    val focusManager: FocusManager,
    val railState: DrawerState,
    val selectionState: MutableState<*>,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Skips only when the composer allows it and the masked value is 2. For example, changed
        // 0x2 or 0x6 masks to 2 and skips, while 0x3 masks to 3 and recomposes.
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row: optional account header followed by the content box
            val fillSize: Modifier = Modifier.fillMaxSize()
            val rowModifier = androidx.compose.foundation.a_2.b(
                modifier.then(fillSize),
                ThemeColors.current().background,
                RectangleShape,
            )
            composer.startReplaceableGroup(693286680)
            val rowPolicy: MeasurePolicy = RowPolicies.measurePolicy(Arrangement.Start, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor: () -> Any = NodeOps.create
            val rowSkippable: ComposableLambda = Materializers.materializerOf(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy: (Any?, Any?) -> Unit = NodeOps.setMeasurePolicy
            NodeUpdaters.set(composer, setMeasurePolicy, rowPolicy)
            val setLocals: (Any?, Any?) -> Unit = NodeOps.setLocals
            NodeUpdaters.set(composer, setLocals, rowLocals)
            val setKeyHash: (Any?, Any?) -> Unit = NodeOps.setKeyHash
            // The key hash is written only on the first pass (inserting) or when the stored value
            // differs from rowKeyHash. An unchanged hash is not rewritten.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeHelpers.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, rowSkippable, SkippableUpdater<Any?>(composer), composer, 2058660585)
            // The conditional header sits in its own replaceable group, so toggling showHeader
            // changes only that group's contents.
            composer.startReplaceableGroup(-338608128)
            val focusPropertiesBlock = t.n_2.f
            val flags = changedFlags
            val headerVisible = showHeader
            if (headerVisible) {
                // The click handler is built anew on every pass through this branch, while the
                // focus-change callback below is remembered.
                val onHeaderClick = HeaderClickLambda(title, focusManager, railState, selectionState, 0)
                val emptyModifier = Modifier
                composer.startReplaceableGroup(1157296644)
                val focused = focusedState
                val changed = composer.changed(focused)
                var onFocusChanged = composer.rememberedValue()
                // Rebuilt only when focusedState reports a change or the slot still holds Composer.Empty.
                // Otherwise the stored lambda is reused.
                if (changed || onFocusChanged === Composer.Empty) {
                    onFocusChanged = FocusChangedLambda(focused, 0)
                    composer.updateRememberedValue(onFocusChanged)
                }
                composer.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val headerModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.ui.focus.a_2.c(emptyModifier, onFocusChanged as (Any?) -> Any?)
                        .then(Modifier),
                    focusPropertiesBlock,
                ).focusTarget()
                // Header flags keep bits 1-3 and 4-6 of changedFlags, drop bit 0 and always add
                // 0xc00. For example, changedFlags 0x7f gives 0x0e or 0xc00 or 0x70, which is
                // 0xc7e.
                RailComponents.AccountHeader(
                    title,
                    account,
                    onHeaderClick,
                    focusRequester,
                    headerModifier,
                    composer,
                    flags and 0xe or 0xc00 or (flags and 0x70),
                )
            }
            composer.endReplaceableGroup()
            // The content box gets the same focusPropertiesBlock as the header, then focusTarget
            // and the test tag content.
            val contentModifier = androidx.compose.ui.focus.a_2.a(
                RowChildModifier.create().then(Modifier.fillMaxHeight())
                    .then(Modifier),
                focusPropertiesBlock,
            ).focusTarget().testTag("content")
            // Together with the shift at the content call, this moves bits 19-21 of changedFlags
            // into bits 4-6. For example, 0x200000 shifts to 0x1000, then to 0x40, and the call
            // passes 0x40 or 6, which is 0x46.
            val contentFlags = flags shr 9 and 0x1c00
            composer.startReplaceableGroup(733328855)
            val boxPolicy: MeasurePolicy = BoxPolicies.measurePolicy(Alignment.TopStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val boxSkippable: ComposableLambda = Materializers.materializerOf(contentModifier)
            composer.startReusableNode()
            // The box reuses the row's node constructor and setters, and it is opened before the
            // row is finished, so it is emitted inside the row after the optional header.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, setMeasurePolicy, boxPolicy)
            NodeUpdaters.set(composer, setLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                NodeHelpers.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, boxSkippable, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            content.invoke(boxScope, composer, contentFlags shr 6 and 0x70 or 6)
            // Two finishNode calls follow the two nodes opened above, box first and then row.
            NodeHelpers.finishNode(composer, false, true, false, false)
            NodeHelpers.finishNode(composer, false, true, false, false)
            // trailingContent runs only with the header and after both finishNode calls. Its flags
            // are bits 16-18 of changedFlags moved to bits 1-3, so 0x20000 becomes 0x4.
            if (headerVisible) {
                trailingContent.invoke(composer, flags shr 15 and 0xe)
            }
        }
        return Unit
    }
}
