package com.norsaria.glamour.features.main.homeClient

/**
 * This class initialises the bottom sheet cancel
 */
class OffersWaitCancelAction internal constructor(private val observer: OffersObserver<*>) :
    Function0<Unit> {
    /**
     * Used as the action of the waiting-for-offers dialog and reopens the cancel bottom sheet.
     */
    override fun invoke() {
        observer.fragment.initBottomSheetCancel()
    }

}
