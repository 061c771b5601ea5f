/*
 * Draws the body of an update prompt inside a column: a heading, the supplied title, a line with
 * the installed and required version numbers, and a full-width row of two action buttons. The
 * class is itself the column's content function, so the hosting card calls invoke with the column
 * scope, the composer and the change flags. The button row is emitted by hand as a layout node. A
 * replaceable group wraps node creation or reuse, then the measure policy, locals and key hash are
 * written, the modifier is materialized, the buttons are added and finishNode runs. These start
 * and end calls must stay balanced and in this order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.update

import material.Texts
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import buttons.ButtonVariant
import callbacks.ContextCallback
import config.InstallSource
import config.UpdateMode
import handlers.StateCallback
import helpers.NodeHelpers
import layout.Arrangements
import layout.RowChildModifier
import layout.RowPolicies
import measure.Materializers
import node.NodeOps
import runtime.NodeUpdaters
import theme.AppColors
import theme.AppTypography
import theme.Spacing
import widgets.ActionButtons

/**
 * The fields carry values passed through from UpdateGateContent. The button callbacks receive the
 * shared handler state, and focusRequester is attached to whichever button carries the
 * "update_now" tag.
 */
class UpdateCardContent(
    val title: String,
    val installedVersion: Long,
    val requiredVersion: Long,
    val updateType: UpdateMode,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val handler: MutableState<Any?>,
    val focusRequester: FocusRequester,
    val store: InstallSource,
    val context: Context,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // The group is skipped only when the masked change bits equal 16 and the composer reports
        // skipping. Any other combination recomposes the three texts and the whole row.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val titleStyle = AppTypography.title
            val color = AppColors.current().titleText
            Texts.Text("Update Bluefin", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 1572864, 65530)
            val bodyStyle = AppTypography.body
            val color2 = AppColors.current().bodyText
            Texts.Text(this.title, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530)
            // This line joins the two Long values with fixed labels. For installedVersion 120 and
            // requiredVersion 125 it reads "Installed: 5.8-fire (120) · Required: 125".
            val text = "Installed: 5.8-fire (" + this.installedVersion + ") · Required: " + this.requiredVersion
            val labelStyle = AppTypography.label
            Texts.Text(text, null, AppColors.current().labelText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 1572864, 65530)
            val rowModifier = androidx.compose.foundation.layout.b_2.f(Modifier.fillMaxWidth(1.0f), Spacing.rowPadding)
            val arrangement = Arrangements.spaced(Spacing.buttonGap)
            // Button row: emits a layout node with its measure policy, locals and materialized modifier
            composer.startReplaceableGroup(693286680)
            val measurePolicy = RowPolicies.measurePolicy(arrangement, Alignment.Top, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val factory = NodeOps.create
            val materializer = Materializers.materializerOf(rowModifier)
            composer.startReusableNode()
            // On first composition the composer is inserting, so a new node is built from the
            // factory. On later passes the existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, NodeOps.setMeasurePolicy, measurePolicy)
            NodeUpdaters.set(composer, NodeOps.setLocals, locals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key hash, so an unchanged hash causes no node write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            // The row modifier is materialized through a skippable updater before any button is
            // emitted into the node.
            NodeHelpers.materialize(0, materializer, SkippableUpdater<Any?>(composer), composer, 2058660585)
            // The branch depends only on the enum ordinal of updateType, so reordering the
            // UpdateMode constants changes which buttons appear.
            val mode = this.updateType.ordinal
            val empty = Composer.Empty
            // Mode 2 offers "Not now"; every other mode points to the store
            when (mode) {
                2 -> {
                    composer.startReplaceableGroup(-1490944031)
                    val variant = ButtonVariant.Ghost
                    val laterModifier = RowChildModifier.create().testTag("update_later")
                    // The flags shift changedFlags right by 9, keep the bits under 0x70 and OR in
                    // 0xc06. For example, changedFlags 0x2000 gives 0x10 | 0xc06 = 0xc16.
                    val buttonFlags = this.changedFlags shr 9 and 0x70 or 0xc06
                    ActionButtons.actionButton("Not now", this.onDismiss, laterModifier, variant, null, null, false, null, composer, buttonFlags, 240)
                    composer.startReplaceableGroup(1157296644)
                    // The callback is rebuilt only when handler changed or nothing was stored yet
                    // (Empty). Otherwise recompositions reuse the same StateCallback, built from
                    // handler and 14.
                    val handlerChanged = composer.changed(this.handler)
                    var onHowTo = composer.rememberedValue()
                    if (handlerChanged || onHowTo === empty) {
                        onHowTo = StateCallback(this.handler, 14)
                        composer.updateRememberedValue(onHowTo)
                    }
                    composer.endReplaceableGroup()
                    ActionButtons.actionButton(
                        "How to update",
                        onHowTo as () -> Unit,
                        RowChildModifier.create().focusRequester(this.focusRequester).testTag("update_now"),
                        null, null, null, false, null, composer, 6, 248
                    )
                    composer.endReplaceableGroup()
                }
                else -> {
                    composer.startReplaceableGroup(-1490943387)
                    val variant = ButtonVariant.Ghost
                    val otherModifier = RowChildModifier.create().testTag("update_other")
                    composer.startReplaceableGroup(1157296644)
                    val handlerChanged = composer.changed(this.handler)
                    var onOtherWays = composer.rememberedValue()
                    // This uses the same remember pattern as the other branch, but the
                    // StateCallback is built with 15.
                    if (handlerChanged || onOtherWays === empty) {
                        onOtherWays = StateCallback(this.handler, 15)
                        composer.updateRememberedValue(onOtherWays)
                    }
                    composer.endReplaceableGroup()
                    ActionButtons.actionButton("Other ways", onOtherWays as () -> Unit, otherModifier, variant, null, null, false, null, composer, 3078, 240)
                    val amazon = InstallSource.Amazon
                    // The Appstore label is chosen only when store equals InstallSource.Amazon,
                    // and every other source shows the Google Play label. The click goes to a
                    // ContextCallback built from 27, the context and the handler.
                    ActionButtons.actionButton(
                        if (this.store == amazon) "Open Appstore" else "Open Google Play",
                        ContextCallback(27, this.context, this.handler),
                        RowChildModifier.create().focusRequester(this.focusRequester).testTag("update_now"),
                        null, null, null, false, null, composer, 0, 248
                    )
                    composer.endReplaceableGroup()
                }
            }
            // This runs once after whichever branch ran, so every path through the row ends with
            // the same call.
            NodeHelpers.finishNode(composer, false, true, false, false)
        }
    }
}
