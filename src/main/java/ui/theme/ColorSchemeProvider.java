/*
 * Chooses the dark or light color scheme from one snapshot-state flag that starts true, so reads
 * in composition follow later changes.
 */
package ui.theme;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class ColorSchemeProvider {

    public static final MutableState isDarkTheme;

    static {
        Boolean initialTheme = Boolean.TRUE;
        // With structural equality, writing the same Boolean again is not a change.
        isDarkTheme = SnapshotStateKt.mutableStateOf(initialTheme, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static ColorScheme currentColorScheme() {
        boolean isDark = ((Boolean) isDarkTheme.getValue()).booleanValue();
        if (isDark) {
            return ColorSchemeTokens.darkColors;
        } else {
            return ColorSchemeTokens.lightColors;
        }
    }
}
