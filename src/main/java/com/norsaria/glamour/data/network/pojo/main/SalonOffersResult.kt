/*
 * Holds a Gson-parsed page of offers, with a result string and a more_available flag kept as text.
 */
package com.norsaria.glamour.data.network.pojo.main

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class SalonOffersResult {

    @SerializedName("result")
    var result: String? = null

    @SerializedName("more_available")
    var more_available: String? = null

    /**
     * Empty by default, but it is nullable and a var, so callers still need a null check.
     */
    @SerializedName("offers")
    var offers: List<Offer>? = ArrayList()
}
