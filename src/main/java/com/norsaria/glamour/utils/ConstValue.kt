/*
 * Shared string constants: a language preference key and its two codes, an order id key,
 * notification and status strings, scheduling modes and payment method names.
 */
package com.norsaria.glamour.utils

object ConstValue {

    const val LANGUAGE_KEY:String="LANGUAGE_KEY"
    const val LANGUAGE_ARABIC:String="ar"
    const val LANGUAGE_ENGLISH:String="en"
    const val LATEST_ORDER_ID :String = "LATEST_ORDER_ID"
     const val announcement: String = "announcement"
    const val SUCCESS: String = "success"
    const val notificationType: String = "ProviderToCustomer"
    const val SCHEDULED:String = "SCHEDULED"
    const val NOW:String = "NOW"

    const val cash ="cash"

    const val credit_card="credit_card"

}
