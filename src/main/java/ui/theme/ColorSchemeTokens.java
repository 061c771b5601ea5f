/*
 * Builds, at class load, two fixed ColorScheme objects, one light and one dark. Each takes
 * twenty-one constructor arguments in the same order. The first nineteen are colors made by
 * ColorKt.Color from literal values, and the last two are drawable resource ids.
 * ColorSchemeProvider picks between the two results.
 */
package ui.theme;

import androidx.compose.ui.graphics.ColorKt;
import com.valtavo.peach.R;

public abstract class ColorSchemeTokens {

    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;

    static {
        // Colors go through ColorKt.Color as long literals; the two on-error values below use ColorKt.Color with
        // an int instead.
        long primary = ColorKt.Color(4293783021L);
        long onPrimary = ColorKt.Color(4294967295L);
        long primaryContainer = ColorKt.Color(4293388263L);
        // Same literal as primaryContainer, so the two slots hold equal colors; changing one does
        // not change the other.
        long onPrimaryContainer = ColorKt.Color(4293388263L);

        long secondary = ColorKt.Color(4278190080L);
        long onSecondary = ColorKt.Color(4283387727L);
        long secondaryContainer = ColorKt.Color(4285361517L);
        long onSecondaryContainer = ColorKt.Color(4290493371L);

        long tertiary = ColorKt.Color(4294007337L);
        long onTertiary = ColorKt.Color(4287702531L);
        long tertiaryContainer = ColorKt.Color(4294898926L);
        // Same literal as onTertiary.
        long onTertiaryContainer = ColorKt.Color(4287702531L);

        long error = ColorKt.Color(4279281997L);
        long onError = ColorKt.Color(4278683129L);
        long errorContainer = ColorKt.Color(4292687157L);
        // A literal without an L suffix is an int, so Java resolves the int overload; the value is
        // below 2^31, so it stays positive.
        long onErrorContainer = ColorKt.Color(771751936);

        // Same literal as error, so inverseSurface and error are equal in the light scheme.
        long inverseSurface = ColorKt.Color(4279281997L);
        // Same literal as primaryContainer.
        long inverseOnSurface = ColorKt.Color(4293388263L);
        long primaryFixed = ColorKt.Color(4282203453L);
        // These last two are plain ints and are passed without Color conversion.
        int primaryFixedDim = R.drawable.bg_primary_fixed_dim;
        // Resource ids come from the generated R class, so their numbers are set by the resource
        // build, not written here.
        int onPrimaryFixedVariant = R.drawable.bg_on_primary_fixed_variant;

        // Arguments are matched by position only. Most slots are long, so swapping two colors
        // still compiles and only shows at run time.
        lightColors = new ColorScheme(
            primary,
            onPrimary,
            primaryContainer,
            onPrimaryContainer,
            secondary,
            onSecondary,
            secondaryContainer,
            onSecondaryContainer,
            tertiary,
            onTertiary,
            tertiaryContainer,
            onTertiaryContainer,
            error,
            onError,
            errorContainer,
            onErrorContainer,
            inverseSurface,
            inverseOnSurface,
            primaryFixed,
            primaryFixedDim,
            onPrimaryFixedVariant
        );

        // The dark scheme repeats the light layout slot for slot, with the int overload again used
        // for the on-error-container value.
        long darkPrimary = ColorKt.Color(4279374354L);
        long darkOnPrimary = ColorKt.Color(4280163870L);
        long darkPrimaryContainer = ColorKt.Color(4281348144L);
        // Same literal as darkPrimaryContainer.
        long darkOnPrimaryContainer = ColorKt.Color(4281348144L);

        long darkSecondary = ColorKt.Color(4294309365L);
        long darkOnSecondary = ColorKt.Color(4291085508L);
        long darkSecondaryContainer = ColorKt.Color(4288322202L);
        long darkOnSecondaryContainer = ColorKt.Color(4285427310L);

        // Same literal as the light tertiary, so tertiary stays the same when the theme flips.
        long darkTertiary = ColorKt.Color(4294007337L);
        long darkOnTertiary = ColorKt.Color(4291053339L);
        long darkTertiaryContainer = ColorKt.Color(4281869084L);
        long darkOnTertiaryContainer = ColorKt.Color(4294946174L);

        long darkError = ColorKt.Color(4282372986L);
        long darkOnError = ColorKt.Color(4284396287L);
        long darkErrorContainer = ColorKt.Color(4294929259L);
        // Uses ColorKt.Color with an int, as its light counterpart does.
        long darkOnErrorContainer = ColorKt.Color(1711276032);

        // Same literal as darkError.
        long darkInverseSurface = ColorKt.Color(4282372986L);
        long darkInverseOnSurface = ColorKt.Color(4283058762L);
        // Same literal as the light primary.
        long darkPrimaryFixed = ColorKt.Color(4293783021L);
        // Dark counterparts of the two drawable ids used by the light scheme.
        int darkPrimaryFixedDim = R.drawable.bg_primary_fixed_dim_dark;
        int darkOnPrimaryFixedVariant = R.drawable.bg_on_primary_fixed_variant_dark;

        // Built in the same static block as lightColors, so both exist once the class has loaded.
        darkColors = new ColorScheme(
            darkPrimary,
            darkOnPrimary,
            darkPrimaryContainer,
            darkOnPrimaryContainer,
            darkSecondary,
            darkOnSecondary,
            darkSecondaryContainer,
            darkOnSecondaryContainer,
            darkTertiary,
            darkOnTertiary,
            darkTertiaryContainer,
            darkOnTertiaryContainer,
            darkError,
            darkOnError,
            darkErrorContainer,
            darkOnErrorContainer,
            darkInverseSurface,
            darkInverseOnSurface,
            darkPrimaryFixed,
            darkPrimaryFixedDim,
            darkOnPrimaryFixedVariant
        );
    }
}
