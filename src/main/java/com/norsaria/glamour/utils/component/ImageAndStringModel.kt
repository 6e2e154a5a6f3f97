package com.norsaria.glamour.utils.component

/**
 * A spinner row: its text and the address of its picture. The spinner shows the text.
 */
class ImageAndStringModel {
    var name: String? = null
    var image: String? = null

    override fun toString(): String = name ?: ""
}
