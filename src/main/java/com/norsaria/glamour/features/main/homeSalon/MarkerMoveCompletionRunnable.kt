/*
 * Runs whatever Runnable the shared ref holds when called, and nothing if it is null.
 */
package com.norsaria.glamour.features.main.homeSalon

import kotlin.jvm.internal.Ref

internal class MarkerMoveCompletionRunnable(private val runnable: Ref.ObjectRef<Runnable?>): Runnable {
    override fun run() {
        runnable.element?.run()
    }
}
