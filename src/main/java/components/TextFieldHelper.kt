/*
 * Adapts the shared composables for callers that pass the composer and the changed and default bit
 * masks themselves. Each lowered function decodes the default bits into the real default values
 * and then calls the composable inside composer.run. The object also keeps an in-memory map of
 * OpenConnect profiles read from the app's shared_prefs directory. loadProfiles fills that map
 * once; the lookups then read it, by uuid key or by scanning for a name.
 */
package components

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import bridge.composable
import bridge.run
import buttons.ButtonVariant
import com.valtavo.peach.MainApp
import java.io.File
import java.util.UUID
import theme.AppColors
import theme.AppTypography
import ui.theme.Dimens
import vpnprofile.VpnProfile

/**
 * Helpers shared by the form screens, in the lowered form their callers use (composer, changed
 * and default bits passed by hand; a set default bit means "use the default"), plus the device
 * code and the store of OpenConnect profiles (the "profile-<uuid>" preferences).
 */
object TextFieldHelper {

    /** Lowered [AppTextField]: ime action and keyboard type come as their Int codes. */
    @JvmStatic
    fun LabeledTextField(
        label: String,
        value: String,
        onValueChange: (String) -> Unit,
        placeholder: String,
        modifier: Modifier?,
        focusRequester: FocusRequester?,
        imeAction: Int,
        keyboardType: Int,
        keyboardActions: () -> Unit,
        isPassword: Boolean,
        passwordVisible: Boolean,
        onVisibilityToggle: (() -> Unit)?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        composer.run {
            // Bit 0x10 stands for modifier, 0x40 for imeAction and 0x80 for keyboardType. For
            // example, defaults = 0x40 with imeAction 3 ignores the 3 and uses Next. A null
            // modifier also falls back to Modifier.
            AppTextField(
                label,
                value,
                onValueChange,
                placeholder,
                if (defaults and 0x10 != 0 || modifier == null) Modifier else modifier,
                focusRequester,
                if (defaults and 0x40 != 0) ImeAction.Next else imeActionOf(imeAction),
                if (defaults and 0x80 != 0) KeyboardType.Text else keyboardTypeOf(keyboardType),
                keyboardActions,
                isPassword,
                passwordVisible,
                onVisibilityToggle,
            )
        }
    }

    /** Lowered [AppButton]. */
    @JvmStatic
    fun AppButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        variant: ButtonVariant?,
        icon: Painter?,
        iconTint: Color?,
        isLoading: Boolean,
        contentDescription: String?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.run {
            // Here modifier falls back only when null, not by a default bit; variant falls back to
            // Primary when bit 0x8 is set or it is null.
            common.AppButton(
                text,
                onClick,
                modifier ?: Modifier,
                if (defaults and 0x8 != 0 || variant == null) ButtonVariant.Primary else variant,
                icon,
                iconTint,
                isLoading,
                contentDescription,
            )
        }
    }

    /**
     * A selectable form row: the label, the current value (in the error colour when [isError]) and
     * the [content] at the end; clicking it runs [action] unless it is disabled.
     */
    @JvmStatic
    fun FormField(
        label: String,
        isEnabled: Boolean,
        value: String,
        isError: Boolean,
        action: () -> Unit,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composer.run {
            val colors = AppColors.current()
            val shape = RoundedCornerShape(Dimens.cornerRadius)
            // Clickable comes after the background and before the padding, so the whole rounded
            // row, padding included, is the target; a disabled row ignores clicks.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = Dimens.controlHeight)
                    .background(colors.surface, shape)
                    .clickable(enabled = isEnabled, onClick = action)
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weighted column takes the leftover width, pushing the content to the row's
                // end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(text = label, color = colors.secondaryText, style = AppTypography.label)
                    // The error colour wins over the enabled state: a disabled row with isError
                    // true still shows the error colour, and only otherwise are disabled values
                    // muted.
                    Text(
                        text = value,
                        color = if (isError) colors.error else if (isEnabled) colors.primaryText else colors.mutedText,
                        style = AppTypography.body,
                    )
                }
                // content is untyped; composable(content) gives back a function that is called at
                // once to emit it.
                composable(content)()
            }
        }
    }

    /** Lowered Image: a painter drawn with an optional colour filter. */
    @JvmStatic
    fun TintedIcon(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = bridge.Images.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, composer, changed, defaults)

    /** The code that identifies this device to the account API. */
    @JvmStatic
    fun getUniqueCode(context: Context): String = common.getDeviceId(context)

    // OpenConnect profiles, keyed by uuid; callers lock on this class around them.

    /** The application context the profiles are stored under. */
    @JvmStatic
    val context: Context
        get() = MainApp.instance.applicationContext

    /**
     * Keyed by the uuid string from each file's profile_uuid entry; it is a plain HashMap with no
     * locking of its own.
     */
    @JvmField
    val profiles: HashMap<String, VpnProfile> = HashMap()

    /**
     * Set before any file is read, so later calls return at once even when the first call found no
     * shared_prefs directory.
     */
    private var loaded = false

    /** Reads every stored "profile-<uuid>" preferences file into [profiles], once. */
    @JvmStatic
    fun loadProfiles(context: Context) {
        if (loaded) return
        loaded = true
        val dir = File(context.applicationInfo.dataDir, "shared_prefs")
        // list() gives null when the directory is missing or unreadable, and then nothing loads.
        val names = dir.list() ?: return
        for (file in names) {
            // Only files named like profile-<anything>.xml count; for example, profile-abc.xml is
            // opened under the preferences name profile-abc.
            if (!file.startsWith("profile-") || !file.endsWith(".xml")) continue
            val prefs = context.getSharedPreferences(file.removeSuffix(".xml"), 0)
            // The uuid comes from the stored profile_uuid value, not the file name. Files without
            // it are skipped, and when two files hold the same value the later-read one stays in
            // the map.
            val uuid = prefs.getString("profile_uuid", null) ?: continue
            val profile = VpnProfile()
            profile.preferences = prefs
            // UUID.fromString throws IllegalArgumentException when the stored value is not in UUID
            // form.
            profile.uuid = UUID.fromString(uuid)
            profile.name = prefs.getString("profile_name", null)
            profiles[uuid] = profile
        }
    }

    /** The default name of the profile at [index]. */
    @JvmStatic
    fun nameForIndex(index: Int): String = if (index == 0) "Default" else "Profile ${index + 1}"

    /**
     * Scans the map for the first profile with exactly this name; HashMap order decides which of
     * several same-named profiles comes back, and null means none matched.
     */
    @JvmStatic
    fun getProfileByName(name: String): VpnProfile? = profiles.values.firstOrNull { it.name == name }

    /**
     * Picks the listed action whose hashCode equals the code; a code that matches none gives
     * Default.
     */
    private fun imeActionOf(code: Int): ImeAction =
        listOf(ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
            .firstOrNull { it.hashCode() == code } ?: ImeAction.Default

    /**
     * Same matching for keyboard types; an unknown code gives Text, and so does any type missing
     * from this list.
     */
    private fun keyboardTypeOf(code: Int): KeyboardType =
        listOf(KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri, KeyboardType.Email,
            KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal)
            .firstOrNull { it.hashCode() == code } ?: KeyboardType.Text
}
