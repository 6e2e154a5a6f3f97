/*
 * Holds a provider identifier and coordinates, all as nullable strings.
 */
package com.norsaria.glamour.data.network.services

data class LocationFromProvider(
    val driver_id: String?,
    val lat: String?,
    val long: String?
)
