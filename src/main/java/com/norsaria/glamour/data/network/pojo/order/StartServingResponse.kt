package com.norsaria.glamour.data.network.pojo.order

/** result is order_has_been_started_successfully when the service started. */
data class StartServingResponse(val result: String?)
