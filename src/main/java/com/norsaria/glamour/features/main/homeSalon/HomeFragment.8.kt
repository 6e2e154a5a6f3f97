package com.norsaria.glamour.features.main.homeSalon

import android.content.Intent
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import co.weldania.message.audio.AudioMessageModule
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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.firebase.auth.FirebaseAuthInvalidUserException
import com.norsaria.glamour.R
import com.norsaria.glamour.base.BaseFragment
import com.norsaria.glamour.data.network.pojo.auth.User
import com.norsaria.glamour.data.network.services.Socket
import com.norsaria.glamour.databinding.FragmentHomeBinding
import com.norsaria.glamour.features.main.notifications.NotificationsActivity
import com.norsaria.glamour.services.LocationService
import com.norsaria.glamour.utils.NotificationUtil
import com.norsaria.glamour.utils.arabicToDecimal
import com.norsaria.glamour.utils.saveUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class HomeFragment : BaseFragment(){

	private var ComplaintHasArisenDisposable: Disposable? = null
	private var SerivceFinishedDisposable: Disposable? = null
	private var authenticating = false
	private lateinit var binding: FragmentHomeBinding
	private var cancelDisposable: Disposable? = null
	private var changeLocationDisposable: Disposable? = null
	private var createDisposable: Disposable? = null
	private var customerPaidDisposable: Disposable? = null
	private var event_order_was_canceled_disposable: Disposable? = null
	private var getBillDisposable: Disposable? = null
	var mMapView: MapView? = null
	private var orderHasBeenCancelledByAdminDisposable: Disposable? = null
	private var provider_start_orderDisposable: Disposable? = null
	private var ratingsDisposable: Disposable? = null
	private var rooms: List<co.alvolin.core.dao.Thread>? = null
	private var statusDisposable: Disposable? = null
	private var updateDisposable: Disposable? = null
	private var updateScreenDisposable: Disposable? = null
	var user: User? = null
	private var userDisposable: Disposable? = null
	var userLocation: LatLng? = null
	private var disposableList = DisposableList()

	private fun initDescendingTimerForArrival(_timeLeft : Int?)
	{
		val seconds : Int
		val minutes : Int
		val hours : Int
		if (_timeLeft == null) return

		if(_timeLeft < 60)
		{
			seconds = _timeLeft
			minutes = 0
			hours = 0
		}
		else if (_timeLeft < 60 * 60)
		{
			seconds = _timeLeft % 60
			minutes = _timeLeft / 60
			hours = 0
		}
		else
		{
			seconds = _timeLeft % 60
			minutes = (_timeLeft % (60 * 60)) / 60
			hours = _timeLeft / (60 * 60)
		}

		// Shown as HH:mm:ss with the digits converted to Western numerals
		binding.timeExpected.text =
			arabicToDecimal("%02d".format(hours) + ":" + "%02d".format(minutes) + ":" + "%02d".format(seconds))

		if (runnableCodeForDescendingTimer == null)
		{
			runnableCodeForDescendingTimer = DescendingTimerRunnable(this)
		}
		descendingTimerHandler.removeCallbacksAndMessages(null)
		descendingTimerHandler.postDelayed(runnableCodeForDescendingTimer!!, 1000)
	}

	// Animates the marker from its current position to the final one
	private fun moveMarker(myMarker: Marker, finalPosition: LatLng) {

		val startPosition: LatLng = myMarker.position
		val handler = Handler()

		val start = SystemClock.uptimeMillis()
		val interpolator = AccelerateDecelerateInterpolator()
		val durationInMs = 3000.0f

		val hideMarker = Ref.BooleanRef()
		hideMarker.element = false

		val ref = Ref.ObjectRef<Runnable>().apply {
			val r = MarkerAnimationRunnable(
				start,
				durationInMs,
				interpolator,
				startPosition,
				finalPosition,
				myMarker,
				this,
				handler,
				hideMarker
			)
			element = r
		}
		handler.post(MarkerAnimationStarter(ref))
	}


	private fun initViews() {
		binding.textView102.setOnClickListener(TextView102ClickListener)
		binding.declineButton.setOnClickListener(DeclineButtonClickListener(this))



        requireView().findViewById<CardView>(R.id.currentLocation).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (userLocation != null) {
                        moveCameraToLocation(userLocation!!)
                    }
                }
            }
        )

        requireView().findViewById<LinearLayout>(R.id.linearLayout25).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (activity != null && activity is HomeActivity) {
                        (activity as HomeActivity).getSideData()
                        (activity as HomeActivity).findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(
                            GravityCompat.START
                        )
                    }
                }
            }
        )

        requireView().findViewById<ImageView>(R.id.my_notification).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (activity != null) {
                        activity!!.startActivity(
                            Intent(
                                activity,
                                NotificationsActivity::class.java
                            )
                        )
                    }

					user?.setNewNotifications("0")
					binding.cardNotification.visibility = View.GONE
                }
            }
        )

    }

    private fun stopLocationService() {
        user?.setState(false)
        saveUser(user)
        if (activity != null)
            activity!!.stopService(Intent(activity, LocationService::class.java))
        NotificationUtil.remove(activity!!, 0)

        Socket.staticDisconnect()
    }


    override fun onPause() {
        super.onPause()
        if (mMapView != null)
            mMapView!!.onPause()

		descendingTimerHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
		if (statusDisposable != null)
		{
			statusDisposable!!.dispose()
		}
		if (createDisposable != null)
		{
			createDisposable!!.dispose()
		}
		if (updateDisposable != null)
		{
			updateDisposable!!.dispose()
		}
		if (cancelDisposable != null)
		{
			cancelDisposable!!.dispose()
		}
		if (SerivceFinishedDisposable != null)
		{
			SerivceFinishedDisposable!!.dispose()
		}
		if (orderHasBeenCancelledByAdminDisposable != null)
		{
			orderHasBeenCancelledByAdminDisposable!!.dispose()
		}
		if (changeLocationDisposable != null)
		{
			changeLocationDisposable!!.dispose()
		}
		if (ComplaintHasArisenDisposable != null)
		{
			ComplaintHasArisenDisposable!!.dispose()
		}
		if (updateScreenDisposable != null)
		{
			updateScreenDisposable!!.dispose()
		}
		if (getBillDisposable != null)
		{
			getBillDisposable!!.dispose()
		}
		if (ratingsDisposable != null)
		{
			ratingsDisposable!!.dispose()
		}
		if (customerPaidDisposable != null)
		{
			customerPaidDisposable!!.dispose()
		}
		if (userDisposable != null)
		{
			userDisposable!!.dispose()
		}
		if (provider_start_orderDisposable != null)
		{
			provider_start_orderDisposable!!.dispose()
		}
		if (event_order_was_canceled_disposable != null)
		{
			event_order_was_canceled_disposable!!.dispose()
		}

		if (mMapView != null)
			mMapView!!.onDestroy()

		descendingTimerHandler.removeCallbacksAndMessages(null)

		super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        if (mMapView != null)
            mMapView!!.onLowMemory()
    }


    private fun authWithFirebase() {
        try {

            val config = Configuration.Builder()
                .firebaseRootPath("app")
                .publicRoomCreationEnabled(true)
                .pushNotificationSound("default")
                .pushNotificationsForPublicChatRoomsEnabled(false)
                .publicChatRoomLifetimeMinutes(TimeUnit.HOURS.toMinutes(24))
                .build()

            // Perform the setup
            ChatSDK.initialize(this.context, config, FirebaseNetworkAdapter::class.java, BaseInterfaceAdapter::class.java)

            // Activate all the required modules
            FirebaseFileStorageModule.activate()
            ProfilePicturesModule.activate()
            AudioMessageModule.activate()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Authenticate with the chat service
        if (ChatSDK.auth().isAuthenticatedThisSession) {
            ChatSDK.core().currentUserModel().setName(user?.getName())
            getPublicRooms()
        } else if (ChatSDK.auth().isAuthenticated) {
            disposableList.add(
                ChatSDK.auth()
                    .authenticate()
                    .subscribe({
                        ChatSDK.core().currentUserModel().setName(this.user?.getName())
                        getPublicRooms()
                    }, {
                        startAuth()

                    })
            )
        } else {
            startAuth()
        }
    }

    private fun startAuth() {
        val details =
            AccountDetails.username(user?.getUserId().toString() + "@users.example", "<CHAT_PASSWORD>")
        details.setMetaValue("name", user?.getName())
        authenticateWithDetails(details)

    }

    private fun authenticateWithDetails(details: AccountDetails?) {
        if (authenticating) {
            return
        }
        authenticating = true

        disposableList.add(
            ChatSDK.auth()
                .authenticate(details)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { authenticating = false }
                .subscribe({
                    ChatSDK.core().currentUserModel().setName(this.user?.getName())
                    getPublicRooms()

                }, { throwable ->
                    try {
                        // An unknown user is registered with the same details instead
                        if ((throwable as FirebaseAuthInvalidUserException).errorCode == "ERROR_USER_NOT_FOUND") {
                            details?.type = AccountDetails.Type.Register
                            authenticating = false
                            authenticateWithDetails(details)
                        }
                    } catch (e: ClassCastException) {
                        Log.e("ClassCastException", "in authenticateWithDetails method in MainFragment ")
                    }
                    ChatSDK.logError(throwable)
                })
        )
    }

    private fun getPublicRooms() {

        rooms = ChatSDK.thread().getThreads(ThreadType.Public)
    }


    companion object {
        val descendingTimerHandler : Handler = Handler()
    private var runnableCodeForDescendingTimer : Runnable? = null
    }

}
