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

    /** The packages the payment screen offers; empty until queryProductDetails loads them. */
    val productDetails = productDetailsState.asStateFlow()

    /** Loads the offered packages from the API; a failure leaves the list empty. */
    suspend fun queryProductDetails() {
        val result = withContext(Dispatchers.IO) { apiService.getPaymentPackages() }
        if (result is ApiResult.Success) {
            productDetailsState.value = result.data.iappAndroidPackages
            result.data.iappAndroidPackages.firstOrNull()?.let { purchasePackageState.value = it }
        }
    }

    suspend fun getPreferences(@Suppress("UNUSED_PARAMETER") context: Context): PeachPreferences =
        withContext(Dispatchers.IO) { userPreferences.preferences.first() }
}
