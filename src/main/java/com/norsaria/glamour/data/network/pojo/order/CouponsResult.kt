/*
 * Coupon id and code, nested inside two classes that hold no fields.
 */
package com.norsaria.glamour.data.network.pojo.order

class CouponsResult {
    class Data {
        data class Coupon(val coupon_id: String?, val code: String?)
    }
}
