/*
 * Reply to a payment-method deletion: a nullable result string only.
 */
package com.norsaria.glamour.data.network.pojo.order

data class DeletePaymentMethodResponse(val result: String?)
