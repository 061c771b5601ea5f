package ui.theme;

import a0.n_2;

public abstract class ColorSchemeTokens {

    public static final ColorScheme lightColors;
    public static final ColorScheme darkColors;

    static {
        // Colors go through n_2.d as long literals; the two on-error values below use n_2.c with
        // an int instead.
        long primary = n_2.d(4293783021L);
        long onPrimary = n_2.d(4294967295L);
        long primaryContainer = n_2.d(4293388263L);
        // Uses the same value as primaryContainer.
        long onPrimaryContainer = n_2.d(4293388263L);

        long secondary = n_2.d(4278190080L);
        long onSecondary = n_2.d(4283387727L);
        long secondaryContainer = n_2.d(4285361517L);
        long onSecondaryContainer = n_2.d(4290493371L);

        long tertiary = n_2.d(4294007337L);
        long onTertiary = n_2.d(4287702531L);
        long tertiaryContainer = n_2.d(4294898926L);
        long onTertiaryContainer = n_2.d(4287702531L);

        long error = n_2.d(4279281997L);
        long onError = n_2.d(4278683129L);
        long errorContainer = n_2.d(4292687157L);
        long onErrorContainer = n_2.c(771751936);

        long inverseSurface = n_2.d(4279281997L);
        long inverseOnSurface = n_2.d(4293388263L);
        long primaryFixed = n_2.d(4282203453L);
        // These last two are plain ints and are passed without n_2 conversion.
        int primaryFixedDim = 2131231096;
        int onPrimaryFixedVariant = 2131231113;

        // The ColorScheme arguments are positional. Swapping two longs still compiles but swaps
        // their roles, so keep this order in step with the constructor and with the dark list.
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

        // The dark values fill the same 21 slots, in the same order, as the light list.
        long darkPrimary = n_2.d(4279374354L);
        long darkOnPrimary = n_2.d(4280163870L);
        long darkPrimaryContainer = n_2.d(4281348144L);
        long darkOnPrimaryContainer = n_2.d(4281348144L);

        long darkSecondary = n_2.d(4294309365L);
        long darkOnSecondary = n_2.d(4291085508L);
        long darkSecondaryContainer = n_2.d(4288322202L);
        long darkOnSecondaryContainer = n_2.d(4285427310L);

        // Same value as the light tertiary.
        long darkTertiary = n_2.d(4294007337L);
        long darkOnTertiary = n_2.d(4291053339L);
        long darkTertiaryContainer = n_2.d(4281869084L);
        long darkOnTertiaryContainer = n_2.d(4294946174L);

        long darkError = n_2.d(4282372986L);
        long darkOnError = n_2.d(4284396287L);
        long darkErrorContainer = n_2.d(4294929259L);
        // Uses n_2.c with an int, as its light counterpart does.
        long darkOnErrorContainer = n_2.c(1711276032);

        long darkInverseSurface = n_2.d(4282372986L);
        long darkInverseOnSurface = n_2.d(4283058762L);
        // Same value as the light primary.
        long darkPrimaryFixed = n_2.d(4293783021L);
        int darkPrimaryFixedDim = 2131231097;
        int darkOnPrimaryFixedVariant = 2131231114;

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
