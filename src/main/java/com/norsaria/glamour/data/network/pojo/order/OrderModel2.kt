/*
 * Holds one order record as plain data with no logic. OrderModel2 carries the order itself,
 * Customer and ServiceProvider describe the two parties, and two separate Subject types, each with
 * a Category, describe the subject. Every property is nullable, and almost every value is kept as
 * a String, including amounts, coordinates, timestamps and flags, so callers must parse and
 * null-check before doing any arithmetic. Only status and the two rating fields are var, so those
 * can be updated in place after construction.
 */
package com.norsaria.glamour.data.network.pojo.order

data class OrderModel2(
    val actual_payment_amount: String?,
    val address: String?,
    val amount_paid: String?,
    val bill_notes: String?,
    val cancelled: String?,
    val code: String?,
    val coupon: Any?,
    val created_at: String?,
    val customer: Customer?,
    val customer_notes: String?,
    var customer_rating: String?,
    val date: String?,
    val discount: String?,
    val duration: String?,
    val end_serving_date: String?,
    val extra_time: String?,
    val extra_time_cost: String?,
    val initial_service_provider_share: String?,
    val latitude: String?,
    val longitude: String?,
    val min_bid: String?,
    val order_id: String?,
    val payment_amount: String?,
    val payment_amount_due: String?,
    val payment_method: String?,
    val service_fee: String?,
    val is_remote: String?,
    val room_sid: String?,
    val twilio_video_access_token: String?,
    val twilio_video_access_token_s: String?,
    val service_provider: ServiceProvider?,
    val service_provider_notes: String?,
    var service_provider_rating: String?,
    val service_provider_share: String?,
    val start_serving_date: String?,
    var status: String?,
    val subject: Subject?,
    val time: String?,
    val time_ago: String?,
    val time_spent_serving: String?,
    val type: String?,
    val vat: String?,
    val payment_method_id : String?,
    val app_percentage : String?,
    val vat_amount : String?,
    val start_lesson_timestamp : String?,
    val offer : OffersResult.Data.Offer?,
    val created_at_timestamp : String?,
    val cost_per_hour: String?,
    val lesson_duration: String?,
    val service_provider_arrived : String?,
    val start_serving_timestamp : String?

) {

    // Customer.subjects uses the outer OrderModel2.Subject, since Customer declares no nested
    // Subject.
    data class Customer(
        val account_holder_name: String?,
        val account_number: String?,
        val age: String?,
        val bank_name: String?,
        val birth_date: String?,
        val cv: String?,
        val degree: String?,
        val education_level: String?,
        val email: String?,
        val experience: String?,
        val experience_certificate: String?,
        val gender: String?,
        val iban: String?,
        val id_card: String?,
        val image: String?,
        val name: String?,
        val nationality: String?,
        val online: String?,
        val phone: String?,
        val profile: String?,
        val rating: String?,
        val subjects: List<Subject>?,
        val type: String?,
        val user_id: String?
    )

    // Has all of Customer's fields plus five cost and count totals, but it is a separate type and
    // nothing here converts between the two.
    data class ServiceProvider(
        val account_holder_name: String?,
        val account_number: String?,
        val age: String?,
        val bank_name: String?,
        val birth_date: String?,
        val cv: String?,
        val degree: String?,
        val education_level: String?,
        val email: String?,
        val experience: String?,
        val experience_certificate: String?,
        val gender: String?,
        val iban: String?,
        val id_card: String?,
        val image: String?,
        val name: String?,
        val nationality: String?,
        val online: String?,
        val phone: String?,
        val profile: String?,
        val rating: String?,
        val subjects: List<Subject>?,
        val type: String?,
        val user_id: String?,
        val total_cost : String?,
        val hours_count : String?,
        val total_cost_per_hour : String?,
        val students_count : String?,
        val nationality_flag : String?

    ) {
        // Inside ServiceProvider, the name Subject resolves to this nested class, so
        // ServiceProvider.subjects holds these rather than OrderModel2.Subject. The fields match,
        // but the generated equals never treats an instance of one type as equal to the other.
        data class Subject(
            val app_percentage: String?,

            val category: Category?,
            val description: String?,
            val image: String?,
            val name: String?,
            val subject_id: String?
        ) {
            /**
             * Category is duplicated per Subject type as well, so the two Category classes are not
             * interchangeable.
             */
            data class Category(
                val category_id: String?,
                val description: String?,
                val image: String?,
                val name: String?
            )
        }
    }

    data class Subject(
        val app_percentage: String?,
        val category: Category?,
        val description: String?,
        val image: String?,
        val name: String?,
        val subject_id: String?
    ) {
        /**
         * All four fields may be null, so a subject with no category, or a category with no name,
         * both need handling.
         */
        data class Category(
            val category_id: String?,
            val description: String?,
            val image: String?,
            val name: String?
        )
    }
}
