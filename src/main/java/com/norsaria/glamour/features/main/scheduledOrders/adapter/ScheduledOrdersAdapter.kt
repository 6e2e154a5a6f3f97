/*
 * Binds a list of orders to rows and connects each row to calls, maps and a chat room for that
 * order. On the first bind it reads the signed-in user's type and sets up the chat SDK and a
 * sign-in once. Provider users take one path and every other user takes the customer path. A
 * successful sign-in stores the public threads in rooms or customerRooms. Tapping a row's chat
 * icon then searches that list for a thread whose name equals the order id. Cancel and start taps
 * only pass the order id back through the constructor callbacks, and dispose ends the sign-in
 * subscriptions.
 */
package com.norsaria.glamour.features.main.scheduledOrders.adapter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.weldania.message.audio.AudioMessageModule
import co.alvolin.core.dao.Thread
import co.alvolin.core.interfaces.ThreadType
import co.alvolin.core.session.ChatSDK
import co.alvolin.core.session.Configuration
import co.alvolin.core.types.AccountDetails
import co.alvolin.core.utils.DisposableList
import co.alvolin.firebase.FirebaseNetworkAdapter
import co.alvolin.firebase.file_storage.FirebaseFileStorageModule
import co.alvolin.profile.pictures.ProfilePicturesModule
import co.alvolin.ui.manager.BaseInterfaceAdapter

import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.utils.getUser
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * A null data list shows no rows. suspend receives the order id and the row position, and
 * selectItem receives only the order id.
 */
