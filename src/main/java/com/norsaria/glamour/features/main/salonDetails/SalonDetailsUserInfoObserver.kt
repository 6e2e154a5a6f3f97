/*
 * Fills the salon details screen when the user-info request succeeds. It stores the response on
 * the activity and sets the name, type label, rating, flag and profile image. It then builds the
 * services, comments and information fragments, wires the tab-title clicks and page changes,
 * installs the pager adapter and picks the favourite icon before dismissing the loading indicator.
 * The page listeners get this observer as a SalonPagerSetup, which exposes the activity to them.
 * Other Resource states are ignored.
 */
package com.norsaria.glamour.features.main.salonDetails

import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.norsaria.glamour.PagerAdapter
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.control.Resource
import com.norsaria.glamour.data.network.pojo.auth.EnterUserInfoResponse
import com.norsaria.glamour.di.module.GlideApp
import com.norsaria.glamour.features.main.salonDetails.comments.CommentsFragment
import com.norsaria.glamour.features.main.salonDetails.information.InformationFragment
import com.norsaria.glamour.features.main.salonDetails.services.ServicesFragment
import com.norsaria.glamour.utils.dissmisLoading
import com.norsaria.glamour.utils.loadImage

import de.hdodenhof.circleimageview.CircleImageView

class SalonDetailsUserInfoObserver<T>(private val salonActivity: SalonDetailsActivity) :
    Observer<Resource<EnterUserInfoResponse>>, SalonPagerSetup {

    /**
     * This implements SalonPagerSetup so that the click and page-change listeners created below
     * can reach the activity through this observer.
     */
    override val activity: SalonDetailsActivity get() = salonActivity

    override fun onChanged(t: Resource<EnterUserInfoResponse>?) {
        when (t) {
            is Resource.Success -> {
                salonActivity.data = t.data
                salonActivity.findViewById<TextView>(R.id.textName).text = t.data?.user?.name
                // Only the exact type string "beauty_expert" gets the beauty-expert label; any
                // other type, including null, shows the salon label.
                if (t.data?.user?.type == "beauty_expert") salonActivity.findViewById<TextView>(
                    R.id.textType
                ).text =
                    salonActivity.getString(R.string.beauty_expert) else salonActivity.findViewById<TextView>(
                    R.id.textType
                ).text = salonActivity.getString(R.string.salon)
                // A null rating throws at the !!, which stops the rest of the screen setup,
                // including the tabs and the loading dismissal.
                salonActivity.findViewById<RatingBar>(R.id.rating_bar3).rating =
                    t.data?.user?.rating!!.toFloat()
                salonActivity.findViewById<ImageView>(R.id.imageView48)
                    .loadImage(t.data!!.user?.nationalityFlag)
                salonActivity.findViewById<CircleImageView>(R.id.profile_image4)
                    .loadImage(t.data!!.user?.image)

                // The view model's request value is copied into the model as service_provider_id,
                // and the provider's type is recorded beside it.
                salonActivity.viewModel.model.service_provider_id =
                    salonActivity.viewModel.request
                salonActivity.viewModel.selectedServicesProviderType =
                    salonActivity.data?.user?.type
                // categories and the user's ads must be non-null; each is copied into a new ArrayList
                // for the services tab.
                salonActivity.fragmentList = mutableListOf(
                    ServicesFragment.newInstance(
                        ArrayList(salonActivity.categories!!),
                        ArrayList(t.data!!.user?.ads!!)
                    ),
                    CommentsFragment(t.data!!),
                    InformationFragment(t.data!!)
                )
                // The listener class names pair Comments with One, Services with Zero and
                // Information with Two, the same order as fragmentList.
                salonActivity.findViewById<TextView>(R.id.textViewComments)
                    .setOnClickListener(SalonPageOneClickListener(this))
                salonActivity.findViewById<TextView>(R.id.textViewServices)
                    .setOnClickListener(SalonPageZeroClickListener(this))
                salonActivity.findViewById<TextView>(R.id.textViewInformation)
                    .setOnClickListener(SalonPageTwoClickListener(this))
                // The adapter is built from fragmentList, so the list must be assigned above
                // before this line runs.
                salonActivity.findViewById<ViewPager>(R.id.mViewPager).adapter =
                    PagerAdapter(salonActivity.supportFragmentManager, salonActivity.fragmentList)
                salonActivity.findViewById<ViewPager>(R.id.mViewPager)
                    .addOnPageChangeListener(SalonPageChangeListener(this))

                // isFavorite is compared with true, so a null salon or a null flag shows the plain
                // icon.
                if (salonActivity.viewModel.salon?.isFavorite == true) {

                    GlideApp.with(salonActivity).load(R.drawable.red_favorite_24)
                        .into(salonActivity.binding.favImage)
                } else {
                    GlideApp.with(salonActivity).load(R.drawable.e7)
                        .into(salonActivity.binding.favImage)
                }
                // Loading is dismissed only on success, after every view has been filled.
                dissmisLoading(salonActivity)
            }
            else -> {}
        }
    }
}
