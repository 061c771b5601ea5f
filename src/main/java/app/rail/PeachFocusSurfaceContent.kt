/*
 * Draws a rail entry as a full-width, full-height row holding an icon and a text label, as the
 * three-argument content lambda (scope, composer, changed) of a box. It opens a row layout node by
 * hand, sets its measure policy, composition locals and key hash, and materializes the modifier.
 * It then emits the icon and label before finishNode. The entry in styles supplies the icon
 * resource and label, and firstResourceId is used as the color for both the icon tint and the
 * text.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.rail

import helpers.NodeHelpers
import node.NodeOps
import measure.Materializers
import runtime.NodeUpdaters
import layout.RowPolicies
import layout.Arrangements
import material.Texts
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import app.theme.ThemeTypography
import kotlin.jvm.internal.Lambda

class PeachFocusSurfaceContent(
    val styles: RailEntry,
    val firstResourceId: Long,
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        scopeArg as BoxScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skips only when the composer allows it and the masked flags equal 16. For example,
        // changed 0x10 or 0x30 masks to 0x10 and skips, while 0x11 stays 0x11 and recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = Modifier
            val rowModifier = emptyModifier.fillMaxWidth(1.0f)
                .then(Modifier.fillMaxHeight())
            // The same 10f value goes to the b_2.h call and to the row arrangement's spacing.
            val spacing = 10f
            val paddedModifier = androidx.compose.foundation.layout.b_2.h(rowModifier, spacing, 0.0f, 2)
            val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
            val arrangement: Arrangement.HorizontalOrVertical = Arrangements.spaced(spacing)
            composer.startReplaceableGroup(693286680)
            val rowPolicy: MeasurePolicy = RowPolicies.measurePolicy(arrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals: CompositionLocalMap = composer.currentCompositionLocalMap
            val constructor: () -> Any = NodeOps.create
            val skippable: ComposableLambda = Materializers.materializerOf(paddedModifier)
            composer.startReusableNode()
            // On the first composition a node is created with NodeOps.create, and on later passes
            // the existing node is reused. The setters below then run against whichever node is
            // current.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdaters.set(composer, NodeOps.setMeasurePolicy, rowPolicy)
            NodeUpdaters.set(composer, NodeOps.setLocals, locals)
            val setKeyHash: (Any?, Any?) -> Unit = NodeOps.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                NodeHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeHelpers.materialize(0, skippable, SkippableUpdater<Any?>(composer), composer, 2058660585)
            val entry = styles
            // Icon
            val painter: Painter = bridge.Painters.painterResource(entry.iconRes, composer)
            val iconModifier = androidx.compose.foundation.layout.c_2.g(emptyModifier, 20f)
            val color = firstResourceId
            // From API 29 the filter comes from a0.l_2.a.a, and below that a PorterDuffColorFilter
            // is built from the converted color and mode value. Both paths use the same color and
            // the value 5, which is also passed with the filter to a0.k_2 for the Image call.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                a0.l_2.a.a(color, 5)
            } else {
                val argb = a0.n_2.C(color)
                val mode = a0.n_2.E(5)
                PorterDuffColorFilter(argb, mode)
            }
            bridge.Images.Image(painter, null, iconModifier, null, null, 0.0f, a0.k_2(color, 5, filter), composer, 440, 56)
            // Text
            val labelStyle = ThemeTypography.label
            Texts.Text(
                entry.label, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                labelStyle, composer, 0, 1575936, 57338,
            )
            NodeHelpers.finishNode(composer, false, true, false, false)
        }
        return Unit
    }
}
