/*
 * Debt payment body; Gson writes the amount under "payment_amount", and it stays null if unset.
 */
package com.norsaria.glamour.data.network.pojo.order

import com.google.gson.annotations.SerializedName

class PayDebtRequest {
    @SerializedName("payment_amount")
    var amount: Double? = null
}
