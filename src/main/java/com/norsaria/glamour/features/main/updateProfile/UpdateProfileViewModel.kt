/*
 * Backs a profile-editing screen, loading reference lists (countries, banks, services) and the
 * signed-in user's details from DataRepository, then sending the edited profile and gallery
 * changes back. Each load or send runs in its own coroutine and posts a Resource to its own
 * LiveData: the repository result on success, or a DataError with a negative code when an
 * exception is thrown. The UI fills the ObservableFields, selections, files and address fields.
 * postEnterInfo then copies them into user, validates by user type, and builds one multipart
 * request. Gallery additions and removals are sent by separate calls from their own lists.
 */
package com.norsaria.glamour.features.main.updateProfile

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
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The class is its own CoroutineScope through the injected coroutineContext, so every launch below
 * runs in that context.
 */
class UpdateProfileViewModel  @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    /**
     * Posted by getInitialUserData, while userDataMutableLiveData gets the same getMyUserDetails
     * call from getUserData; the two streams are filled independently.
     */
    var initialUserDataMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()

    var enterInfoMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()
    var countriesMutableLiveData: MutableLiveData<Resource<CountriesResponse>> = MutableLiveData()
    var banksMutableLiveData: MutableLiveData<Resource<BanksResponse>> = MutableLiveData()
    var servicesMutableLiveData: MutableLiveData<Resource<ServicesResponse>> = MutableLiveData()
    var userDataMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()
    var removePhotosMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()
    var uploadPhotosMutableLiveData: MutableLiveData<Resource<MainReplay>> = MutableLiveData()

    /**
     * Receives the form values in postEnterInfo; its type decides which validation runs and is
     * also sent as the type part.
     */
    var user: User = User()

    /**
     * Cached copies of the last successful list loads, set before the matching LiveData is posted;
     * they stay null until then.
     */
    var countries: List<Country>? = null
    var banks: List<Bank>? = null
    var services: List<Category>? = null
    /**
     * Optional uploads; a null file means its multipart part is passed to the repository as null.
     */
    var imageFile: File? = null
    var idFile: File? = null
    var courseFile: File? = null
    var selectedBank: Bank? = null
    var selectedCountry: Country? = null
    /**
     * Passed unchanged to enterUserInfo; nothing here adds to or clears it.
     */
    val selectedServices: MutableList<String> = mutableListOf()
    /**
     * Each file becomes one "images[]" part in uploadPhotos.
     */
    var addedGalleryImages: MutableList<File> = mutableListOf()
    /**
     * Sent as-is to removePhotos.
     */
    val removedGalleryImages: MutableList<String> = mutableListOf()
    /**
     * These start as empty strings; the validators read name, email and iban with !! or length
     * checks, so they are expected never to be set to null.
     */
    val name = ObservableField("")
    val email = ObservableField("")
    val accountHolderName = ObservableField("")
    val accountNumber = ObservableField("")
    val iban = ObservableField("")




    /**
     * Always sent as text parts, so an unset value goes out as an empty string rather than being
     * omitted.
     */
    var address: String = ""
    var latitude: String = ""
    var longitude: String = ""

    /**
     * A new ErrorManager with a new ErrorMapper is built on each call.
     */
    override fun getErrorManager(): ErrorManager =
        ErrorManager(ErrorMapper())

    /**
     * On an exception the cached countries keep their previous value and only the LiveData
     * receives DataError(-2); getBanks and getServices follow the same pattern.
     */
    fun getCountries() {
        launch {
            try {
                val result = dataRepository.countries()
                countries = result?.data?.countries
                countriesMutableLiveData.postValue(result)
            } catch (error: Exception) {
                countriesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    fun getBanks() {
        launch {
            try {
                val result = dataRepository.banks()
                banks = result?.data?.banks
                banksMutableLiveData.postValue(result)
            } catch (error: Exception) {
                banksMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Validation runs synchronously on the calling thread; only when it passes is Loading posted
     * and the upload launched, so a failed check leaves enterInfoMutableLiveData untouched.
     */
    fun postEnterInfo() {
        val req: Boolean
        // Only the exact string "customer" takes the short path; any other type, including null,
        // goes through validRequest.
        if (user.type == "customer") {
            user.name = name.get()
            user.email = email.get()
            req = validCustomerRequest()
        } else {


            user.name = name.get()
            user.email = email.get()
            user.accountHolderName = accountHolderName.get()
            user.iban = iban.get()
            user.accountNumber = accountNumber.get()
            // Null selections leave bankName and nationality null; nationality is stored as the
            // string form of the country id.
            user.bankName = selectedBank?.bankId
            user.nationality = selectedCountry?.countryId?.toString()

            req = validRequest()
        }

        if (req) {
            // Loading is posted before the coroutine starts, so observers see it ahead of the
            // result or error.
            enterInfoMutableLiveData.postValue(Resource.Loading())

            launch {
                try {
                    // The three file parts are built the same way, each under its own form field
                    // name and with the file's own name.
                    val imagePart = imageFile?.let {
                        val requestFile =
                            it.asRequestBody(
                                "image/*".toMediaTypeOrNull()
                            )
                        MultipartBody.Part.createFormData(
                            "image",
                            it.name,
                            requestFile
                        )
                    }
                    val nationalCardPart = idFile?.let {
                        val requestFile =
                            it.asRequestBody(
                                "image/*".toMediaTypeOrNull()
                            )
                        MultipartBody.Part.createFormData(
                            "id_card",
                            it.name,
                            requestFile
                        )
                    }
                    val courseCertificatePart = courseFile?.let {
                        val requestFile =
                            it.asRequestBody(
                                "image/*".toMediaTypeOrNull()
                            )
                        MultipartBody.Part.createFormData(
                            "experience_certificate",
                            it.name,
                            requestFile
                        )
                    }

                    // Sent with the same fixed value on every request.
                    val needsBank = "positive".toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )
                    // Each nullable user field becomes a text part only when present, otherwise
                    // null is passed in its place.
                    val type =
                        user.type?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }
                    val phone =
                        user.phone?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }
                    val email =
                        user.email?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }
                    val name =
                        user.name?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }
                    val accountHolder =
                        user.accountHolderName?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }

                    // Any other value, including null, goes through the normal nullable conversion
                    // below.
                    var ibanValue: RequestBody? = null
                    // The untouched IBAN input mask is sent as an empty value
                    if (user.iban == "SA ## #### #### #### #### ####") {
                        ibanValue = "".toRequestBody(
                            "text/plain".toMediaTypeOrNull()
                        )
                    } else {
                        ibanValue = user.iban?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }


                    }
                    val accountNumber =
                        user.accountNumber?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }
                    // Read from selectedBank directly rather than from user.bankName, though both
                    // hold the same id at this point.
                    val bankName =
                        selectedBank?.bankId?.let {
                            it.toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }
                    val nationality =
                        selectedCountry?.countryId?.let {
                            it.toString().toRequestBody(
                                "text/plain".toMediaTypeOrNull()
                            )
                        }


                    // Unlike the parts above, these three are never null.
                    val addressPart = address.toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )
                    val latitudePart = latitude.toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )
                    val longitudePart = longitude.toRequestBody(
                        "text/plain".toMediaTypeOrNull()
                    )

                    // The argument order must match the repository's parameter list, since most
                    // arguments share the RequestBody? type.
                    val result: Resource<EnterUserInfoResponse>? = dataRepository.enterUserInfo(
                        needsBank,
                        type,
                        phone,
                        email,
                        name,
                        accountHolder,
                        ibanValue,
                        accountNumber,
                        bankName,
                        nationality,
                        selectedServices,
                        imagePart,
                        nationalCardPart,
                        courseCertificatePart,
                        addressPart,latitudePart,longitudePart

                    )
                    // A null result from the repository is posted as-is.
                    enterInfoMutableLiveData.postValue(result)
                } catch (error: Exception) {
                    enterInfoMutableLiveData.postValue(Resource.DataError(-2))
                }
            }

        }
    }

    /**
     * Most checks set valid to false and carry on, so one call can post several errors; each posts
     * a string resource id, a view id or a negative code to errorNotifier.
     */
    private fun validRequest(): Boolean {
        var valid = true


        when {
            TextUtils.isEmpty(user.type) -> {
                errorNotifier.postValue(R.string.emptyCheckUserType)
                valid = false
            }

        }

        // Only a non-empty, malformed address fails: "" passes, and "a@b" fails and posts -1.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches() && email.get()?.isNotEmpty() ==
            true
        ) {
            errorNotifier.postValue(-1)
            valid = false
        }

        // The IBAN length includes the spaces of its input mask
        if (!TextUtils.isEmpty(iban.get())) {
            when {
                // For example, a 29-character entry posts -2, while an empty IBAN skips this
                // check.
                iban.get()!!.length != 30 -> {
                    errorNotifier.postValue(-2)
                    valid = false
                }
            }
        }
        when {
            TextUtils.isEmpty(name.get()) -> {
                // Points at the name2 view, whereas the customer path points at name.
                errorNotifier.postValue(R.id.name2)
                valid = false
            }

        }
        when {

            // Only the country selection is required here; a missing bank selection does not fail
            // validation.
            selectedCountry == null -> {
                errorNotifier.postValue(R.id.nationality_spinner)
                valid = false
            }
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches() && email.get()?.isNotEmpty() ==
            true
        ) {
            errorNotifier.postValue(-1)
            return false
        }

        return valid
    }

    /**
     * Customers are checked only for a non-empty name and a well-formed or empty email; bank, IBAN
     * and nationality are not checked.
     */
    private fun validCustomerRequest(): Boolean {
        var valid = true

        when {
            TextUtils.isEmpty(name.get()) -> {
                errorNotifier.postValue(R.id.name)
                valid = false
            }

        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches() && email.get()?.isNotEmpty() ==
            true
        ) {
            errorNotifier.postValue(-1)
            return false
        }


        return valid
    }

    /**
     * The cached services are the response's children, not the top-level category.
     */
    fun getServices() {
        launch {
            try {
                val result = dataRepository.services()
                services = result?.data?.children
                servicesMutableLiveData.postValue(result)
            } catch (error: Exception) {
                servicesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Failures here post DataError(-3) rather than -2; getInitialUserData, uploadPhotos and
     * removePhotos do the same.
     */
    fun getUserData() {
        launch {
            try {
                val result = dataRepository.getMyUserDetails()
                userDataMutableLiveData.postValue(result)
            } catch (error: Exception) {
                userDataMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

    fun getInitialUserData() {
        launch {
            try {
                val result = dataRepository.getMyUserDetails()
                initialUserDataMutableLiveData.postValue(result)
            } catch (error: Exception) {
                initialUserDataMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }
    /**
     * All added images go in one request; an empty list still calls uploadPhotos with no parts.
     */
    fun uploadPhotos() {
        launch {
            try {
                val imagesPart = mutableListOf<MultipartBody.Part>()
                // The list is read but not cleared, so calling again resends the same files.
                addedGalleryImages.forEach { image: File ->
                    val requestFile =
                        image.asRequestBody("image/*".toMediaTypeOrNull())
                    val requestImage =
                        MultipartBody.Part.createFormData("images[]", image.name, requestFile)
                    imagesPart.add(requestImage)
                }
                val result = dataRepository.uploadPhotos(imagesPart)
                uploadPhotosMutableLiveData.postValue(result)
            } catch (error: Exception) {
                uploadPhotosMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }
    /**
     * The removed list is passed by reference and is not cleared after the call.
     */
    fun removePhotos() {
        launch {
            try {
                val result = dataRepository.removePhotos(removedGalleryImages)
                removePhotosMutableLiveData.postValue(result)
            } catch (error: Exception) {
                removePhotosMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

}
