package app.rail

import C.A0_2
import I.E0_2
import I.*
import I.c0_2
import I.n0_2
import androidx.compose.ui.focus.focusTarget
import U.g
import app.theme.ThemeColors
import kotlin.jvm.internal.Lambda
import n0.G_2
import n0.W_2
import q0.K_2
import x.P_2
import x.Q_2

/**
 * Body of the rail screen: a full-width row holding an optional account header, then a box that
 * hosts content. When showHeader is false, both the header and trailingContent are left out.
 */
class PeachScreenContent(
    val modifier: U.l_2,
    val showHeader: Boolean,
    val trailingContent: (Any?, Any?) -> Any?,
    val changedFlags: Int,
    val title: String,
    val account: RailAccount,
    val focusRequester: Y.p_2,
    val focusedState: c0_2<*>,
    val content: Q.a_2,
    val focusManager: Y.f_2,
    val railState: A0_2,
    val selectionState: c0_2<*>,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as I.o_2
        if (((changedArg as Number).toInt() and 0xb) == 2 && composer.z()) {
            composer.M()
        } else {
            // Row: optional account header followed by the content box
            val fillWidth: U.l_2 = androidx.compose.foundation.layout.c_2.c
            val rowModifier = androidx.compose.foundation.a_2.b(
                modifier.g(fillWidth),
                ThemeColors.current().background,
                a0.n_2.a_3,
            )
            composer.R(693286680)
            val rowPolicy: G_2 = P_2.a(x.i_2.a, U.a_2.h, composer)
            composer.R(-1323940314)
            val rowKeyHash = composer.P
            val rowLocals: n0_2 = composer.n()
            val constructor: p0.n_2 = p0.i_2.b
            val rowSkippable: Q.a_2 = W_2.i(rowModifier)
            composer.U()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            val setMeasurePolicy: p0.h_2 = p0.i_2.e
            I.q_2.J(composer, setMeasurePolicy, rowPolicy)
            val setLocals: p0.h_2 = p0.i_2.d
            I.q_2.J(composer, setLocals, rowLocals)
            val setKeyHash: p0.h_2 = p0.i_2.f
            // The key hash is written only on the first pass (composer.O) or when the stored value
            // differs from rowKeyHash. An unchanged hash is not rewritten.
            if (composer.O || composer.H() != rowKeyHash) {
                r.c_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            r.c_2.i(0, rowSkippable, E0_2(composer), composer, 2058660585)
            composer.R(-338608128)
            val focusPropertiesBlock = t.n_2.f
            val flags = changedFlags
            val headerVisible = showHeader
            if (headerVisible) {
                // Built on every pass. Only the focus-change callback below is kept across passes.
                val onHeaderClick = HeaderClickLambda(title, focusManager, railState, selectionState, 0)
                val emptyModifier = U.i_2.a
                composer.R(1157296644)
                val focused = focusedState
                val changed = composer.f(focused)
                var onFocusChanged = composer.H()
                // Rebuilt only when focusedState reports a change or the slot still holds I.k_2.a.
                // Otherwise the stored lambda is reused.
                if (changed || onFocusChanged === I.k_2.a) {
                    onFocusChanged = FocusChangedLambda(focused, 0)
                    composer.d0(onFocusChanged)
                }
                composer.r(false)
                @Suppress("UNCHECKED_CAST")
                val headerModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.ui.focus.a_2.c(emptyModifier, onFocusChanged as (Any?) -> Any?)
                        .g(androidx.compose.foundation.b_2.a),
                    focusPropertiesBlock,
                ).focusTarget()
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
            composer.r(false)
            val contentModifier = K_2.z(
                androidx.compose.ui.focus.a_2.a(
                    Q_2.a().g(androidx.compose.foundation.layout.c_2.b)
                        .g(androidx.compose.foundation.b_2.a),
                    focusPropertiesBlock,
                ).focusTarget(),
                "content",
            )
            // Moves bits 19-21 of changedFlags to bits 10-12. For example, 0x380000 shr 9 is
            // 0x1c00.
            val contentFlags = flags shr 9 and 0x1c00
            composer.R(733328855)
            val boxPolicy: G_2 = x.m_2.c(U.a_2.d, false, composer)
            composer.R(-1323940314)
            val boxKeyHash = composer.P
            val boxLocals: n0_2 = composer.n()
            val boxSkippable: Q.a_2 = W_2.i(contentModifier)
            composer.U()
            if (composer.O) {
                composer.m(constructor)
            } else {
                composer.g0()
            }
            I.q_2.J(composer, setMeasurePolicy, boxPolicy)
            I.q_2.J(composer, setLocals, boxLocals)
            // Same rule as for the row: the hash is written only on the first pass or when it
            // differs from boxKeyHash.
            if (composer.O || composer.H() != boxKeyHash) {
                r.c_2.h(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            r.c_2.i(0, boxSkippable, E0_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            // Bits 10-12 become bits 4-6, with 6 always set. For example, 0x1c00 shr 6 and 0x70 or
            // 6 = 0x76.
            content.invoke(boxScope, composer, contentFlags shr 6 and 0x70 or 6)
            r.c_2.k(composer, false, true, false, false)
            r.c_2.k(composer, false, true, false, false)
            // Runs after both layouts are finished, and gets bits 16-18 of changedFlags as bits
            // 1-3. For example, 0x70000 shr 15 and 0xe = 0xe.
            if (headerVisible) {
                trailingContent.invoke(composer, flags shr 15 and 0xe)
            }
        }
        return Unit
    }
}
