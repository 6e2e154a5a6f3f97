/*
 * Pads an order id with one space on each side, so "42" becomes " 42 ".
 */
package com.norsaria.glamour.features.main.homeSalon

object OrderIdFormatter : (String) -> CharSequence {
    override fun invoke(orderId: String): CharSequence {
        return " $orderId "
    }
}
