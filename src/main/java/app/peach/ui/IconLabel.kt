/*
 * Draws a 20 dp icon and an optional text label in a row, centred vertically and 8 dp apart.
 */
package app.peach.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.AppTypography

/**
 * An icon tinted [primary] beside [label] in [secondary] (colours as raw colour bits); a null
 * label leaves the icon alone.
 */
@Composable
fun IconLabel(icon: Int, label: String?, primary: Long, secondary: Long) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each raw Long is reinterpreted as unsigned bits for Color's ULong constructor, so a
        // packed colour passes through bit for bit. A null contentDescription treats the icon as
        // decorative.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(Color(primary.toULong())),
        )
        // With no label the row holds only the icon, so no 8 dp gap is added.
        if (label != null) {
            Text(text = label, color = Color(secondary.toULong()), style = AppTypography.body)
        }
    }
}
