package ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's palette: nineteen colours and two drawable ids, in the order ColorSchemeTokens passes
 * them (light and dark lists). The one-letter fields hold the raw colour bits as the lowered
 * screen code reads them (for example `ColorSchemeProvider.currentColorScheme().m`); the named
 * properties give the same slots as [Color] for source-form Compose code, or as raw bits where
 * lowered code reads them.
 */
class ColorScheme(
    @JvmField val a: Long,
    @JvmField val b: Long,
    @JvmField val c: Long,
    @JvmField val d: Long,
    @JvmField val e: Long,
    @JvmField val f: Long,
    @JvmField val g: Long,
    @JvmField val h: Long,
    @JvmField val i: Long,
    @JvmField val j: Long,
    @JvmField val k: Long,
    @JvmField val l: Long,
    @JvmField val m: Long,
    @JvmField val n: Long,
    @JvmField val o: Long,
    @JvmField val p: Long,
    @JvmField val q: Long,
    @JvmField val r: Long,
    @JvmField val s: Long,
    @JvmField val t: Int,
    @JvmField val u: Int,
) {
    // Slots as Color, named by their role in both lists.
    val backgroundColor: Color get() = color(a)
    val surface: Color get() = color(b)
    val surfaceVariant: Color get() = color(c)
    val outline: Color get() = color(d)
    val primaryText: Color get() = color(e)
    val secondaryText: Color get() = color(f)
    val mutedText: Color get() = color(g)
    val hint: Color get() = color(h)
    val accent: Color get() = color(i)
    val accentPressed: Color get() = color(j)
    val accentContainer: Color get() = color(k)
    val onAccentContainer: Color get() = color(l)
    val connected: Color get() = color(m)
    val link: Color get() = color(n)
    val error: Color get() = color(o)
    val scrim: Color get() = color(p)
    val live: Color get() = color(q)
    val highlight: Color get() = color(r)
    val strongText: Color get() = color(s)

    /** Drawable of the idle power button for this scheme. */
    val powerIcon: Int get() = t

    /** Drawable of the app logo for this scheme. */
    val logo: Int get() = u

    // Roles that the screens name differently.
    val pending: Color get() = mutedText
    val valueText: Color get() = primaryText
    val tint: Color get() = accent
    val iconTint: Color get() = secondaryText
    val primary: Color get() = accent
    val onBackground: Color get() = primaryText
    val onSurfaceVariant: Color get() = secondaryText
    val railBackground: Color get() = surface
    val itemContent: Color get() = secondaryText
    val itemSelected: Color get() = accentContainer
    val itemHighlight: Color get() = highlight
    val cardBackground: Color get() = surfaceVariant

    // Raw colour bits for the lowered code (text colours and backgrounds passed as Long).
    val background: Long get() = a
    val textSecondary: Long get() = f
    val titleText: Long get() = e
    val bodyText: Long get() = f
    val labelText: Long get() = g

    private fun color(bits: Long) = Color(bits.toULong())
}
