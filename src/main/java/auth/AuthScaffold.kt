/*
 * Lays out every account screen the same way: a fixed-width scrolling column centred in a
 * full-screen box, with the loading and offline states drawn as overlays instead of replacing the
 * form. The caller owns all state. The scaffold only reads the flags and calls
 * onDismissNoInternet, so the dialog closes only if the caller then clears showNoInternet.
 */
package auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import common.AppButton
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens

/**
 * Frame of the account screens: the logo and [title] above a card holding [content], the
 * [errorMessage] under it in the error colour, a spinner over everything while [isLoading], and a
 * "No internet" dialog while [showNoInternet] that [onDismissNoInternet] closes.
 */
@Composable
fun AuthScaffold(
    title: String,
    isLoading: Boolean,
    errorMessage: String?,
    showNoInternet: Boolean,
    onDismissNoInternet: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Read once per composition; both the colours and the logo resource come from it, so switching
    // the palette changes the logo as well.
    val colors = AppColors.current()
    Box(modifier = Modifier.fillMaxSize().background(colors.backgroundColor)) {
        // Width is fixed at 460dp and the column scrolls vertically, so a form taller than the
        // screen can still be reached. The align modifier works here only because the column is a
        // direct child of the Box.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .width(460.dp)
                .verticalScroll(rememberScrollState())
                .padding(vertical = Dimens.screenPaddingVertical),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is decorative, so it has no content description.
            Image(
                painter = painterResource(colors.logo),
                contentDescription = null,
                modifier = Modifier.width(110.dp).height(29.dp),
            )
            Text(
                text = title,
                color = colors.primaryText,
                style = AppTypography.title,
                modifier = Modifier.padding(top = Dimens.spacing, bottom = Dimens.spacing),
            )
            // The caller's content is placed in this card, and Dimens.padding spaces its children,
            // so the content does not need to add its own gaps.
            Column(
                modifier = Modifier
                    .background(colors.surface, RoundedCornerShape(Dimens.cardCornerRadius))
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.padding),
                content = content,
            )
            // Null, empty and blank-only messages all hide the error line, so a caller can clear
            // an error with an empty string.
            if (!errorMessage.isNullOrBlank()) {
                Text(
                    text = errorMessage,
                    color = colors.error,
                    style = AppTypography.body,
                    modifier = Modifier.padding(top = Dimens.spacing).testTag("auth_error"),
                )
            }
        }
        // Drawn after the column, so the spinner sits on top of the form; the form stays composed
        // beneath it, and text already entered is kept.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp).align(Alignment.Center),
                color = colors.accent,
                trackColor = colors.surfaceVariant,
            )
        }
        // A dismiss request from outside the dialog, such as back, and the OK button both call the
        // same callback, so the caller handles a single path.
        if (showNoInternet) {
            AlertDialog(
                onDismissRequest = onDismissNoInternet,
                confirmButton = { AppButton("OK", onDismissNoInternet) },
                title = { Text("No internet") },
                text = { Text("Check the network connection of this TV and try again.") },
            )
        }
    }
}
