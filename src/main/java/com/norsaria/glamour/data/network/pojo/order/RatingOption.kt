/*
 * One rating option; with no annotations, Gson maps each property by its name.
 */
package com.norsaria.glamour.data.network.pojo.order

data class RatingOption(
    val key: String?,
    val option: String?,
    val rating_option_id: String?,
    val type: String?
)
