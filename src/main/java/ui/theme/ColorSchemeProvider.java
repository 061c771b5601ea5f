package ui.theme;

import I.X_2;
import androidx.compose.runtime.MutableState;
import I.q_2;

public abstract class ColorSchemeProvider {

    public static final MutableState isDarkTheme;

    static {
        Boolean initialTheme = Boolean.TRUE;
        // Starts as dark; every read sees the current value.
        isDarkTheme = q_2.C(initialTheme, X_2.h);
    }

    public static ColorScheme currentColorScheme() {
        // Read on every call, so changing isDarkTheme switches the returned scheme.
        boolean isDark = ((Boolean) isDarkTheme.getValue()).booleanValue();
        if (isDark) {
            return ColorSchemeTokens.darkColors;
        } else {
            return ColorSchemeTokens.lightColors;
        }
    }
}
