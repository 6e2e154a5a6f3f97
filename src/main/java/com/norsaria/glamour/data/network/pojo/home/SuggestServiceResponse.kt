/*
 * Reply to a service suggestion, holding only a nullable result string.
 */
package com.norsaria.glamour.data.network.pojo.home

data class SuggestServiceResponse(val result: String?)
