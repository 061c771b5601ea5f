/* Stands in for androidx.core.content.res.ResourcesCompat's font loading (R0.o_2.a). */
package R0

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat

object o_2 {
    /** Loads the font resource [id]; the extra arguments of the library's loader are not needed. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(context: Context, id: Int, value: TypedValue, style: Int, handler: Handler?, fromLayoutInflater: Boolean): Typeface? =
        ResourcesCompat.getFont(context, id)
}
