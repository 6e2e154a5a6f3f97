/*
 * Holds one account as Gson reads it. Each @SerializedName field takes the JSON key named there,
 * so Kotlin names can differ, as userId does from user_id. Every field is nullable and starts as
 * null, so an absent key leaves null rather than failing.
 */
package com.norsaria.glamour.data.network.pojo.auth

import com.google.gson.annotations.SerializedName
import com.norsaria.glamour.data.network.pojo.home.Category
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.data.network.pojo.home.RatingDetails

/**
 * A customer, salon or beauty expert. type is customer, beautification_saloon or beauty_expert;
 * latLocation and longLocation hold the device's last position and are kept only on the client.
 */
class User {
    @SerializedName("user_id")
    var userId: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("email")
    var email: String? = null
    @SerializedName("phone")
    var phone: String? = null
    @SerializedName("image")
    var image: String? = null
    @SerializedName("token")
    var token: String? = null
    @SerializedName("online")
    var online: String? = null
    var latLocation: Double? = null
    var longLocation: Double? = null
    @SerializedName("address")
    var address: String? = null
    /**
     * Latitude and longitude arrive as strings, unlike the Double latLocation and longLocation,
     * and must be parsed before any arithmetic.
     */
    @SerializedName("latitude")
    var latitude: String? = null
    @SerializedName("longitude")
    var longitude: String? = null
    @SerializedName("iban")
    var iban: String? = null
    @SerializedName("account_number")
    var accountNumber: String? = null
    @SerializedName("account_holder_name")
    var accountHolderName: String? = null
    @SerializedName("bank_name")
    var bankName: String? = null
    @SerializedName("nationality")
    var nationality: String? = null
    @SerializedName("nationality_id")
    var nationalityId: String? = null
    @SerializedName("nationality_flag")
    var nationalityFlag: String? = null
    @SerializedName("id_card")
    var idCard: String? = null
    @SerializedName("experience_certificate")
    var experienceCertificate: String? = null
    /**
     * Rating, like new_notifications, orders_count and customers_count, arrives as a string rather
     * than a number.
     */
    @SerializedName("rating")
    var rating: String? = null
    @SerializedName("rating_details")
    var rating_details: RatingDetails? = null
    @SerializedName("gallery")
    var gallery: List<Gallery>? = null
    /**
     * Elements of this list may themselves be null, unlike those of gallery and children.
     */
    @SerializedName("ads")
    var ads: List<Ad?>? = null
    /** The categories of services the provider offers. */
    @SerializedName("children")
    var children: List<Category>? = null
    @SerializedName("new_notifications")
    var newNotifications: String? = null
    @SerializedName("orders_count")
    var ordersCount: String? = null
    @SerializedName("customers_count")
    var customersCount: String? = null
    /** Whether the signed-in customer has this provider among their favourites. */
    @SerializedName("is_favorite")
    var isFavorite: Boolean? = null
}
