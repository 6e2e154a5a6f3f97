/*
 * Login reply: a result string and a User, either of which may be null.
 */
package com.norsaria.glamour.data.network.pojo.auth

data class LoginResponse(val result: String?, val user: User?)
