/*
 * Gives v, d, i, e and json log calls whose bodies are empty, so any call does nothing.
 */
package com.norsaria.glamour.utils

class L {
    /**
     * The companion is named INSTANCE, so Java code calls these through L.INSTANCE.
     */
    companion object INSTANCE {

        fun v(tag: String, massage: String) {
        }


        fun d(tag: String, massage: String) {
        }

        fun i(tag: String, massage: String) {
        }

        fun e(tag: String, massage: String) {
        }

        fun json(tag: String, massage: String) {
        }
    }


}
