/*
 * Loads countries, banks, services and the current user's details from DataRepository, and sends
 * the user's entered details and gallery changes back through it. Form input comes from
 * ObservableFields, and callers set the selected bank and country, the files and the gallery
 * lists. postEnterInfo copies that input into the shared User, validates it and sends it as
 * multipart text and file parts. Each network method launches a coroutine in the injected context
 * and catches exceptions from the repository call. It posts either the returned Resource or a
 * DataError code to a MutableLiveData of its own. Validation failures go to errorNotifier, one
 * post per failed rule.
 */
package com.norsaria.glamour.features.main.joinUs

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
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.home.ServicesResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope with the injected coroutineContext, so every bare launch below runs in
 * that context.
 */
class JoinUsViewModel @Inject constructor(val dataRepository: DataRepository,
                                          override val coroutineContext: CoroutineContext
) : BaseViewModel(), CoroutineScope {

    /**
     * Both this LiveData and userDataMutableLiveData carry getMyUserDetails results. This one is
     * filled only by getInitialUserData and the other only by getUserData, so an observer of one
     * never receives the other's result.
     */
    var initialUserDataMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()
    var enterInfoMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()
    var countriesMutableLiveData = MutableLiveData<Resource<CountriesResponse>>()
    var banksMutableLiveData = MutableLiveData<Resource<BanksResponse>>()
    var servicesMutableLiveData = MutableLiveData<Resource<ServicesResponse>>()
    var userDataMutableLiveData: MutableLiveData<Resource<EnterUserInfoResponse>> = MutableLiveData()
    var removePhotosMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var uploadPhotosMutableLiveData = MutableLiveData<Resource<MainReplay>>()
    var logoutMutableLiveData: MutableLiveData<Resource<LogoutResponse>> = MutableLiveData()

    /**
     * These caches hold the lists from the latest response that reached the posting step. They are
     * null before the first load, and also when the response has no data.
     */
    var countries: List<Country>? = null
    var banks: List<Bank>? = null
    /**
     * Callers set these. postEnterInfo reads bankId and countryId from them, and a null
     * selectedCountry makes validRequest fail.
     */
    var selectedBank: Bank? = null
    var selectedCountry: Country? = null

    var services: List<Category>? = null

    /**
     * postEnterInfo mutates this User in place but never sets type or phone, so callers must fill
     * them beforehand. An empty type fails validation.
     */
    var user: User = User()
    /**
     * Each file is optional. When a file is null, its multipart part is sent as null instead of
     * being built.
     */
    var imageFile: File? = null
    var idFile: File? = null
    var courseFile: File? = null
    val selectedServices: MutableList<String> = mutableListOf()
    /**
     * uploadPhotos sends these files and removePhotos sends these strings. Neither method clears
     * its list afterwards.
     */
    var addedGalleryImages: MutableList<File> = mutableListOf()
    val removedGalleryImages: MutableList<String> = mutableListOf()

    /**
     * The fields start as empty strings, so the get()!! calls in validation succeed unless a
     * binding stores null.
     */
    val name = ObservableField("")
    val email = ObservableField("")
    val accountHolderName = ObservableField("")
    val accountNumber = ObservableField("")
    val iban = ObservableField("")

    /**
     * These are plain strings that are always sent, as empty values when never assigned.
     */
    var address = ""
    var latitude = ""
    var longitude = ""

    /**
     * Builds a fresh ErrorManager with a fresh ErrorMapper on every call.
     */
    override fun getErrorManager(): ErrorManager {
        return ErrorManager(ErrorMapper())
    }



    /**
     * The first try catches only repository failures: it posts DataError(-2) and returns. The
     * second try caches the country list and posts the response, so a response without data still
     * gets posted while the cache becomes null.
     */
    fun getCountries() {
        launch {
            val countries = try {
                dataRepository.countries()
            } catch (ex: Exception) {
                countriesMutableLiveData.postValue(Resource.DataError(-2))
                return@launch
            }

            try {
                this@JoinUsViewModel.countries = countries?.data?.countries
                countriesMutableLiveData.postValue(countries)
            } catch (ex: Exception) {
                countriesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Follows the same two-stage pattern as getCountries. It caches data.banks, and DataError(-2)
     * covers both a failed repository call and a failure while posting.
     */
    fun getBanks() {
        launch {
            val banks = try {
                dataRepository.banks()
            } catch (ex: Exception) {
                banksMutableLiveData.postValue(Resource.DataError(-2))
                return@launch
            }

            try {
                this@JoinUsViewModel.banks = banks?.data?.banks
                banksMutableLiveData.postValue(banks)
            } catch (ex: Exception) {
                banksMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * The form state is copied into user before validation, so user holds the latest input even
     * when validation fails. Loading is posted, and the request launched, only when every rule
     * passes.
     */
    fun postEnterInfo() {
        user.name = name.get()
        user.email = email.get()
        user.accountHolderName = accountHolderName.get()
        user.iban = iban.get()
        user.accountNumber = accountNumber.get()
        user.bankName = selectedBank?.bankId
        user.nationality = selectedCountry?.countryId?.toString()


        if (validRequest()) {
            enterInfoMutableLiveData.postValue(Resource.Loading())
            launch {
                val result = try {

                    // Each part stays null unless its file is set. The form-data names "image",
                    // "id_card" and "experience_certificate" are the keys the request uses for
                    // these parts.
                    var imagePart: MultipartBody.Part? = null
                    var idPart: MultipartBody.Part? = null
                    var certificatePart: MultipartBody.Part? = null

                    if (imageFile != null) {
                        val requestFile = imageFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        imagePart = MultipartBody.Part.createFormData("image", imageFile!!.name, requestFile)
                    }

                    if (idFile != null) {
                        val requestFile = idFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        idPart = MultipartBody.Part.createFormData("id_card", idFile!!.name, requestFile)
                    }

                    if (courseFile != null) {
                        val requestFile = courseFile!!.asRequestBody("image/*".toMediaTypeOrNull())
                        certificatePart = MultipartBody.Part.createFormData("experience_certificate", courseFile!!.name, requestFile)
                    }



                    // status is always the literal "positive". The other values become text/plain
                    // bodies, and a null user value yields a null body.
                    val status = "positive".toRequestBody("text/plain".toMediaTypeOrNull())
                    val type = user.type?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val phone = user.phone?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val email = user.email?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val name = user.name?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val accountHolderName = user.accountHolderName?.toRequestBody("text/plain".toMediaTypeOrNull())
                    // The untouched IBAN input mask is sent as an empty value
                    val iban = if (user.iban == "SA ## #### #### #### #### ####") "".toRequestBody("text/plain".toMediaTypeOrNull()) else user.iban?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val accountNumber = user.accountNumber?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val bankName = selectedBank?.bankId?.toRequestBody("text/plain".toMediaTypeOrNull())
                    val nationality = selectedCountry?.countryId?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull())
                    // These locals shadow the properties of the same names. From here to the
                    // repository call, address, latitude, longitude, name and email refer to
                    // request bodies and not to the form values.
                    val address = address.toRequestBody("text/plain".toMediaTypeOrNull())
                    val latitude = latitude.toRequestBody("text/plain".toMediaTypeOrNull())
                    val longitude = longitude.toRequestBody("text/plain".toMediaTypeOrNull())


                    // selectedServices is passed as the live list and not as a copy taken here.
                    dataRepository.enterUserInfo(status, type, phone, email, name, accountHolderName, iban,
                        accountNumber, bankName, nationality, selectedServices, imagePart, idPart, certificatePart,
                        address, latitude, longitude)
                } catch (ex: Exception) {
                    // An exception while building the parts or from enterUserInfo posts
                    // DataError(-2) in place of the Loading state.
                    enterInfoMutableLiveData.postValue(Resource.DataError(-2))
                    return@launch
                }

                try {
                    enterInfoMutableLiveData.postValue(result)
                } catch (ex: Exception) {
                    enterInfoMutableLiveData.postValue(Resource.DataError(-2))

                }
            }
        }
    }

    /**
     * Every rule is checked without stopping early, so each failure posts its own errorNotifier
     * value. For example, an empty name with no country posts R.id.name2 and then
     * R.id.nationality_spinner, and returns false.
     */
    private fun validRequest(): Boolean {
        var isValid = true
        if (TextUtils.isEmpty(user.type)) {
            isValid = false
            errorNotifier.postValue(2131428747)
        }
        // The format rule applies only when email is non-empty. An empty email passes, while "abc"
        // fails and posts -1.
        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches() && email.get()?.isNotEmpty() == true) {
            isValid = false
            errorNotifier.postValue(-1)
        }
        // An empty IBAN is allowed, but any other IBAN must be exactly 30 characters. The
        // untouched mask "SA ## #### #### #### #### ####" counts 2 + 3 + 5×5 = 30 characters, so
        // it passes this check.
        if (!TextUtils.isEmpty(iban.get()) && iban.get()!!.length != 30) {
            isValid = false
            errorNotifier.postValue(-2)
        }

        if (TextUtils.isEmpty(name.get())) {
            isValid = false
            errorNotifier.postValue(R.id.name2)
        }

        if (selectedCountry == null) {
            isValid = false
            errorNotifier.postValue(R.id.nationality_spinner)
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches() && email.get()?.isNotEmpty() == true) {
            isValid = false
            errorNotifier.postValue(-1)
        }

        return isValid
    }

    /**
     * This is a smaller rule set that checks only a non-empty name, reported as R.id.name, and the
     * same optional email format.
     */
    private fun validCustomerRequest(): Boolean {
        var isValid = true

        if (TextUtils.isEmpty(name.get())) {
            isValid = false
            errorNotifier.postValue(R.id.name)
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches() && email.get()?.isNotEmpty() == true) {
            isValid = false
            errorNotifier.postValue(-1)
        }

        return isValid
    }

    /**
     * Caches data.children as the service categories and otherwise follows the fetch-and-post
     * pattern, with error code -2.
     */
    fun getServices() {
        launch {
            val services = try {
                dataRepository.services()
            } catch (ex: Exception) {
                servicesMutableLiveData.postValue(Resource.DataError(-2))
                return@launch
            }

            try {
                this@JoinUsViewModel.services = services?.data?.children
                servicesMutableLiveData.postValue(services)
            } catch (ex: Exception) {
                servicesMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }

    /**
     * Repository or posting failures here post DataError(-3) instead of the -2 used by the lookup
     * methods.
     */
    fun getUserData() {
        launch {
            val userResponse = try {
                dataRepository.getMyUserDetails()
            } catch (ex: Exception) {
                userDataMutableLiveData.postValue(Resource.DataError(-3))
                return@launch
            }

            try {
                userDataMutableLiveData.postValue(userResponse)
            } catch (ex: Exception) {
                userDataMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

    fun getInitialUserData() {
        launch {
            val userResponse = try {
                dataRepository.getMyUserDetails()
            } catch (ex: Exception) {
                initialUserDataMutableLiveData.postValue(Resource.DataError(-3))
                return@launch
            }

            try {
                initialUserDataMutableLiveData.postValue(userResponse)
            } catch (ex: Exception) {
                initialUserDataMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

    /**
     * Every file in addedGalleryImages becomes a part under the repeated key "images[]". An empty
     * list still calls uploadPhotos, with no parts.
     */
    fun uploadPhotos() {
        launch {
            val result = try {
                val parts = mutableListOf<MultipartBody.Part>()
                addedGalleryImages.forEach {
                    val requestFile = it.asRequestBody("image/*".toMediaTypeOrNull())
                    parts.add(MultipartBody.Part.createFormData("images[]", it.name, requestFile))
                }

                dataRepository.uploadPhotos(parts)
            } catch (ex: Exception) {
                uploadPhotosMutableLiveData.postValue(Resource.DataError(-3))
                return@launch
            }

            try {
                uploadPhotosMutableLiveData.postValue(result)
            } catch (ex: Exception) {
                uploadPhotosMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

    /**
     * Sends the accumulated identifiers as they are. Any failure posts DataError(-3).
     */
    fun removePhotos() {
        launch {
            val result = try {
                dataRepository.removePhotos(removedGalleryImages)
            } catch (ex: Exception) {
                removePhotosMutableLiveData.postValue(Resource.DataError(-3))
                return@launch
            }

            try {
                removePhotosMutableLiveData.postValue(result)
            } catch (ex: Exception) {
                removePhotosMutableLiveData.postValue(Resource.DataError(-3))
            }
        }
    }

    /**
     * Posts the repository's logout Resource, or DataError(-2) if the call or the post throws.
     */
    fun logout() {
        launch {
            val result = try {
                dataRepository.logout()
            } catch (ex: Exception) {
                logoutMutableLiveData.postValue(Resource.DataError(-2))
                return@launch
            }

            try {
                logoutMutableLiveData.postValue(result)
            } catch (ex: Exception) {
                logoutMutableLiveData.postValue(Resource.DataError(-2))
            }
        }
    }
}
