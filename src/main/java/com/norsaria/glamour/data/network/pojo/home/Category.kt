/*
 * Holds a category parsed from JSON, with nested child categories and services, and lets Android
 * pass it between components as a Parcel. Gson fills the annotated fields. The Parcel constructor
 * and writeToParcel must handle the same seven values in the same order, or every later value is
 * read into the wrong field.
 */
package com.norsaria.glamour.data.network.pojo.home

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Category() : Parcelable {

    /**
     * Property initializers run inside this() first, so these reads replace the null defaults, and
     * a list written as null comes back null.
     */
    constructor(parcel: Parcel) : this() {
        categoryId = parcel.readString()
        name = parcel.readString()
        defaultImage = parcel.readString()
        clickedImage = parcel.readString()
        children = parcel.createTypedArrayList(CREATOR)
        services = parcel.createTypedArrayList(Service.CREATOR)
        // selected travels as one byte: true writes 1, false writes 0, and any non-zero byte reads
        // as true.
        selected = parcel.readByte() != 0.toByte()
    }

    @SerializedName("category_id")
    var categoryId: String? = null
    @SerializedName("name")
    var name: String? = null
    @SerializedName("default_image")
    var defaultImage : String? = null
    @SerializedName("clicked_image")
    var clickedImage : String? = null
    @SerializedName("children")
    var children : List<Category>? = null

    @SerializedName("services")
    var services: List<Service>? = null

    /**
     * Has no key annotation, so it starts false unless set after parsing.
     */
    var selected : Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(name)
        parcel.writeString(defaultImage)
        parcel.writeString(clickedImage)
        parcel.writeTypedList(children)
        parcel.writeTypedList(services)
        parcel.writeByte(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

}
