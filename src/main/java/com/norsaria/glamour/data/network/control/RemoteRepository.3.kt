package com.norsaria.glamour.data.network.control

import com.norsaria.glamour.base.BaseRepository
import com.norsaria.glamour.data.local.googlemap.DirectionModel
import com.norsaria.glamour.data.network.pojo.home.DetailDomain
import com.norsaria.glamour.data.network.pojo.home.PreviousOrdersResult
import com.norsaria.glamour.data.network.pojo.home.TransResult
import com.norsaria.glamour.data.network.pojo.main.SalonOffersResult
import com.norsaria.glamour.data.network.pojo.main.ToggelResult
import com.norsaria.glamour.data.network.services.IHomeOrders

// Calls the home-orders network service and wraps each result in a Resource.
class RemoteRepository : BaseRepository(), IRestApiManager {

        private val serviceGenerator = ServiceGenerator
        override suspend fun getTransactions(
            url: String
        ): Resource<TransResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getTransactions(url)

                if (response.isSuccessful) {
                    // A 2xx status is not enough here: the wrapper's message must equal "success"
                    // exactly, so a null body or any other message counts as a failure.
                    if ((response.body() as ResponseWrapper?)?.message == "success") {
                        Resource.Success(
                            (response.body() as ResponseWrapper?)?.data as TransResult
                        )

                    } else {
                        // Any non-"success" message on a 2xx reply is reported as 400, not as the
                        // real HTTP code.
                        Resource.DataError(400)
                    }

                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                // Catches everything, including a failed or null cast of the body or data, so
                // callers always get a Resource and never an exception.
                Resource.Exception("error")
            }
        }



        override suspend fun getDetails(): Resource<DetailDomain> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getDetails()

                if (response.isSuccessful) {
                    if ((response.body() as ResponseWrapper?)?.message == "success") {
                        Resource.Success(
                            (response.body() as ResponseWrapper?)?.data as DetailDomain
                        )

                    } else {
                        Resource.DataError(400)
                    }

                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }

        override suspend fun getDirectionsModel(url: String): Resource<DirectionModel> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getDirectionsModel(url)

                if (response.isSuccessful) {

                    // This body is cast directly, not read from a ResponseWrapper's data.
                    Resource.Success(
                        response.body() as DirectionModel
                    )


                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }

        override suspend fun getSalonOffers(url: String): Resource<SalonOffersResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getSalonOffers(url)

                if (response.isSuccessful) {

                    // There is no message check, so a 2xx reply whose data is missing or of
                    // another type becomes Resource.Exception.
                    Resource.Success(
                        (response.body() as ResponseWrapper?)?.data as SalonOffersResult
                    )


                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }



        override suspend fun getOrdersType(url: String): Resource<PreviousOrdersResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.getOrdersType(url)

                if (response.isSuccessful) {

                    Resource.Success(
                        (response.body() as ResponseWrapper?)?.data as PreviousOrdersResult
                    )


                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }

        override suspend fun toggleOnline(): Resource<ToggelResult> {
            return try {
                val service = serviceGenerator.createService(IHomeOrders::class.java)
                val response = service.toggleOnline()

                if (response.isSuccessful) {
                    // Only the exact message "fail" is a validation error. Any other message,
                    // including a null body, goes to the success branch.
                    if ((response.body() as ResponseWrapper?)?.message == "fail") {
                        // The body cannot be null here, because a null body gives a null message,
                        // which never equals "fail".
                        Resource.ValidationError(
                            response.body()!!.errors
                        )
                    } else {
                    Resource.Success(
                        (response.body() as ResponseWrapper?)?.data as ToggelResult
                    )
                }
                } else {
                    Resource.DataError(response.code())
                }

            } catch (t: Throwable) {
                Resource.Exception("error")
            }
        }


    }
