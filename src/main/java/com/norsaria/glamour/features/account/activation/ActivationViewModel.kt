/*
 * ViewModel for phone activation: it verifies a code, requests a code resend, saves a push token
 * and prefetches service images. Each public call launches a coroutine in the injected context,
 * awaits a DataRepository call and posts the Resource it returns to that call's own LiveData for
 * the screen to observe. On any exception it posts DataError(-2) instead. The request objects are
 * held as fields and reused, so callers set request's fields, or phone for sendCode, before
 * calling.
 */
package com.norsaria.glamour.features.account.activation

import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norsaria.glamour.App
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneRequest
import com.norsaria.glamour.data.network.pojo.auth.EnterPhoneResponse
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.auth.SaveFcmTokenRequest
import com.norsaria.glamour.data.network.pojo.auth.VerifyCodeRequest
import com.norsaria.glamour.data.network.pojo.auth.VerifyCodeResponse
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import com.norsaria.glamour.di.module.GlideApp
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivationViewModel @Inject constructor(val dataRepository: DataRepository, coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {
    /**
     * Because the class is its own CoroutineScope over this injected context, every launch below
     * runs in that context.
     */
    override val coroutineContext: CoroutineContext = coroutineContext
    var requiredField: String? = null
    var a = 1 + 9

    var phone: String? = ""
    var userType: String? = ""

    val request = VerifyCodeRequest()
    val sendPhoneNumber = EnterPhoneRequest()

    /**
     * Despite its name, this carries the result of postVerifyCode, not of a phone entry.
     */
    var enterPhoneMutableLiveData: MutableLiveData<Resource<VerifyCodeResponse>> =
        MutableLiveData()
    var resendCodeMutableLiveData: MutableLiveData<Resource<EnterPhoneResponse>> =
        MutableLiveData()
    var fcmTokenMutableLiveData: MutableLiveData<Resource<LogoutResponse>> =
        MutableLiveData()
    var servicesMutableLiveData: MutableLiveData<Resource<ServicesResponse>> =
        MutableLiveData()


    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }

    fun postVerifyCode() {
        if (validRequest()) {
            launch {
                try {
                    // request is sent exactly as the caller left it; nothing here fills or resets
                    // its fields.
                    val result = dataRepository.verifyCode(request)
                    // postValue is used because the coroutine may run off the main thread.
                    enterPhoneMutableLiveData.postValue(result)
                } catch (exception: Exception) {
                    enterPhoneMutableLiveData.postValue(Resource.DataError(-2))
                }
            }
        }
    }

    fun sendCode() {
        // Loading is posted before the coroutine starts, so observers see it ahead of the result;
        // no other method posts Loading.
        resendCodeMutableLiveData.postValue(Resource.Loading())
        launch {
            try {
                // phone is copied in on each call, so the latest value is sent; a null or empty
                // phone is passed through unchanged.
                sendPhoneNumber.phone = phone
                val result = dataRepository.resendCode(sendPhoneNumber)
                resendCodeMutableLiveData.postValue(result)
            } catch (exception: Exception) {
                resendCodeMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }


    fun storeFcmToken(fcmToken: String, deviceId: String) {
        launch {
            try {
                val fcmTokenRequest = SaveFcmTokenRequest().apply {
                    this.deviceId = deviceId
                    this.fcmToken = fcmToken
                    // The operating system type is fixed for every token saved from this app.
                    this.operatingSystemType = "android"
                }
                val result = dataRepository.storeFcmToken(fcmTokenRequest)
                fcmTokenMutableLiveData.postValue(result)
            } catch (exception: Exception) {
                fcmTokenMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }


    // Prefetches both images of every service into Glide's disk cache.
    fun loadImagesOfServicesInBackground(listOfServices: List<Category>?) {
        launch {
            try {
                // A null list skips the loop. Integer.MIN_VALUE for both sizes is Glide's
                // original-size marker, and DATA caches the unmodified source. The futures from
                // submit are not awaited, so the loop only queues the downloads.
                listOfServices?.forEach { service ->
                    GlideApp.with(App.context)
                        .downloadOnly()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .load(service.clickedImage)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)

                    GlideApp.with(App.context)
                        .downloadOnly()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .load(service.defaultImage)
                        .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                }
            } catch (e: Exception) {
                // A failure is only printed; no LiveData is updated.
                e.printStackTrace()
            }
        }
    }

    fun getServices() {
        launch {
            try {
                val result = dataRepository.services()
                // Only the child categories are used, and the fetched result is not posted
                // anywhere.
                val listOfServices = result?.data?.children
                // This call launches a second coroutine in the same scope, so the prefetch runs
                // apart from this one.
                loadImagesOfServicesInBackground(listOfServices)
            } catch (exception: Exception) {
            }
        }
    }

    private fun validRequest(): Boolean {
        return true
    }
}
