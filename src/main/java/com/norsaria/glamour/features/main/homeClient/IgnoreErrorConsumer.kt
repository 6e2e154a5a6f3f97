/*
 * An RxJava error consumer that accepts any Throwable and discards it.
 */
package com.norsaria.glamour.features.main.homeClient

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Ignore error
    }
}
