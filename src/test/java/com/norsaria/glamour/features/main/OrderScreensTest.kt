/*
 * Walks each order list screen through one action by the customer or the salon, on orders seeded
 * through Seed and read back with seed.order(token, id). Each test builds the list and waits for a
 * row through row. It then acts through a row button, a dialog or the cancel reasons list. Finally
 * it checks both the screen's reaction (row hidden, list emptied, screen closed, toast) and the
 * order or offer state the backend now reports.
 */
package com.norsaria.glamour.features.main

import android.view.View
import android.widget.Button
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norsaria.glamour.R
import com.norsaria.glamour.features.main.Seed.Companion.await
import com.norsaria.glamour.features.main.Seed.Companion.dialog
import com.norsaria.glamour.features.main.Seed.Companion.row
import com.norsaria.glamour.features.main.currentOrders.CurrentOrdersActivity
import com.norsaria.glamour.features.main.offersList.OffersListActivity
import com.norsaria.glamour.features.main.previousOrders.PreviousOrdersActivity
import com.norsaria.glamour.features.main.scheduledOrders.ScheduledOrdersActivity
import com.norsaria.glamour.testing.TestBackend
import com.orhanobut.hawk.Hawk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The drawer's order screens: previous (rating), current, scheduled and sent offers. */
@RunWith(RobolectricTestRunner::class)
class OrderScreensTest {

    @Test
    fun aCustomerRatesAFinishedOrderFromPreviousOrders() {
        val seed = Seed()
        val id = seed.order()
        // seed.order returns the order id, which is reused to finish the order, find its row and
        // read it back.
        seed.finished(id)
        TestBackend.signedIn(seed.customer)
        val screen = Robolectric.buildActivity(PreviousOrdersActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView2)
        // The row must show the salon name, and the subject exactly as " Hair ", padded with a
        // space on each side.
        val row = row(list)
        assertEquals(seed.salonName, row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(" Hair ", row.findViewById<TextView>(R.id.subject_name).text.toString())

        row.findViewById<Button>(R.id.rating).performClick()
        val dialog = dialog()
        // The wait confirms the spinner took position 1 before the bar is set to 4 stars and
        // confirmed.
        dialog.findViewById<Spinner>(R.id.rating_spinner).setSelection(1, false)
        await("a rating option") { dialog.findViewById<Spinner>(R.id.rating_spinner).selectedItemPosition.takeIf { it == 1 } }
        dialog.findViewById<RatingBar>(R.id.bill_rating_bar).rating = 4f
        dialog.findViewById<Button>(R.id.confirm).performClick()
        // After confirming, the list reloads and its first row must hide the Rate button; the
        // backend stores the 4 stars as customer_rating "4.00".
        await("the list reloaded, rated") { row(list).findViewById<Button>(R.id.rating).takeIf { it.visibility == View.GONE } }
        assertEquals("4.00", seed.order(seed.customer, id).get("customer_rating").asString)

        // the salon's previous orders show no Rate button: rating them is the customer's
        TestBackend.signedIn(seed.provider)
        val salons = Robolectric.buildActivity(PreviousOrdersActivity::class.java).setup().get()
        assertEquals(View.GONE, row(salons.findViewById(R.id.recyclerView2)).findViewById<Button>(R.id.rating).visibility)
    }

    @Test
    fun aSalonMakesACurrentOrderTheOneItsHomeShows() {
        val seed = Seed()
        val id = seed.order()
        seed.accepted(id)
        TestBackend.signedIn(seed.provider)
        // Clearing the flag first shows that set_default is what sets it to true.
        Hawk.delete("SHOW_ORDER_BOTTOM_SHEET")
        val screen = Robolectric.buildActivity(CurrentOrdersActivity::class.java).setup().get()
        val row = row(screen.findViewById(R.id.recyclerView2))
        // Rows label the order as "# " followed by its id.
        assertEquals("# $id", row.findViewById<TextView>(R.id.orderNumber).text.toString())

        row.findViewById<Button>(R.id.set_default).performClick()
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals(true, Hawk.get<Boolean>("SHOW_ORDER_BOTTOM_SHEET"))
        assertEquals("1", seed.order(seed.provider, id).get("important").asString)
    }

    @Test
    fun aCustomerCancelsAScheduledOrderWithAReason() {
        val seed = Seed()
        val id = seed.order(scheduled = true)
        TestBackend.signedIn(seed.customer)
        val screen = Robolectric.buildActivity(ScheduledOrdersActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView2)
        // Cancel opens the reasons list on the same screen; the first reason is picked and sent,
        // after which the row must vanish and the order must read back as CANCELED.
        row(list).findViewById<Button>(R.id.cancel).performClick()
        row(screen.findViewById(R.id.recyclerCancel)).findViewById<TextView>(R.id.textCancel).performClick()
        screen.findViewById<Button>(R.id.sendSuspend).performClick()

        await("the row removed") { list.adapter?.itemCount?.takeIf { it == 0 } }
        val order = seed.order(seed.customer, id)
        assertEquals("CANCELED", order.get("status").asString)
    }

    @Test
    fun sendWithoutAReasonForAnotherScheduledOrderAsksForOne() {
        val seed = Seed()
        // Two scheduled orders are needed so that the second cancel opens reasons for a different
        // order on the same screen.
        val first = seed.order(scheduled = true)
        val second = seed.order(scheduled = true)
        TestBackend.signedIn(seed.customer)
        val controller = Robolectric.buildActivity(ScheduledOrdersActivity::class.java).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView2)
        val reasons = screen.findViewById<RecyclerView>(R.id.recyclerCancel)
        row(list).findViewById<Button>(R.id.cancel).performClick()
        row(reasons).findViewById<TextView>(R.id.textCancel).performClick()
        // The adapter in use after picking a reason for the first order is kept; closing with
        // cancelSuspend and cancelling the second order must install a different one, so the
        // earlier pick cannot carry over.
        val picked = reasons.adapter
        screen.findViewById<Button>(R.id.cancelSuspend).performClick()
        row(list, 1).findViewById<Button>(R.id.cancel).performClick()
        await("the reasons for the other order") { reasons.adapter?.takeIf { it !== picked } }
        // Sending with no reason picked for the second order must show you_should_choose_reason,
        // leave both rows listed and leave neither order canceled.
        screen.findViewById<Button>(R.id.sendSuspend).performClick()

        assertEquals(screen.getString(R.string.you_should_choose_reason), ShadowToast.getTextOfLatestToast())
        assertEquals(2, list.adapter?.itemCount)
        assertNotEquals("CANCELED", seed.order(seed.customer, first).get("status").asString)
        assertNotEquals("CANCELED", seed.order(seed.customer, second).get("status").asString)
        controller.destroy()
    }

