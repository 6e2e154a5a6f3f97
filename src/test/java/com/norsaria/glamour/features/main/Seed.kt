package com.norsaria.glamour.features.main

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norsaria.glamour.testing.TestBackend
import com.norsaria.glamour.testing.TestBackend.awaitMain
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger

/**
 * The other side of the drawer screens' jobs, through the backend stand-in's REST API: a customer
 * and an online salon at a place of their own (far from every other test's), and orders between them.
 */
internal class Seed {
    private val i = next.incrementAndGet()
    val lat = "${-20 - i % 60}.5"
    val salonName = "Salon $i"
    val provider = TestBackend.register(phone(1), "beautification_saloon", "latitude" to lat,
        "longitude" to "20.5", "address" to "Salon street", "iban" to "SA 03 8000 0000 6080 1016 7519", "nationality" to "1")
    val customer = TestBackend.register(phone(2), "customer", "latitude" to lat, "longitude" to "20.5")

    init {
        TestBackend.call("auth/enter_user_information?services%5B%5D=101", provider, "name" to salonName)
        TestBackend.call("auth/toggle_online", provider)
    }

    private fun phone(role: Int) = String.format(java.util.Locale.ROOT, "+9665%d%07d", role, i)

    /** A new order of the customer's for a haircut here, now or due in two days; answers its id. */
    fun order(scheduled: Boolean = false): String {
        val due = SimpleDateFormat("dd-MM-yyyy HH:mm").format(Date(System.currentTimeMillis() + 172_800_000))
        val body = """{"type":"${if (scheduled) "SCHEDULED" else "NOW"}","due_date":"$due","services":["101"],
            "latitude":"$lat","longitude":"20.5","address":"Home street","payment_method":"cash"}"""
        val request = Request.Builder().url("${TestBackend.base}/api/orders/create")
            .header("Authorization", "Bearer $customer").post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            val answer = JsonParser.parseString(it.body!!.string()).asJsonObject
            return answer.getAsJsonObject("data").getAsJsonObject("order").get("order_id").asString
        }
    }

    fun offer(orderId: String) = TestBackend.call("orders/offers/create", provider, "order_id" to orderId, "bid" to "80")

    /** The salon's offer on the order, selected by the customer. */
    fun accepted(orderId: String) {
        offer(orderId)
        val offers = TestBackend.call("orders/offers?order_id=$orderId", customer).getAsJsonObject("data")
        val offerId = offers.getAsJsonArray("offers")[0].asJsonObject.get("offer_id").asString
        TestBackend.call("orders/offers/select", customer, "offer_id" to offerId)
    }

    /** The order served and paid in cash. */
    fun finished(orderId: String) {
        accepted(orderId)
        TestBackend.call("orders/start_serving", customer, "order_id" to orderId)
        TestBackend.call("orders/end_serving", provider, "order_id" to orderId)
        TestBackend.call("orders/customer_paid", provider, "order_id" to orderId, "amount_paid" to "92")
    }

    /** The order as the backend holds it now. */
    fun order(token: String, orderId: String): JsonObject =
        TestBackend.call("orders?order_id=$orderId", token).getAsJsonObject("data").getAsJsonArray("orders")[0].asJsonObject

    companion object {
        private val next = AtomicInteger((System.nanoTime() % 100_000).toInt() * 10)

        /** Runs the main looper, frames included, until [done] holds. */
        fun <T : Any> await(what: String, done: () -> T?): T = awaitMain(what) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            done()
        }

        /** The row at [position] once the list shows it. */
        fun row(list: RecyclerView, position: Int = 0): View =
            await("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }

        /** The latest dialog once it shows. */
        fun dialog(): Dialog = await("a dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
    }
}
