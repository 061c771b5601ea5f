/*
 * Builds one k0_2 at class load from the style fields of eight TextStyleTokens entries. Touching
 * this class first forces TextStyleTokens to initialize.
 */
package ui.theme;

import G.k0_2;

import x0.w_2;

public abstract class TypographyHolder {

    public static final k0_2 defaultTypography;

    static {
        w_2 titleLarge = TextStyleTokens.titleLarge;
        w_2 titleMedium = TextStyleTokens.titleMedium;
        w_2 bodyMedium = TextStyleTokens.bodyMedium;

        // bodyMedium's style fills both the third and fourth slots, and the final int 63 is passed
        // as a literal.
        defaultTypography = new k0_2(
            titleLarge.style,
            titleMedium.style,
            bodyMedium.style,
            bodyMedium.style,
            TextStyleTokens.labelSmall.style,
            TextStyleTokens.bodySmall.style,
            TextStyleTokens.labelLarge.style,
            TextStyleTokens.bodyLarge.style,
            TextStyleTokens.headlineLarge.style,
            63
        );
    }
}