    @Test
    fun aSalonSwitchesAScheduledOrderToNow() {
        val seed = Seed()
        val id = seed.order(scheduled = true)
        seed.accepted(id)
        TestBackend.signedIn(seed.provider)
        val screen = Robolectric.buildActivity(ScheduledOrdersActivity::class.java).setup().get()
        val row = row(screen.findViewById(R.id.recyclerView2))
        assertEquals("# $id", row.findViewById<TextView>(R.id.orderNumber).text.toString())

        // Start closes the screen, and the order's type must then read NOW.
        row.findViewById<Button>(R.id.start).performClick()
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        assertEquals("NOW", seed.order(seed.provider, id).get("type").asString)
    }

    @Test
    fun aSalonWithdrawsASentOffer() {
        val seed = Seed()
        val id = seed.order()
        seed.offer(id)
        TestBackend.signedIn(seed.provider)
        val screen = Robolectric.buildActivity(OffersListActivity::class.java).setup().get()
        val row = row(screen.findViewById(R.id.recyclerView2))
        assertEquals("# $id", row.findViewById<TextView>(R.id.orderNumber).text.toString())

        row.findViewById<Button>(R.id.cancel).performClick()
        // Withdrawing asks for confirmation; after yes the screen closes and the customer's list
        // of offers on the order must be empty.
        dialog().findViewById<Button>(R.id.dialog_yes_button).performClick()
        await("the screen to close") { screen.isFinishing.takeIf { it } }
        val offers = TestBackend.call("orders/offers?order_id=$id", seed.customer).getAsJsonObject("data")
        assertEquals(0, offers.getAsJsonArray("offers").size())
    }
}
