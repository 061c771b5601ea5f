/*
 * Captures icon, label, primary and secondary in a composable lambda that calls IconLabel with
 * them.
 */
package app.main

import androidx.compose.runtime.Composable
import app.peach.ui.IconLabel

fun contentLambda(
    icon: Int,
    label: String?,
    primary: Long,
    secondary: Long,
) : @Composable () -> Unit{
    return {
        IconLabel(icon, label, primary, secondary)
    }
}
