@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.update

import android.content.Context
import buttons.ButtonVariant
import callbacks.ContextCallback
import config.InstallSource
import config.UpdateMode
import focus.FocusHandle
import handlers.StateCallback
import helpers.NodeHelpers
import layout.Arrangements
import layout.CardScope
import layout.RowChildModifier
import layout.RowPolicies
import measure.Materializers
import node.NodeOps
import runtime.NodeUpdater
import runtime.NodeUpdaters
import runtime.Sentinels
import runtime.StateHolder
import runtime.UiComposer
import runtime.*
import semantics.TestTags
import text.Texts
import theme.AppColors
import theme.AppTypography
import theme.Spacing
import ui.Alignments
import ui.EmptyModifier
import widgets.ActionButtons

class UpdateCardContent(
    val title: String,
    val installedVersion: Long,
    val requiredVersion: Long,
    val updateType: UpdateMode,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val handler: StateHolder,
    val focusRequester: FocusHandle,
    val store: InstallSource,
    val context: Context,
) : (CardScope, UiComposer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(column: CardScope, composer: UiComposer, changed: Int) {
        // Nothing is emitted only when the change bits match this pattern and the composer allows
        // skipping; otherwise the whole card body is re-emitted.
        if ((changed and 81) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val titleStyle = AppTypography.title
            val color = AppColors.current().titleText
            Texts.styledText("Update Bluefin", null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 1572864, 65530)
            val bodyStyle = AppTypography.body
            val color2 = AppColors.current().bodyText
            Texts.styledText(this.title, null, color2, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 1572864, 65530)
            // With installedVersion 120 and requiredVersion 130 this reads "Installed: 5.8-fire
            // (120) · Required: 130"; the "5.8-fire" part is fixed text, not derived from either
            // value.
            val text = "Installed: 5.8-fire (" + this.installedVersion + ") · Required: " + this.requiredVersion
            val labelStyle = AppTypography.label
            Texts.styledText(text, null, AppColors.current().labelText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 1572864, 65530)
            val rowModifier = androidx.compose.foundation.layout.b_2.f(androidx.compose.foundation.layout.c_2.b(EmptyModifier.instance, 1.0f), Spacing.rowPadding)
            val arrangement = Arrangements.spaced(Spacing.buttonGap)
            // Button row: emits a layout node with its measure policy, locals and materialized modifier
            composer.startReplaceableGroup(693286680)
            val measurePolicy = RowPolicies.measurePolicy(arrangement, Alignments.defaultVertical, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val factory = NodeOps.create
            val materializer = Materializers.materializerOf(rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, NodeOps.setMeasurePolicy, measurePolicy)
            NodeUpdaters.set(composer, NodeOps.setLocals, locals)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written on first insertion and again only when it differs from the
            // remembered value, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
            // The branch depends on the enum's declaration position, so reordering UpdateMode
            // entries changes which buttons appear.
            val mode = this.updateType.ordinal
            val empty = Sentinels.empty
            // Mode 2 offers "Not now"; every other mode points to the store
            when (mode) {
                2 -> {
                    // Each branch opens its own group with a distinct key and closes it before the
                    // node is finished, keeping start and end calls balanced.
                    composer.startReplaceableGroup(-1490944031)
                    val variant = ButtonVariant.Ghost
                    val laterModifier = TestTags.withTag(RowChildModifier.create(), "update_later")
                    // With changedFlags 0x2000 this gives 0x10 from the shift and mask, then 0xc16
                    // after the OR.
                    val buttonFlags = this.changedFlags shr 9 and 0x70 or 0xc06
                    ActionButtons.actionButton("Not now", this.onDismiss, laterModifier, variant, null, null, false, null, composer, buttonFlags, 240)
                    composer.startReplaceableGroup(1157296644)
                    val handlerChanged = composer.changed(this.handler)
                    var onHowTo = composer.rememberedValue()
                    // The callback is rebuilt only when the handler changed or the slot is still
                    // empty; otherwise the remembered instance is reused across recompositions.
                    if (handlerChanged || onHowTo === empty) {
                        onHowTo = StateCallback(this.handler, 14)
                        composer.updateRememberedValue(onHowTo)
                    }
                    composer.end(false)
                    // Both branches tag their primary button "update_now" and attach the same
                    // focus handle, and only one branch runs, so exactly one button carries it.
                    ActionButtons.actionButton(
                        "How to update",
                        onHowTo as () -> Unit,
                        TestTags.withTag(androidx.compose.ui.focus.a_2.b(RowChildModifier.create(), this.focusRequester), "update_now"),
                        null, null, null, false, null, composer, 6, 248
                    )
                    composer.end(false)
                }
                else -> {
                    composer.startReplaceableGroup(-1490943387)
                    val variant = ButtonVariant.Ghost
                    val otherModifier = TestTags.withTag(RowChildModifier.create(), "update_other")
                    composer.startReplaceableGroup(1157296644)
                    val handlerChanged = composer.changed(this.handler)
                    var onOtherWays = composer.rememberedValue()
                    if (handlerChanged || onOtherWays === empty) {
                        onOtherWays = StateCallback(this.handler, 15)
                        composer.updateRememberedValue(onOtherWays)
                    }
                    composer.end(false)
                    ActionButtons.actionButton("Other ways", onOtherWays as () -> Unit, otherModifier, variant, null, null, false, null, composer, 3078, 240)
                    val amazon = InstallSource.Amazon
                    ActionButtons.actionButton(
                        if (this.store == amazon) "Open Appstore" else "Open Google Play",
                        ContextCallback(27, this.context, this.handler),
                        TestTags.withTag(androidx.compose.ui.focus.a_2.b(RowChildModifier.create(), this.focusRequester), "update_now"),
                        null, null, null, false, null, composer, 0, 248
                    )
                    composer.end(false)
                }
            }
            NodeHelpers.finishNode(composer, false, true, false, false)
        }
    }
}
