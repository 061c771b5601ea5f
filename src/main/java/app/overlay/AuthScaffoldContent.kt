package app.overlay

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/** The body of an account screen, drawn inside the column of auth.AuthScaffold. */
interface AuthScaffoldContent {
    @Composable
    operator fun invoke(scope: ColumnScope)
}
