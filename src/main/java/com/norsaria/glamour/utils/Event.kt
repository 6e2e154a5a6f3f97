package com.norsaria.glamour.utils

/** A value that LiveData hands on once, as observeEvent passes it. */
class Event<out T>(val content: T)
