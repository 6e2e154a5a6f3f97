/*
 * Registration request type with no fields, so Gson serializes it as an empty object.
 */
package com.norsaria.glamour.data.network.pojo.auth

class RegisterRequest
