/*
 * Gson target for the reminder reply: an optional message and nested result data.
 */
package co.alvolin.ui

data class MainReplay(
        val message: String?,
        val data: DataReplay?
){
    data class DataReplay(
            val result: String
    )
}
