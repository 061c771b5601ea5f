package com.valtavo.peach.viewmodels

import androidx.lifecycle.ViewModel
import com.valtavo.peach.api.ApiResult
import com.valtavo.peach.api.ApiService
import com.valtavo.peach.model.PurchasePackage
import core.AppDataStore
import preferences.UserPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import android.content.Context
import com.valtavo.peach.datastore.PeachPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import androidx.lifecycle.viewModelScope
import billing.Billing
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * dispatcher is only a constructor parameter and is not kept as a property.
 */
class PaymentViewModel(
    private val userPreferences: UserPreferences,
    private val repository: AppDataStore,
    private val apiService: ApiService,
    dispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val serverState = MutableStateFlow(emptyList<Any>())
    private val protocolState = MutableStateFlow(emptyList<Any>())
    private val purchasePackageState = MutableStateFlow(PurchasePackage())

    /**
     * Starts at ApiResult.None, meaning no purchase result yet.
     */
    private val purchaseResultState =
        MutableStateFlow<ApiResult<Any>>(ApiResult.None())
    val purchaseResult = purchaseResultState.asStateFlow()

    /** Where a purchase stands; the screen resets it to None once handled. */
    val purchaseState get() = purchaseResult
    val mutablePurchaseState: MutableStateFlow<ApiResult<Any>> get() = purchaseResultState

    private val productDetailsState = MutableStateFlow<List<PurchasePackage>>(emptyList())

    init {
        // The billing service reports a paid purchase; the screen then logs the account in again.
        viewModelScope.launch { Billing.paid.filter { it }.collect { purchaseResultState.value = ApiResult.Success(it) } }
    }

    /** The packages the payment screen offers; empty until queryProductDetails loads them. */
    val productDetails = productDetailsState.asStateFlow()

    /**
     * Loads the API's packages and keeps those whose product the billing service offers; a
     * failure leaves the list empty.
     */
    suspend fun queryProductDetails() {
        val result = withContext(Dispatchers.IO) { apiService.getPaymentPackages() }
        if (result is ApiResult.Success) {
            val offered = Billing.queryProductDetails(result.data.iappAndroidPackages.map { it.skuIds })
            productDetailsState.value = result.data.iappAndroidPackages.filter { it.skuIds in offered }
            productDetailsState.value.firstOrNull()?.let { purchasePackageState.value = it }
        }
    }

    suspend fun getPreferences(@Suppress("UNUSED_PARAMETER") context: Context): PeachPreferences =
        withContext(Dispatchers.IO) { userPreferences.preferences.first() }
}
