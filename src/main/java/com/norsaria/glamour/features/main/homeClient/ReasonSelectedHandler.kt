/*
 * Stores the picked reason in the shared reasonKey reference, then rebinds the send-suspend button
 * to a listener holding the fragment, reasonKey and message.
 */
package com.norsaria.glamour.features.main.homeClient

import kotlin.jvm.internal.Ref

class ReasonSelectedHandler internal constructor(
    private val fragment: MainFragment,
    private val data: List<*>?,
    private val reasonKey: Ref.ObjectRef<String?>,
    private val message: Ref.ObjectRef<String?>
) :
    Function1<String?, Unit> {
    override fun invoke(element: String?) {
        reasonKey.element = element
        fragment.binding.sendSuspend.setOnClickListener(SuspendOrderClickListener(SuspendOrderState(fragment, reasonKey, message)))
    }
}
