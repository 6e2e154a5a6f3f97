package com.norsaria.glamour.features.main.homeClient

import kotlin.jvm.internal.Ref

/**
 * What the cancel sheet's send button needs: the fragment, and the chosen reason key and message.
 * Both are shared references, read when the button is clicked.
 */
class SuspendOrderState(
    val fragment: MainFragment,
    val reasonKey: Ref.ObjectRef<String?>,
    val message: Ref.ObjectRef<String?>
)

/**
 * The value a shared reference holds at the moment it is read.
 */
val <T> Ref.ObjectRef<T>.value: T
    get() = element
