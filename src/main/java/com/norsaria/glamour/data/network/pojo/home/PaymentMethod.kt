/*
 * Describes a stored payment method. Every value is a non-null String mapped to its JSON key,
 * including the expiry month and year and the is_network_token and is_default flags.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equals, hashCode and copy over all seventeen fields. is_default is the
 * only var, so it can change in place.
 */
data class PaymentMethod(
    @SerializedName("payment_method_id") val payment_method_id: String,
    @SerializedName("token_identifier") val token_identifier: String,
    @SerializedName("instrument") val instrument: String,
    @SerializedName("mode") val mode: String,
    @SerializedName("integrator_account") val integrator_account: String,
    @SerializedName("payment_info") val payment_info: String,
    @SerializedName("payment_mechanism") val payment_mechanism: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("scheme") val scheme: String,
    @SerializedName("expiry_month") val expiry_month: String,
    @SerializedName("expiry_year") val expiry_year: String,
    @SerializedName("is_network_token") val is_network_token: String,
    @SerializedName("card_type") val card_type: String,
    @SerializedName("card_country") val card_country: String,
    @SerializedName("card_country_name") val card_country_name: String,
    @SerializedName("is_default") var is_default: String,
    @SerializedName("brand_logo") val brand_logo: String
)
