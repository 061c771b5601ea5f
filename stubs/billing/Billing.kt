/*
 * Stands in for the store's billing service (Play Billing), which is not rebuilt here. It offers
 * the products it is asked about and answers unpaid: no purchase completes on its own. Test code
 * may set it to paid (setPaid(true)); whoever watches `paid` then sees the finished purchase, as
 * the service reports one.
 */
package billing

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object Billing {
    private val paidState = MutableStateFlow(false)

    /** Whether this account's purchase is paid; false unless a test sets it. */
    val paid: StateFlow<Boolean> = paidState.asStateFlow()

    fun setPaid(value: Boolean) {
        paidState.value = value
    }

    /** The product ids the store offers out of [productIds]: every one asked about. */
    fun queryProductDetails(productIds: List<String>): List<String> = productIds
}
