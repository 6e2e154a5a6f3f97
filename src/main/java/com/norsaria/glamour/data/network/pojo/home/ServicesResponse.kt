/*
 * Holds the Gson-parsed services_by_categories list, exposed under the name children.
 */
package com.norsaria.glamour.data.network.pojo.home

import com.google.gson.annotations.SerializedName

class ServicesResponse {

    @SerializedName("services_by_categories")
    var children: List<Category>? = null

}
