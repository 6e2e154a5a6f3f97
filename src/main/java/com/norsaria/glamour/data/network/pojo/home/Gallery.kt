/*
 * Holds one image's original, thumb and medium strings plus its attachment id. uri is an extra
 * field with no JSON key annotation.
 */
package com.norsaria.glamour.data.network.pojo.home

import android.net.Uri
import com.google.gson.annotations.SerializedName

class Gallery {
    @SerializedName("original")
    var original: String? = null
    @SerializedName("thumb")
    var thumb: String? = null
    @SerializedName("medium")
    var medium:String? = null
    @SerializedName("attachment_id")
    var attachment_id:String? = null

    var uri:Uri? = null

}
