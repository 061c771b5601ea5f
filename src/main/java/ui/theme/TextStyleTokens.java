/*
 * Creates, at class load, thirteen stored w_2 text style tokens and one discarded instance, all on
 * one font family. They differ in size, weight, fourth-slot spacing and fifth-slot line height.
 * Two later fields expose the style of labelMedium and labelSmall, and TypographyHolder reads
 * several tokens' style fields. The sixth argument is always one of two literals: 16645977 when
 * the fourth slot is a nonzero sp value, and 16646105 when it is 0.
 */
package ui.theme;

import C0.A_2;
import C0.s_2;

import androidx.compose.ui.unit.TextUnitKt;

import ui.fonts.FontFamilies;

import x0.w_2;

public abstract class TextStyleTokens {

    public static final w_2 titleLarge;
    public static final w_2 titleMedium;
    public static final w_2 bodyLarge;
    public static final w_2 bodyMedium;
    public static final w_2 bodySmall;
    public static final w_2 labelLarge;
    public static final w_2 labelMedium;
    public static final w_2 labelSmall;
    public static final w_2 headlineLarge;
    public static final w_2 headlineMedium;
    public static final w_2 headlineSmall;
    public static final w_2 displayMedium;
    public static final w_2 displaySmall;

    static {
        // Every style shares this family. The first and fifth arguments pass through Int.sp, and
        // the fourth is Double.sp or 0.
        s_2 fontFamily = FontFamilies.fontFamily;
        // Four A_2 constants are read once and reused by reference in every constructor call
        // below.
        A_2 semiBold = A_2.l;
        A_2 medium = A_2.k;
        A_2 normal = A_2.j_2;
        A_2 bold = A_2.m;

        // The only stored token with -0.4 in the fourth slot; 22 sp text on a 28 sp line leaves 6
        // sp extra.
        titleLarge = new w_2(
            TextUnitKt.getSp(22),
            semiBold,
            fontFamily,
            TextUnitKt.getSp(-0.4d),
            TextUnitKt.getSp(28),
            16645977
        );

        // From here on, a raw long 0 fills the fourth slot instead of a getSp value.
        titleMedium = new w_2(
            TextUnitKt.getSp(16),
            semiBold,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(22),
            16646105
        );

        // Smaller than bodyMedium, at 13 sp against 15 sp, despite the names.
        bodyLarge = new w_2(
            TextUnitKt.getSp(13),
            medium,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(18),
            16646105
        );

        // labelLarge and labelMedium repeat these exact arguments, yet each is a separate object.
        bodyMedium = new w_2(
            TextUnitKt.getSp(15),
            medium,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(20),
            16646105
        );

        bodySmall = new w_2(
            TextUnitKt.getSp(11),
            normal,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(15),
            16646105
        );

        labelLarge = new w_2(
            TextUnitKt.getSp(15),
            medium,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(20),
            16646105
        );

        labelMedium = new w_2(
            TextUnitKt.getSp(15),
            medium,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(20),
            16646105
        );

        labelSmall = new w_2(
            TextUnitKt.getSp(12),
            normal,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(17),
            16646105
        );

        // Same arguments as bodySmall: 11 sp on a 15 sp line with the normal weight.
        headlineLarge = new w_2(
            TextUnitKt.getSp(11),
            normal,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(15),
            16646105
        );

        headlineMedium = new w_2(
            TextUnitKt.getSp(12),
            normal,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(16),
            16646105
        );

        // Differs from headlineMedium only in weight.
        headlineSmall = new w_2(
            TextUnitKt.getSp(12),
            medium,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(16),
            16646105
        );

        // Built but never stored.
        new w_2(
            TextUnitKt.getSp(28),
            bold,
            fontFamily,
            TextUnitKt.getSp(-0.5d),
            TextUnitKt.getSp(32),
            16645977
        );

        // The smallest stored size, 10 sp on a 14 sp line.
        displayMedium = new w_2(
            TextUnitKt.getSp(10),
            semiBold,
            fontFamily,
            (long) 0,
            TextUnitKt.getSp(14),
            16646105
        );

        // Same size, weight, spacing and sixth argument as the discarded instance above, but with
        // 34 sp in the fifth slot instead of 32 sp.
        displaySmall = new w_2(
            TextUnitKt.getSp(28),
            bold,
            fontFamily,
            TextUnitKt.getSp(-0.5d),
            TextUnitKt.getSp(34),
            16645977
        );
    }

    // The real TextStyle of two tokens, for screens written as plain Compose code. Declared after
    // the static block so the tokens they read are already built.
    public static final androidx.compose.ui.text.TextStyle label = labelMedium.style;
    /**
     * Holds the same TextStyle reference as labelSmall.style; no copy is made.
     */
    public static final androidx.compose.ui.text.TextStyle caption = labelSmall.style;
}
