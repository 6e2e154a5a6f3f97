/*
 * Payment status reply, carrying a single nullable result string.
 */
package com.norsaria.glamour.data.network.pojo.order

data class PaymentStatusResponse(val result: String?)
