/*
 * RxJava error consumer that discards every throwable, so failures have no effect.
 */
package com.norsaria.glamour.features.main.homeSalon

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(p0: Throwable?) {}
}
