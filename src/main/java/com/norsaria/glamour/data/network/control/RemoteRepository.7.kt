package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.data.network.pojo.auth.LogoutResponse
import com.norsaria.glamour.data.network.pojo.auth.SaveFcmTokenRequest
import com.norsaria.glamour.data.network.pojo.home.MainReplay
import com.norsaria.glamour.data.network.pojo.order.StartServingRequest
import com.norsaria.glamour.data.network.pojo.order.StartServingResponse
import com.norsaria.glamour.data.network.services.IAuthService
import com.norsaria.glamour.data.network.services.IHomeService
import javax.inject.Inject
import okhttp3.MultipartBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Network repository that implements IRestApiManager. Each call creates its service
 * through the service generator and wraps the outcome in a Resource.
 */
class RemoteRepository @Inject constructor(private val serviceGenerator: ServiceGenerator) :
    IRestApiManager, BaseRepository() {
	override suspend fun removeAccount(): Resource<LogoutResponse> {
		// The service is built outside the try, so a failure in createService reaches the caller
		// unwrapped rather than as a Resource.
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.removeAccount()
			// Only a "fail" message counts as an error here, not the HTTP status
			return if (result.body()?.message != "fail") {
				// A missing body or null data takes this branch too, and the cast then throws; the
				// Throwable catch below turns that into Resource.Exception.
				Resource.Success(result.body()?.data as LogoutResponse)
			} else {
				// The code can be a success status here: a 200 reply whose message is "fail"
				// yields DataError(200).
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			// HttpException must stay before Throwable, or this catch is never reached; both map
			// to the same Resource.Exception("error").
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

	override suspend fun getMyUserDetails(): Resource<EnterUserInfoResponse> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.getMyUserDetails()
			// Only 2xx replies count as success; any other status is passed on as its code, e.g.
			// 404 gives DataError(404).
			return if (result.isSuccessful) {
				// A 2xx reply with a null body or null data makes this cast throw, so it ends as
				// Resource.Exception.
				Resource.Success(result.body()?.data as EnterUserInfoResponse)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

	override suspend fun storeFcmToken(request: SaveFcmTokenRequest): Resource<LogoutResponse> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.storeFcmToken(request)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as LogoutResponse)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

	override suspend fun uploadPhotos(photos: List<MultipartBody.Part>): Resource<MainReplay> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.uploadPhotos(photos)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as MainReplay)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}
	override suspend fun removePhotos(images: List<String>): Resource<MainReplay> {
		val iAuthService = serviceGenerator.createService(IAuthService::class.java)

		try {
			val result = iAuthService.removePhotos(images)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as MainReplay)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

    override suspend fun startServing(request: StartServingRequest): Resource<StartServingResponse> {
		val iHomeService = serviceGenerator.createService(IHomeService::class.java)

		try {
            val result = iHomeService.startServing(request)
			return if (result.isSuccessful) {
				Resource.Success(result.body()?.data as StartServingResponse)
			} else {
				Resource.DataError(result.code())
			}
		} catch (e: HttpException) {
			return Resource.Exception("error")

		} catch (t: Throwable) {
			return Resource.Exception("error")

		}
	}

}
