/*
 * Holds an order request as mutable fields with defaults, so callers can create it empty and set
 * values afterwards.
 */
package com.norsaria.glamour.data.network.pojo.order

data class NewOrderModel(
    var type: String = "NOW",
    var due_date: String? = null,
    var payment_method: String = "cash",
    var address: String? = null,
    var city_id: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var duration: String? = "1",

    var customer_notes: String? = null,

    var discount_method_id: String? = null,
    var discount_method_type: String? = null,
    var discount_method_code: String? = null,
    var payment_method_id: String? = null,
    var services: List<String>? = null,
    var service_provider_type: String? = null,
    var service_provider_id: String? = null
)
