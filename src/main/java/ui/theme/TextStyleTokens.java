package ui.theme;

import C0.A_2;
import C0.s_2;

import c2.h_2;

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
        // Every style shares this family. The first and fifth arguments pass through h_2.G, and
        // the fourth is h_2.F or 0.
        s_2 fontFamily = FontFamilies.fontFamily;
        A_2 weightL = A_2.l;
        A_2 weightK = A_2.k;
        A_2 weightJ = A_2.j_2;
        A_2 weightM = A_2.m;

        titleLarge = new w_2(
            h_2.G(22),
            weightL,
            fontFamily,
            h_2.F(-0.4d),
            h_2.G(28),
            16645977
        );

        titleMedium = new w_2(
            h_2.G(16),
            weightL,
            fontFamily,
            (long) 0,
            h_2.G(22),
            16646105
        );

        bodyLarge = new w_2(
            h_2.G(13),
            weightK,
            fontFamily,
            (long) 0,
            h_2.G(18),
            16646105
        );

        bodyMedium = new w_2(
            h_2.G(15),
            weightK,
            fontFamily,
            (long) 0,
            h_2.G(20),
            16646105
        );

        bodySmall = new w_2(
            h_2.G(11),
            weightJ,
            fontFamily,
            (long) 0,
            h_2.G(15),
            16646105
        );

        // Same arguments as bodyMedium, as is labelMedium.
        labelLarge = new w_2(
            h_2.G(15),
            weightK,
            fontFamily,
            (long) 0,
            h_2.G(20),
            16646105
        );

        labelMedium = new w_2(
            h_2.G(15),
            weightK,
            fontFamily,
            (long) 0,
            h_2.G(20),
            16646105
        );

        labelSmall = new w_2(
            h_2.G(12),
            weightJ,
            fontFamily,
            (long) 0,
            h_2.G(17),
            16646105
        );

        // Same arguments as bodySmall, but a separate instance.
        headlineLarge = new w_2(
            h_2.G(11),
            weightJ,
            fontFamily,
            (long) 0,
            h_2.G(15),
            16646105
        );

        headlineMedium = new w_2(
            h_2.G(12),
            weightJ,
            fontFamily,
            (long) 0,
            h_2.G(16),
            16646105
        );

        // Differs from headlineMedium only in weight.
        headlineSmall = new w_2(
            h_2.G(12),
            weightK,
            fontFamily,
            (long) 0,
            h_2.G(16),
            16646105
        );

        // Built but never stored.
        new w_2(
            h_2.G(28),
            weightM,
            fontFamily,
            h_2.F(-0.5d),
            h_2.G(32),
            16645977
        );

        displayMedium = new w_2(
            h_2.G(10),
            weightL,
            fontFamily,
            (long) 0,
            h_2.G(14),
            16646105
        );

        // Matches the unstored style above except for the fifth argument, 34 against 32.
        displaySmall = new w_2(
            h_2.G(28),
            weightM,
            fontFamily,
            h_2.F(-0.5d),
            h_2.G(34),
            16645977
        );
    }

    // The real TextStyle of two tokens, for screens written as plain Compose code. Declared after
    // the static block so the tokens they read are already built.
    public static final androidx.compose.ui.text.TextStyle label = labelMedium.style;
    public static final androidx.compose.ui.text.TextStyle caption = labelSmall.style;
}
