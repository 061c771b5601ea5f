/*
 * Stands in for androidx.activity's OnContextAvailableListener (`e.b_2`): `a` receives the
 * activity once its context is available.
 */
package e

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener

interface b_2 : OnContextAvailableListener {
    fun a(context: ComponentActivity)

    override fun onContextAvailable(context: Context) = a(context as ComponentActivity)
}
