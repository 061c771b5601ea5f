/*
 * Stands in for androidx.core.view.ViewCompat helpers used when window-insets listeners are
 * taken off a view: Z0.u_2.u = setOnApplyWindowInsetsListener, Z0.C_2.f =
 * setWindowInsetsAnimationCallback (Z0.C_2.a is a field the code reads and does not use).
 */
package Z0

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import java.lang.reflect.Field

object u_2 {
    @JvmStatic
    fun u(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}

object C_2 {
    @JvmField val a: Field? = null

    @JvmStatic
    fun f(view: View, callback: WindowInsetsAnimationCompat.Callback?) = ViewCompat.setWindowInsetsAnimationCallback(view, callback)
}
