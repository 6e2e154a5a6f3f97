/*
 * Carries one user record with position, contact and account fields. Every property is nullable,
 * so any absent value arrives as null.
 */
package com.norsaria.glamour.data.network.pojo.order

data class MoveResponse(
    val `$loki`: Int?,
    val active: Int?,
    val latitude: String?,
    val longitude: String?,
    val meta: Meta?,
    val option_id: Int?,
    val socket_id: String?,
    val user_id: Int?,
    val name: String?,
    val email: String?,
    val phone: String?,
    val image: String?,
    val user_type: String?
) {
    /**
     * Nested type, referenced as MoveResponse.Meta; its four values may each be null.
     */
    data class Meta(
        val created: Long?,
        val revision: Int?,
        val updated: Long?,
        val version: Int?
    )
}
