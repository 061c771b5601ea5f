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

}
