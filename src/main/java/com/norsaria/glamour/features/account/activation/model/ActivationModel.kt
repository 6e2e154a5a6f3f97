/*
 * Holds the mutable values for an activation request: a phone number, a code, four code parts and
 * an optional new number.
 */
package com.norsaria.glamour.features.account.activation.model

/**
 * Every property has a default, so an instance can be built with no arguments and filled in later.
 */
data class ActivationModel(
    var phone_number: String? = null,
    var code: String? = null,
    var code_1: String? = null,
    var code_2: String? = null,
    var code_3: String? = null,
    var code_4: String? = null,
    var confirmation_type: String = "account_verification",
    var new_phone_number: String? = null
)
