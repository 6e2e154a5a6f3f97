/*
 * Holds a result string and a Details object, mapped by field names.
 */
package com.norsaria.glamour.data.network.pojo.home

class DetailDomain {
    val details: Details? = null
    val result: String? = null
}
