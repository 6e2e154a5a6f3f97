/*
 * Collects a new user's name, email, type and agreement flag for the first registration step,
 * checks them, and sends them with an optional image as a multipart request through
 * DataRepository, posting the result to LiveData. The bound name and email fields are copied into
 * user only when postEnterInfo runs, while the agree property writes agreeField, which validation
 * reads. Validation failures go to errorNotifier as resource ids, or -1 for a malformed email.
 * storeFcmToken works on its own, sending a push token and device id and posting its outcome to a
 * separate LiveData.
 */
package com.norsaria.glamour.features.account.register

import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.auth.SaveFcmTokenRequest
import com.norsaria.glamour.data.network.pojo.auth.User
import com.orhanobut.hawk.Hawk
import java.io.File
import java.net.URLEncoder
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class RegisterViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext) :
    BaseViewModel(), CoroutineScope {


    var user = User()

    var agreeField: Boolean = false

    @get:Bindable
    var agree: Boolean
        get() = agreeField
        set(value) {
            // The backing flag is what validRequest checks, so the form's checkbox must go through
            // this setter or agreeField directly.
            agreeField = value
            // data-binding field id of "agree"
            notifyPropertyChanged(3)
        }
    var imageFile: File? = null
    var enterInfoMutableLiveData = MutableLiveData<Resource<EnterUserInfoResponse>>()
    var fcmTokenMutableLiveData = MutableLiveData<Resource<LogoutResponse>>()

    val name = ObservableField("")
    val email = ObservableField("")

    /**
     * Starts these fields as empty strings; type is never assigned in this class, so validation
     * fails until a caller sets user.type.
     */
    init {
        user.name = ""
        user.email = ""
        user.type = ""
    }

    override fun getErrorManager(): ErrorManager {
        return ErrorManager(
            ErrorMapper()
        )
    }

    /**
     * Copying the bound fields first means user reflects the form at submit time. Loading is
     * posted before the coroutine starts, and any exception during the request becomes
     * DataError(-2) instead of propagating.
     */
    fun postEnterInfo() {
        user.name = name.get()
        user.email = email.get()
        if (validRequest()) {
            enterInfoMutableLiveData.postValue(Resource.Loading())
            launch {
                try {
                    var body: MultipartBody.Part? = null
                    // The image part is optional; its file name is URL-encoded, so "my photo.jpg"
                    // is sent as "my+photo.jpg" under the part name "image".
                    if (imageFile != null)
                        body = MultipartBody.Part.createFormData(
                            "image", URLEncoder.encode(
                                imageFile!!.name,
                                "utf-8"
                            ), imageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        )
                    // A null user field gives a null part here rather than an empty one.
                    val type = user.type?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val phone = user.phone?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val email = user.email?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val name = user.name?.toRequestBody("text/plain".toMediaTypeOrNull())
                    // Falls back to an empty string when Hawk holds no DEVICE_ID.
                    val deviceID = Hawk.get<String>("DEVICE_ID", "")
                        .toRequestBody("text/plain".toMediaTypeOrNull())

                    val response =
                        dataRepository.enterUserInfoFirstStep(type, phone, email, name, deviceID, body)
                    enterInfoMutableLiveData.postValue(response)
                } catch (e: Exception) {
                    enterInfoMutableLiveData.postValue(Resource.DataError(-2))
                }
            }
        }
    }


    /**
     * Every rule is checked instead of stopping at the first failure, so each failing field posts
     * its own error; only the email rule returns early.
     */
    private fun validRequest(): Boolean {
        var valid = true

        // Check for a valid name.
        if (TextUtils.isEmpty(name.get())) {
            errorNotifier.postValue(R.id.name)
            valid = false
        }
        if (TextUtils.isEmpty(user.type)) {
            errorNotifier.postValue(R.string.invalid_user_type)
            valid = false
        }
        if (!agreeField) {
            errorNotifier.postValue(R.id.textView8)
            valid = false
        }
        // An empty email passes, but a non-empty one that fails the pattern posts -1 and returns
        // false at once. The !! throws if the field holds null, which its "" start value avoids.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches()) {
            if (email.get()?.isNotEmpty() == true) {
                errorNotifier.postValue(-1)
                return false
            }
        }


        return valid
    }

    /**
     * Runs without any validation, always reports the operating system as "android", and turns any
     * exception into DataError(-2).
     */
    fun storeFcmToken(fcmToken: String, deviceId: String) {
        launch {
            try {
                val storeFcmToken = SaveFcmTokenRequest()
                storeFcmToken.deviceId = deviceId
                storeFcmToken.fcmToken = fcmToken
                storeFcmToken.operatingSystemType = "android"
                val response = dataRepository.storeFcmToken(
                    storeFcmToken
                )
                fcmTokenMutableLiveData.postValue(response)
            } catch (e: Exception) {
                fcmTokenMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }
}
