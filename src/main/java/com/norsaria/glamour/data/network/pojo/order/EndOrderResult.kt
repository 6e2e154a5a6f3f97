package com.norsaria.glamour.data.network.pojo.order

/** result is order_has_been_ended_successfully when the service ended. */
data class EndOrderResult(val result: String?, val order: OrderModel?)
