/*
 * Holds a flat set of account details, such as counts, money totals, contact numbers and social
 * links, read from JSON. With no key annotations, Gson matches each JSON key to the identical
 * field name. Every field is a nullable String, so numbers need parsing before use.
 */
package com.norsaria.glamour.data.network.pojo.home

class Details {
    val balance: String? = null
    val user_id: String? = null
    val instagram: String? = null
    val teachers_count: String? = null
    val offers_count: String? = null
    val orders_count: String? = null
    val linkedin: String? = null
    val hours_count: String? = null
    val total_cost: String? = null
    val scheduled_orders: String? = null
    val youtube: String? = null
    val phone: String? = null
    val total_spent: String? = null
    val total_cost_per_hour: String? = null
    val students_count: String? = null
    val customers_count: String? = null
    val contact_email: String? = null
    val facebook: String? = null
    val twitter: String? = null
    val courses_count: String? = null
    val current_orders: String? = null
    val service_providers_count: String? = null
    val snapchat: String? = null
    val online: String? = null
    val phone2: String? = null
}
