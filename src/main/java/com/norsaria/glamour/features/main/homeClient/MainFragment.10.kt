package com.norsaria.glamour.features.main.homeClient

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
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
import com.google.android.gms.maps.MapView
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.pojo.order.HasOrderResult
import com.norsaria.glamour.data.network.pojo.order.OrderModel
import com.norsaria.glamour.data.network.pojo.order.RatingOption
import com.norsaria.glamour.utils.component.NorsariaSpinner
import com.norsaria.glamour.utils.getDefaultSpinnerAdapter
import com.norsaria.glamour.utils.loadImage
import com.norsaria.glamour.utils.showToast
import com.orhanobut.hawk.Hawk
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class MainFragment : BaseFragment() {

    private var user: User? = null

    // Rating dialog members
    private var ratingOptions: List<RatingOption?> = ArrayList()
    var rating_option_id: String? = null
    private var ratingAlertDialog: AlertDialog? = null

    var mMapView: MapView? = null

    companion object {
        // Chat service members
        private var myCurrentOrder: OrderModel? = null
        private var rooms: List<Thread>? = null
        var authenticating = false
        private var disposableList = DisposableList()
    }

    @SuppressLint("SetTextI18n")
    private fun showRatingDialog(orderReview: HasOrderResult.Data.Order?) {
        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.MyAlertDialogStyle)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_client_bills, null)
            builder.setView(dialogView)
            ratingAlertDialog = builder.create()
            ratingAlertDialog!!.setCancelable(true)
            ratingAlertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            ratingAlertDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            //======================================== bill views
            val paymentDate = dialogView.findViewById<TextView>(R.id.payment_date)
            paymentDate.text = orderReview?.created_at_timestamp.toString()

            val appFee = dialogView.findViewById<TextView>(R.id.app_percent)
            val appFeeText = dialogView.findViewById<TextView>(R.id.app_percent_text)
            val vat = dialogView.findViewById<TextView>(R.id.vat_text)
            val profile = dialogView.findViewById<CircleImageView>(R.id.profile_image6)
            val vatAmount = dialogView.findViewById<TextView>(R.id.vat_amount)
            val nameServesProvider = dialogView.findViewById<TextView>(R.id.nameServesProvider)
            val paymentAmountDue = dialogView.findViewById<TextView>(R.id.cost)
            paymentAmountDue.text = "${orderReview?.bid} ${resources.getString(R.string.SAR)}"
            appFeeText.text = "${resources.getString(R.string.app_percent)}(${orderReview?.app_percentage}%)"
            appFee.text = "${orderReview?.service_fee} ${resources.getString(R.string.SAR)}"
            nameServesProvider.text = orderReview?.customer?.name
            vat.text = "${resources.getString(R.string.vat)}(${orderReview?.vat}%)"
            vatAmount.text = "${orderReview?.vat_amount} ${resources.getString(R.string.SAR)}"
            loadImage(profile, orderReview?.customer?.image)
            val orderId = dialogView.findViewById<TextView>(R.id.order_id)
            orderId.text = "#${orderReview?.order_id}"
            val finalCost = dialogView.findViewById<TextView>(R.id.payment_amount)
            finalCost.text = "${orderReview?.cost} ${resources.getString(R.string.SAR)}"
            nameServesProvider.text = orderReview?.customer?.name
            vat.text = "${resources.getString(R.string.vat)}(${orderReview?.vat}%)"
            loadImage(profile, orderReview?.customer?.image)
            val orderId2 = dialogView.findViewById<TextView>(R.id.order_id)
            orderId2.text = "#${orderReview?.order_id}"
            val paymentAmount2 = dialogView.findViewById<TextView>(R.id.payment_amount2)
            paymentAmount2.text = "${orderReview?.payment_amount_due} ${resources.getString(R.string.SAR)}"

            //================================== end of bill views
            val rating_type_spinner = dialogView.findViewById<Spinner>(R.id.rating_spinner)
            NorsariaSpinner(rating_type_spinner, getDefaultSpinnerAdapter(activity!!, resources.getString(R.string.choose_rating_type), ratingOptions.map { option -> option?.option }.toMutableList()), object : NorsariaSpinner.Callback {
                override fun onItemSelected(position: Int) {
                    rating_option_id = ratingOptions[position]?.rating_option_id
                }
            }, resources.getColor(R.color.colorHint))
            val type_of_rating = dialogView.findViewById<TextView>(R.id.type_of_rating)
            val ratingComment = dialogView.findViewById<EditText>(R.id.textView83)
            val ratingBar = dialogView.findViewById<RatingBar>(R.id.bill_rating_bar)
            ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, v, _ ->
            }
            val submitBtn = dialogView.findViewById<Button>(R.id.confirm)
            submitBtn.setOnClickListener {
                if (ratingBar.rating == 0f) {
                    showToast(dialogView.context, getString(R.string.add_rating_msg))
                }
            }
            ratingAlertDialog!!.setOnShowListener { dialog: DialogInterface? ->
            }
            ratingAlertDialog!!.setOnKeyListener { _, _, _ -> false }
            try {
                ratingAlertDialog!!.show()
            } catch (ignored: WindowManager.BadTokenException) {
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mMapView?.onLowMemory()
    }

    //-------------- Chat: here to the end of the class ---------------
    private fun authWithFirebase() {
        try {
            val c = Configuration.Builder()
            c
                    .firebaseRootPath("app")
                    .publicRoomCreationEnabled(true)
                    .pushNotificationSound("default")
                    .pushNotificationsForPublicChatRoomsEnabled(false)
                    .backgroundPushTestModeEnabled(true)
                    .publicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))

            ChatSDK.initialize(context, c.build(), FirebaseNetworkAdapter::class.java, BaseInterfaceAdapter::class.java)
            FirebaseFileStorageModule.activate()
            ProfilePicturesModule.activate()
            AudioMessageModule.activate()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reuse an existing session when there is one, otherwise sign in with the user's chat account
        if (ChatSDK.auth().isAuthenticatedThisSession) {
            ChatSDK.core().currentUserModel().name = user?.name
            getPublicRooms()
        } else if (ChatSDK.auth().isAuthenticated) {
            disposableList.add(ChatSDK.auth().authenticate()
                    .subscribe(Action {
                        ChatSDK.core().currentUserModel().name = getUser()?.name
                        getPublicRooms()
                    }, Consumer { startAuth() }))
        } else {
            startAuth()
        }
    }

    private fun startAuth() {
        val accountDetails = AccountDetails.username("${user?.userId}@chat-accounts.example", "CHAT_ACCOUNT_PASSWORD")
        accountDetails.setMetaValue("name", user?.name)
        authenticateWithDetails(accountDetails)
    }

    private fun authenticateWithDetails(details: AccountDetails?) {
        if (authenticating) {
            return
        }
        authenticating = true
        disposableList.add(
                ChatSDK.auth().authenticate(details)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(Action {
                            authenticating = false
                        })
                        .subscribe(Action {
                            ChatSDK.core().currentUserModel().name = getUser()?.name
                            getPublicRooms()
                        }, Consumer {

                            try {
                                if ((it as FirebaseAuthInvalidUserException).errorCode == "ERROR_USER_NOT_FOUND") {
                                    details?.type = AccountDetails.Type.Register
                                    authenticating = false
                                    authenticateWithDetails(details)
                                }
                            } catch (exception: ClassCastException) {
                                Log.e("ClassCastException", "in authenticateWithDetails method in MainFragment ")
                            }
                            ChatSDK.logError(it)
                        })
        )
    }

    internal fun createRoom(name: String?) {
        disposableList.add(ChatSDK.publicThread()
                .createPublicThreadWithName(name, null, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BiConsumer { thread, throwable ->
                    if (throwable == null) {
                        getPublicRooms()
                    } else {
                        ChatSDK.logError(throwable)
                        Toast.makeText(ChatSDK.shared().context(), throwable.localizedMessage, Toast.LENGTH_SHORT).show()
                    }
                }))
    }

    private fun getPublicRooms() {
        rooms = ChatSDK.thread().getThreads(ThreadType.Public)
    }

    private fun openMyRoom() {
        if (rooms != null)
            for (item in rooms!!) {
                if (item.name == myCurrentOrder?.order_id) {
                    Hawk.put("RoomId", item.entityID)
                    Hawk.put("OrderId", myCurrentOrder?.order_id)
                    ChatSDK.ui().startChatActivityForID(ChatSDK.shared().context(), item.entityID)
                    return
                }
            }

        activity?.let {
            showToast(it, getString(R.string.you_can_not_start_message))
        }
    }
}
