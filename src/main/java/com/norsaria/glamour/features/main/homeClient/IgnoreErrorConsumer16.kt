package com.norsaria.glamour.features.main.homeClient

import io.reactivex.functions.Consumer

/**
 * Swallows every error, so a failing stream reports nothing.
 */
object IgnoreErrorConsumer16 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        }
    }
