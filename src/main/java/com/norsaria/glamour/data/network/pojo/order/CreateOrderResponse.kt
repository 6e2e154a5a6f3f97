package com.norsaria.glamour.data.network.pojo.order

/** An order that was CANCELED with status NO_SERVICE_PROVIDERS_AVAILABLE found no provider. */
data class CreateOrderResponse(val order: Order?) {
    data class Order(val order_id: String?, val payment_method: String?, val status: String?, val type: String?)
}
