/*
 * Holds a rating-options reply with three nullable parts: a data block with the option list and
 * result string, an errors block with one global message, and a top-level message.
 */
package com.norsaria.glamour.data.network.pojo.order

data class RatingOptionsResult(
    val data: Data?,
    val errors: Errors?,
    val message: String?
) {
    data class Data(
        val rating_options: List<RatingOption>?,
        val result: String?
    ) {
        data class RatingOption(
            val key: String?,
            val option: String?,
            val rating_option_id: String?,
            val type: String?
        )
    }

    data class Errors(
        val global: String?
    )
}
