/*
 * Id of the payment method to delete, sent as payment_method_id.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class DeletePaymentMethodRequest {
    @SerializedName("payment_method_id")
    var paymentMethodId: String? = null
}
