/*
 * Models an offer as Gson reads it. Since there are no SerializedName annotations, each property
 * binds to the JSON key of exactly its own name.
 */
package com.norsaria.glamour.data.network.pojo.main

import com.norsaria.glamour.data.network.pojo.order.OrderModel

class Offer {
    val created_at: String? = null
    val service_provider_notes: String? = null
    val bid: String? = null
    val cost_per_hour: String? = null
    val status: String? = null
    val order_id: String? = null
    val offer_id: String? = null
    val latitude: String? = null
    val longitude: String? = null
    /**
     * Carries the related order as a nested object, next to its order_id.
     */
    val order: OrderModel? = null
    /**
     * This is the only mutable property, so it can be set after parsing.
     */
    var name: String? = null
}
