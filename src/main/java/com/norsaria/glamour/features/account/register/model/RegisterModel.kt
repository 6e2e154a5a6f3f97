/*
 * Holds the fields of a registration request; registration_type defaults to NORMAL, and latitude
 * and longitude are read from Hawk storage whenever an instance is built without them.
 */
package com.norsaria.glamour.features.account.register.model

import com.orhanobut.hawk.Hawk

data class RegisterModel(
        var phone_number: String? = null,
        var name: String? = null,
        var email: String? = null,
        var account_type: MutableList<String> = mutableListOf(),
        var registration_type: String = "NORMAL",
        var image_url: String? = null,
        var latitude: String? = Hawk.get("Latitude"),
        var longitude: String? = Hawk.get("Longitude")
)
