/*
 * Models a service that Gson fills from JSON and that can also be passed through an Android
 * Parcel. The Parcel constructor reads the fields in the same order that writeToParcel writes
 * them. CREATOR rebuilds instances from that stream.
 */
package com.norsaria.glamour.data.network.pojo.home

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Service : Parcelable {

    constructor()
    /**
     * Reads must follow the write order in writeToParcel exactly, because changing only one side
     * shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        serviceId = parcel.readString()
        name = parcel.readString()
        description = parcel.readString()
        image = parcel.readString()
        // writeValue tags the Boolean, so a null round-trips as null, and the safe cast yields
        // null for any value that is not a Boolean.
        provides = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    @SerializedName("service_id")
    var serviceId: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image")
    var image: String? = null

    /**
     * Starts as false but stays nullable, since Gson can still store a JSON null here.
     */
    @SerializedName("provides")
    var provides: Boolean? = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeValue(provides)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Service> {
        override fun createFromParcel(parcel: Parcel): Service {
            return Service(parcel)
        }

        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }
}
