/*
 * Phone and password sent for login; both start as null.
 */
package com.norsaria.glamour.data.network.pojo.auth

class LoginRequest {
    var phone: String? = null
    var password: String? = null
}