class ScheduledOrdersAdapter(
    private val data: List<OrderModel>?,
    val showContinue: Boolean,
    val activity: Activity,
    val suspend: (String?, Int) -> Unit,
    val selectItem: (String?) -> Unit
) : RecyclerView.Adapter<ScheduledOrdersAdapter.ScheduledOrdersViewHolder>() {

    /**
     * Stays null until a provider sign-in succeeds, so openMyRoom shows the toast for every tap
     * before then.
     */
    private var rooms: List<Thread>? = null
    /**
     * Filled only by getPublicRoomsForCustomer; it is null until a customer sign-in succeeds.
     */
    private var customerRooms: List<Thread>? = null
    /**
     * Holds scratch data for every row. Each bind clears and refills it, so it only holds the
     * services of the row bound last.
     */
    val options: MutableList<String> = ArrayList()
    /**
     * The first bind sets this to false, so only one sign-in starts, for the role read at that
     * bind. Nothing in this class sets it back to true.
     */
    var signInToChat: Boolean = true





    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduledOrdersViewHolder {
        return ScheduledOrdersViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scheduled_orders, parent, false)
        )
    }



    /**
     * Rebuilds every label and click listener on each bind, because recycled holders still carry
     * the listeners of the row they showed before.
     */
    override fun onBindViewHolder(holder: ScheduledOrdersViewHolder, position: Int) {
        val user = getUser()
        if (showContinue)
            holder.start.visibility = View.VISIBLE
        else
            holder.start.visibility = View.GONE
        // Only "beauty_expert" and "beautification_saloon" count as providers; any other type, or
        // a null user, takes the customer branch.
        val isServiceProvider = when (user?.type) {
            "beauty_expert", "beautification_saloon" -> "service_provider"
            else -> "customer"
        }
        val item: OrderModel? = data?.get(position)

        // Providers see and dial the customer, and customers see and dial the service provider;
        // the chat icon uses each role's own room list.
        if (isServiceProvider == "service_provider") {

            holder.name.text = item?.customer?.name
            holder.imageView64.setOnClickListener {
                // The order id must be non-null when tapped, because the !! throws otherwise.
                openMyRoom(item?.order_id!!)
            }


            holder.phone.setOnClickListener {
                val intent = Intent(Intent.ACTION_DIAL)
                // The number is looked up again at tap time, using the position captured at bind
                // time.
                intent.data = Uri.parse("tel:" + data?.get(position)?.customer?.phone)
                activity.startActivity(intent)
            }
            if (signInToChat) {
                authWithFirebase()
                signInToChat = false
            }


        } else {
            holder.name.text = item?.service_provider?.name


            holder.phone.setOnClickListener {

                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:" + data?.get(position)?.service_provider?.phone)
                activity.startActivity(intent)
            }
            holder.imageView64.setOnClickListener {

                openMyRoomForCustomer(item?.order_id!!)
            }
            if (signInToChat) {
                authWithFirebaseForCustomer()
                signInToChat = false
            }
        }


        // Kotlin templates print null as text, so order_id "15" shows "# 15", and a missing item
        // shows "# null".
        holder.orderNumber.text = "# ${item?.order_id}"
        holder.cost.text = "${item?.cost} ${activity.resources.getString(R.string.SAR)}"
        holder.pin.text = item?.address

        // Each service name is turned into text, so a null name is added as "null".
        options.clear()
        item?.services?.forEach {
            options.add(it.name.toString())

        }

        // Duplicates are dropped, then each name is padded with spaces and joined with ", ": Hair,
        // Nails, Hair gives " Hair ,  Nails ".
        holder.subject_name.text = options.distinct().joinToString { " $it " }

        holder.date.text = item?.due_date_timestamp
        holder.cancel.setOnClickListener {
            // position is the value captured at this bind, so the callback gets the index the row
            // had when it was last bound.
            suspend(data?.get(position)?.order_id, position)
        }
        holder.start.setOnClickListener {
            selectItem(data?.get(position)?.order_id)

        }
        holder.image.loadImage(item?.image)
        holder.image.setOnClickListener {


            // The maps address uses the order's latitude and longitude as the destination; missing
            // values show up as "null,null" in the URL.
            val gmmIntentUri =
                Uri.parse("http://maps.google.com/maps?daddr=${item?.latitude},${item?.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            activity.startActivity(mapIntent)

        }

    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int  = data?.size?:0
    /**
     * Sets up the SDK and then signs the provider in. An exception during setup is only printed,
     * and the sign-in checks still run afterward.
     */
    private fun authWithFirebase() {
        try {
            val config = Configuration.Builder()
                .firebaseRootPath("app")
                .publicRoomCreationEnabled(true)
                .pushNotificationSound("default")
                .pushNotificationsForPublicChatRoomsEnabled(false)

                .publicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))
                .build()
            ChatSDK.initialize(
                this.activity, config,
                FirebaseNetworkAdapter::class.java,
                BaseInterfaceAdapter::class.java
            )
            FirebaseFileStorageModule.activate()
            ProfilePicturesModule.activate()
            AudioMessageModule.activate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A sign-in from this session is reused as it is. A sign-in from a previous session is
        // refreshed. Without either, a new sign-in with the derived credentials starts.
        if (ChatSDK.auth().isAuthenticatedThisSession) {
            ChatSDK.core().currentUserModel().name = getUser()?.name
            getPublicRooms()
        } else {
            // If we are already authenticated before in previous session
            if (ChatSDK.auth().isAuthenticated) {
                // If the refresh fails, it falls back to startAuth. This chain has no observeOn,
                // so its callbacks run on whichever thread the SDK emits on.
                disposableList.add(
                    ChatSDK.auth()
                        .authenticate()
                        .subscribe({
                            ChatSDK.core().currentUserModel().name = getUser()?.name
                            getPublicRooms()
                        }) { throwable -> startAuth() })
            } else {
                startAuth()
            }
        }
    }

    private fun startAuth() {
        val details = AccountDetails.username(
            getUser()?.userId.toString() + "@users.example",
            "<chat-password>"
        )
        details.setMetaValue("name", getUser()?.name)

        authenticateWithDetails(details)
    }

    /**
     * Blocks a second provider sign-in while one is still running; doFinally clears it after
     * success or error.
     */
    private var authenticating = false

    private val disposableList = DisposableList()
    /**
     * Signs in with the given details on the main thread, and on success sets the chat user's name
     * and loads the public rooms.
     */
    private fun authenticateWithDetails(details: AccountDetails) {
        /** auth with firebase*/

        if (authenticating)
            return
        authenticating = true
        disposableList.add(
            ChatSDK.auth()
                .authenticate(details)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { authenticating = false }
                .subscribe({
                    ChatSDK.core().currentUserModel().name = getUser()?.name
                    getPublicRooms()
                }, { throwable ->
                    try {
                        // Any other error type fails this cast; the ClassCastException is only
                        // logged, and the error reaches logError either way.
                        val exception = throwable as FirebaseAuthInvalidUserException
                        // A missing account makes the same details switch to registration. The
                        // guard flag is cleared first, so the repeated call is not turned away as
                        // already running.
                        if (exception.errorCode == "ERROR_USER_NOT_FOUND") {
                            // Modify details to instead register the user
                            details.type = AccountDetails.Type.Register

                            // Authenticate with the new details
                            authenticating = false
                            authenticateWithDetails(details)
                        }
                    } catch (e: ClassCastException) {
                        Log.e(
                            "ClassCastException",
                            "in authenticateWithDetails method in MainFragment "
                        )
                    }
                    ChatSDK.logError(throwable)
                })
        )
    }

    /**
     * rooms keeps what getThreads returned at sign-in time. Nothing in this class reloads it, so
     * threads created later are not found.
     */
    private fun getPublicRooms() {
        /** get Public Rooms */
        rooms = ChatSDK.thread().getThreads(ThreadType.Public)
    }

    /**
     * Searches rooms in order for a thread named after the order id. The first match saves its id
     * and the order id in Hawk, opens the chat screen and returns. If nothing matches or rooms is
     * null, a toast is shown.
     */
    fun openMyRoom(order_id: String) {
        /** open Room per order_id*/
        rooms?.forEach {
            if (it?.name == order_id) {
                Hawk.put("RoomId", it.entityID)
                Hawk.put("OrderId", order_id)
                ChatSDK.ui()
                    .startChatActivityForID(
                        ChatSDK.shared().context(),
                        it.entityID
                    )
                return

            }
        }

        activity.showToast(activity.resources.getString(R.string.you_can_not_start_message))
    }


    /**
     * Caches each row's views once per holder, so binding does not look them up again.
     */
    inner class ScheduledOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cost: TextView = itemView.findViewById(R.id.cost)
        var subject_name: TextView = itemView.findViewById(R.id.subject_name)
        var orderNumber: TextView = itemView.findViewById(R.id.orderNumber)
        var name: TextView = itemView.findViewById(R.id.name)
        var image: ImageView = itemView.findViewById(R.id.image)
        var pin: TextView = itemView.findViewById(R.id.pin)
        /**
         * Shows the due date, although it is bound to the view with id Details.
         */
        var date: TextView = itemView.findViewById(R.id.Details)
        var cancel: Button = itemView.findViewById(R.id.cancel)
        var start: Button = itemView.findViewById(R.id.start)
        var phone: ImageView = itemView.findViewById(R.id.phone)
        /**
         * Opens this order's chat room through the role's open method.
         */
        var imageView64: ImageView = itemView.findViewById(R.id.imageView64)

    }



    /**
     * Works the same as getPublicRooms, but fills the list that openMyRoomForCustomer searches.
     */
    private fun getPublicRoomsForCustomer() {
        /** get Public Rooms */
        customerRooms = ChatSDK.thread().getThreads(ThreadType.Public)
    }

    /**
     * Matches authWithFirebase except for enabling backgroundPushTestModeEnabled and using the
     * customer's room list, disposables and guard flag.
     */
    private fun authWithFirebaseForCustomer() {
        try {
            val config = Configuration.Builder()
                .firebaseRootPath("app")
                .publicRoomCreationEnabled(true)
                .pushNotificationSound("default")
                .pushNotificationsForPublicChatRoomsEnabled(false)
                .backgroundPushTestModeEnabled(true)
                .publicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))
                .build()

            ChatSDK.initialize(
                this.activity, config,
                FirebaseNetworkAdapter::class.java,
                BaseInterfaceAdapter::class.java
            )
            FirebaseFileStorageModule.activate()
            ProfilePicturesModule.activate()
            AudioMessageModule.activate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (ChatSDK.auth().isAuthenticatedThisSession) {
            ChatSDK.core().currentUserModel().name = getUser()?.name
            getPublicRoomsForCustomer()
        } else {
            // If we are already authenticated before in previous session
            if (ChatSDK.auth().isAuthenticated) {
                customerDisposableList.add(
                    ChatSDK.auth()
                        .authenticate()
                        .subscribe({
                            ChatSDK.core().currentUserModel().name = getUser()?.name
                            getPublicRoomsForCustomer()
                        }) { throwable -> startAuthForCustomer() })
            } else {
                startAuthForCustomer()
            }
        }
    }

    /**
     * Uses the same credential rule as startAuth and passes the result to the customer sign-in.
     */
    private fun startAuthForCustomer() {
        val details = AccountDetails.username(
            getUser()?.userId.toString() + "@users.example",
            "<chat-password>"
        )
        details.setMetaValue("name", getUser()?.name)

        authenticateWithDetailsForCustomer(details)
    }

    /**
     * A separate guard from authenticating, so the two roles' sign-ins do not block each other.
     */
    private var authenticatingCustomer = false

    private val customerDisposableList = DisposableList()

    /** Ends both chat sign-ins' subscriptions; the screen calls it when it is destroyed. */
    fun dispose() {
        disposableList.dispose()
        customerDisposableList.dispose()
    }

    /**
     * Mirrors authenticateWithDetails, including the switch to registration when the user is not
     * found, but stores the rooms in customerRooms.
     */
    private fun authenticateWithDetailsForCustomer(details: AccountDetails) {
        /** auth with firebase*/

        if (authenticatingCustomer)
            return
        authenticatingCustomer = true
        customerDisposableList.add(
            ChatSDK.auth()
                .authenticate(details)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { authenticatingCustomer = false }
                .subscribe({
                    ChatSDK.core().currentUserModel().name = getUser()?.name
                    getPublicRoomsForCustomer()
                }, { throwable ->
                    try {
                        val exception = throwable as FirebaseAuthInvalidUserException
                        if (exception.errorCode == "ERROR_USER_NOT_FOUND") {
                            // Modify details to instead register the user
                            details.type = AccountDetails.Type.Register

                            // Authenticate with the new details
                            authenticatingCustomer = false
                            authenticateWithDetailsForCustomer(details)
                        }
                    } catch (e: ClassCastException) {
                        Log.e(
                            "ClassCastException",
                            "in authenticateWithDetails method in MainFragment "
                        )
                    }
                    ChatSDK.logError(throwable)
                })
        )
    }

    /**
     * Works the same as openMyRoom, but searches customerRooms; both write the same Hawk keys, so
     * the last chat opened replaces the stored ids.
     */
    fun openMyRoomForCustomer(order_id: String) {
        /** open Room per order_id*/
        customerRooms?.forEach {
            if (it?.name == order_id) {
                Hawk.put("RoomId", it.entityID)
                Hawk.put("OrderId", order_id)
                ChatSDK.ui()
                    .startChatActivityForID(
                        ChatSDK.shared().context(),
                        it.entityID
                    )
                return

            }
        }

        activity.showToast(activity.resources.getString(R.string.you_can_not_start_message))
    }
}
