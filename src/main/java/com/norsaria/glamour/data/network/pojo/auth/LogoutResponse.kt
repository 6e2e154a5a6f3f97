/*
 * Logout reply carrying only a nullable result string.
 */
package com.norsaria.glamour.data.network.pojo.auth

data class LogoutResponse(val result: String?)
