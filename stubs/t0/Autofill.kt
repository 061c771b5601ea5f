/* Stands in for the API 26 autofill helper (t0.d_2): a = View.getAutofillId. */
package t0

import android.view.View
import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi

object d_2 {
    @RequiresApi(26)
    @JvmStatic
    fun a(view: View): AutofillId = view.autofillId!!
}
