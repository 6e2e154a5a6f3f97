/*
 * Holds the address that WebViewActivity loads. The activity writes url from its intent extra in
 * onCreate before reading it, so url stays null until then. Each getErrorManager call builds a new
 * ErrorManager.
 */
package com.norsaria.glamour.features.main.payment

import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

class WebViewViewModel @Inject constructor(val dataRepository: DataRepository, override val coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {

    var url:String? = null
    override fun getErrorManager(): ErrorManager = ErrorManager(ErrorMapper())



}
