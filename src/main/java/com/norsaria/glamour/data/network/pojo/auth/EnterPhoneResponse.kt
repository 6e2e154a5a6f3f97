/*
 * Reply to a phone submission; there are no SerializedName annotations, so JSON keys must match
 * the property names exactly.
 */
package com.norsaria.glamour.data.network.pojo.auth

data class EnterPhoneResponse(
    val code: Int?,
    val result: String?,
    val send_code_attempts: Int?
)
