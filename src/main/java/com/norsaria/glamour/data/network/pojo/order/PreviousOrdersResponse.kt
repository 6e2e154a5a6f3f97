/*
 * Lists previous orders; with no annotations, Gson matches these property names directly to the
 * JSON keys.
 */
package com.norsaria.glamour.data.network.pojo.order

data class PreviousOrdersResponse(
    val more_available: String?,
    val orders: List<HasOrderResult.Data.Order>?,
    val result: String?
)
