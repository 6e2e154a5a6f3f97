package com.norsaria.glamour.data.network.pojo.auth

import java.io.Serializable

/** An advertisement image on a salon's page, with the link it opens. */
data class Ad(val image: String?, val link: String?) : Serializable
