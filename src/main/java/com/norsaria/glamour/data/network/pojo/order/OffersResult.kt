package com.norsaria.glamour.data.network.pojo.order

import com.norsaria.glamour.data.network.pojo.auth.User

/** The offers that providers made on the customer's order. */
class OffersResult {
    data class Data(val offers: List<Offer>?) {
        data class Offer(
            val offer_id: String?,
            val order_id: String?,
            val cost: String?,
            val bid: String?,
            val status: String?,
            val service_provider: User?
        )
    }
}
