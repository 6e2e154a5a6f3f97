/*
 * Sends the entered phone number to the repository on a coroutine and reports progress as Resource
 * values through LiveData. postEnterPhone validates the shared request, posts Loading, and then
 * posts either the repository's result or DataError(-2) if the call throws. The activity fills in
 * requiredField and request.ext before any call.
 */
package com.norsaria.glamour.features.account

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneRequest
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AccountViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    var requiredField: String? = null
    val request = EnterPhoneRequest()
    /**
     * postValue lets the coroutine publish from whatever thread coroutineContext uses. If several
     * values are posted before the main thread runs, observers see only the latest one.
     */
    var enterPhoneMutableLiveData: MutableLiveData<Resource<EnterPhoneResponse>> = MutableLiveData()
    var retryCount = 10

    init {
        // requiredField is still null during construction, so errPhone starts null.
        request.errPhone = requiredField
    }

    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }

    fun postEnterPhone() {
        if (validRequest()){

            enterPhoneMutableLiveData.postValue(Resource.Loading())
            launch {
                try {
                    // A fresh request keeps the shared one's phone unprefixed, so the activity can
                    // still pass it alone to the next screen. For example, ext "+966" and phone
                    // "5" give "+9665".
                    val enterPhoneRequest = EnterPhoneRequest()
                    enterPhoneRequest.phone = request.ext + request.phone
                    enterPhoneRequest.ext = request.ext
                    val response = dataRepository.enterPhone(enterPhoneRequest)
                    enterPhoneMutableLiveData.postValue(response)
                }catch (ex: Exception){
                    enterPhoneMutableLiveData.postValue(Resource.DataError(-2))
                }
            }
        }
    }

    private fun validRequest(): Boolean {
        // Clearing first stops an error from an earlier invalid attempt from lingering after a
        // valid entry.
        request.errPhone = null
        return when {
            TextUtils.isEmpty(request.phone) -> {
                request.errPhone = requiredField
                false
            }
            // This is the same mask-placeholder check the activity makes, applied here to the
            // bound request value.
            request.phone == "XX XXX XXXX" -> {
                request.errPhone = requiredField
                false
            }
            else -> true
        }
    }
}
