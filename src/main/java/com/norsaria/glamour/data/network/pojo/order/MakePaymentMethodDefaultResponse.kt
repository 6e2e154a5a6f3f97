/*
 * Reply to setting a default payment method: a nullable result only.
 */
package com.norsaria.glamour.data.network.pojo.order

data class MakePaymentMethodDefaultResponse(val result: String?)
