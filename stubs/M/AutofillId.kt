/* Stands in for androidx.core.view.autofill.AutofillIdCompat (M.e_2): wraps a platform AutofillId. */
package M

import android.view.autofill.AutofillId

class e_2(private val id: AutofillId) {
    /** AutofillIdCompat.toAutofillId */
    fun toAutofillId(): AutofillId = id
}
