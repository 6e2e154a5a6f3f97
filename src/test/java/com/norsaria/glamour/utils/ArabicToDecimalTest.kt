package com.norsaria.glamour.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ArabicToDecimalTest {

    @Test
    fun easternArabicAndPersianDigitsBecomeAscii() {
        assertEquals("12:34:50", arabicToDecimal("١٢:٣٤:٥٠"))
        assertEquals("0789", "۰۷۸۹".arabicToDecimal())
    }

    @Test
    fun everythingElseStaysAsItIs() {
        assertEquals("00:05 SAR ر.س", arabicToDecimal("00:0٥ SAR ر.س"))
    }
}
