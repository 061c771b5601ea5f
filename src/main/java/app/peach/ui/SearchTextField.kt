/*
 * The locations screen's search box, in the lowered form ComposeHelpers calls: a single-line
 * outlined field showing [placeholder] while empty, reachable through [focusRequester].
 * [keyboardOptions] is used when it is KeyboardOptions; the other optional slots (mask bits 5, 6,
 * 7, 9 and 10 in [default]) are left at their defaults by the caller and have no use here.
 */
package app.peach.ui

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import bridge.run

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun SearchTextField(
    value: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier?,
    placeholder: String,
    focusRequester: FocusRequester,
    slot5: Any?,
    slot6: Any?,
    slot7: Any?,
    keyboardOptions: Any?,
    slot9: Any?,
    slot10: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    composer.run {
        OutlinedTextField(
            value = value ?: "",
            onValueChange = onValueChange,
            modifier = (modifier ?: Modifier).focusRequester(focusRequester),
            placeholder = { Text(placeholder) },
            singleLine = true,
            keyboardOptions = keyboardOptions as? KeyboardOptions ?: KeyboardOptions.Default,
        )
    }
}
