/*
 * Registration response type with no fields, so Gson ignores any JSON it is given.
 */
package com.norsaria.glamour.data.network.pojo.auth

class RegisterResponse
