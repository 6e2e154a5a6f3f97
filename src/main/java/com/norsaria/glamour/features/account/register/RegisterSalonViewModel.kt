/*
 * Gathers a salon's registration details and submits them as one multipart request, after loading
 * the country and bank lists that the user picks from. Text inputs live in observable fields bound
 * to the screen. postEnterInfo copies those fields and the selected country and bank into user,
 * then runs validRequest. Only if validRequest passes does it post Loading and build the request.
 * Each network call runs as a coroutine in the injected context and reports back through its own
 * LiveData as a Resource, or as DataError(-2) when the call throws.
 */
package com.norsaria.glamour.features.account.register

import android.text.TextUtils
import android.util.Patterns
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseViewModel
import com.norsaria.glamour.data.manager.DataRepository
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.control.error.ErrorManager
import com.norsaria.glamour.data.network.control.error.mapper.ErrorMapper
import com.norsaria.glamour.data.network.pojo.auth.Bank
import com.norsaria.glamour.data.network.pojo.auth.BanksResponse
import com.norsaria.glamour.data.network.pojo.auth.CountriesResponse
import com.norsaria.glamour.data.network.pojo.auth.Country
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The injected coroutineContext decides where every launch block runs. Results are sent with
 * postValue, so they can be delivered from whichever thread that context uses.
 */
class RegisterSalonViewModel @Inject constructor(val dataRepository: DataRepository,
                                                 override val coroutineContext: CoroutineContext) : BaseViewModel(), CoroutineScope {


    var enterInfoMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()
    var countriesMutableLiveData: MutableLiveData<Resource<CountriesResponse>> = MutableLiveData()
    var banksMutableLiveData: MutableLiveData<Resource<BanksResponse>> = MutableLiveData()

    /**
     * Filled from the last successful response, so it stays null until loadCountries returns data.
     */
    var countries: List<Country>? = null
    var banks: List<Bank>? = null
    var user: User = User()

    var selectedCountry: Country? = null
    var selectedBank: Bank? = null

    /**
     * Passed to the request as it stands, and this class never clears it, so entries stay between
     * submissions.
     */
    val selectedServices: MutableList<String> = ArrayList()

    var imageFile: File? = null
    var idFile: File? = null
    var courseFile: File? = null
    /**
     * These default to empty strings, so they are always sent as request parts, empty if never
     * set.
     */
    var address: String = ""
    var latitude: String = ""
    var longitude: String = ""


    /**
     * Starts these as empty strings rather than null. With user.type still empty, validRequest
     * fails until a caller sets a type.
     */
    init {
        user.name = ""
        user.email = ""
        user.type = ""
    }

    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }

    val name = ObservableField<String>("")
    val email = ObservableField<String>("")
    val accountHolderName = ObservableField<String>("")
    val accountNumber = ObservableField<String>("")
    val iban = ObservableField<String>("")


    fun loadCountries() {
        launch {
            try {
                val res = dataRepository.countries();
                // When the response or its data is null, the cached list becomes null, but the
                // null response is still posted.
                countries = res?.data?.countries
                countriesMutableLiveData.postValue(res)
            } catch (e: Exception) {
                countriesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun loadBanks() {
        launch {
            try {
                val res = dataRepository.banks()
                banks = res?.data?.banks
                banksMutableLiveData.postValue(res)
            } catch (e: Exception) {
                banksMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }


    fun postEnterInfo() {
        // The user must be filled before validRequest runs, because that check reads user.type.
        // The email and IBAN checks read the observable fields directly.
        user.name = name.get()
        user.email = email.get()
        user.accountHolderName = accountHolderName.get()
        user.iban = iban.get()
        user.accountNumber = accountNumber.get()
        user.bankName = selectedBank?.bankId
        user.nationality = selectedCountry?.countryId?.toString()

        // Loading is posted only for a valid request. An invalid one posts only the error codes
        // from validRequest.
        if (validRequest()) {
            enterInfoMutableLiveData.postValue(Resource.Loading())
            launch {
                try {
                    var imagePart: MultipartBody.Part? = null
                    var idCardPart: MultipartBody.Part? = null
                    var courseCertificatePart: MultipartBody.Part? = null
                    imageFile?.let {
                        val reqFile = imageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        imagePart = MultipartBody.Part.createFormData("image", imageFile!!.name, reqFile)
                    }
                    idFile?.let {
                        val reqFile = idFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        idCardPart = MultipartBody.Part.createFormData("id_card", idFile!!.name, reqFile)
                    }
                    courseFile?.let {
                        val reqFile = courseFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        courseCertificatePart = MultipartBody.Part.createFormData("experience_certificate", courseFile!!.name, reqFile)
                    }

                    enterInfoMutableLiveData.postValue(dataRepository.enterUserInfo(
                            "positive".toRequestBody("text/plain".toMediaTypeOrNull()),
                            user.type?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            user.phone?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            user.email?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            user.name?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            user.accountHolderName?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            if (user.iban == "SA ## #### #### #### #### ####") "".toRequestBody("text/plain".toMediaTypeOrNull())
                            else user.iban?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            user.accountNumber?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            selectedBank?.bankId?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            selectedCountry?.countryId?.toString()?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) },
                            selectedServices,
                            imagePart,
                            idCardPart,
                            courseCertificatePart,
                            address.toRequestBody("text/plain".toMediaTypeOrNull()),
                            latitude.toRequestBody("text/plain".toMediaTypeOrNull()),
                            longitude.toRequestBody("text/plain".toMediaTypeOrNull()))
                    )
                } catch (e: Exception) {
                    enterInfoMutableLiveData.postValue(Resource.DataError(-2))
                }
            }
        }
    }

    /**
     * Runs every check without stopping at the first failure, so one call can post several error
     * codes to errorNotifier.
     */
    private fun validRequest(): Boolean {
        var valid = true

        if (TextUtils.isEmpty(user.type)) {
            errorNotifier.postValue(2131428747)
            valid = false
        }

        // An empty email passes. Only a non-empty address that fails the platform email pattern is
        // rejected.
        if (!Patterns.EMAIL_ADDRESS.matcher(this.email.get()!!).matches() && this.email.get()?.isNotEmpty()!!) {
            errorNotifier.postValue(-1)
            valid = false
        }
        // An empty IBAN is allowed. A non-empty one must be exactly 30 characters, so "SA12" (4
        // characters) posts -2.
        if (!TextUtils.isEmpty(iban.get())) {
            if (iban.get()!!.length != 30) {
                errorNotifier.postValue(-2)
                valid = false
            }
        }

        // A missing country fails the request even when every other check passed. It is checked
        // last, after the other errors have already been posted.
        return if (selectedCountry == null) {
            errorNotifier.postValue(R.id.nationality_spinner)
            false
        } else valid
    }
}
