/*
 * Routes gallery row actions by state code: 1 asks to confirm deletion, handing row and position
 * to GalleryItemDeleteConfirmed; 3 opens the image picker unless the gallery is full; other codes
 * do nothing.
 */
package com.norsaria.glamour.features.main.updateProfile

import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.deleteConfirmationDialog
import com.norsaria.glamour.utils.showToast

class GalleryItemActionListener(val activity: UpdateProfileActivity) :
    (Gallery?, Int, Int) -> Unit {
    override fun invoke(model: Gallery?, s: Int, state: Int) {
        if (state == 1) { // delete clicked
            deleteConfirmationDialog(
                activity,
                activity.binding.galleryRecyclerView,
                GalleryItemDeleteConfirmed(this, model, s)
            )
        } else if (state == 3) {
            // Blocks only above 20 items: 21 warns, 20 still opens the picker; null adapter data
            // throws through the !!.
            if (activity.let {
                    activity.gallerAdapter.data?.size
                }!! > 20) {
                activity.showToast(
                    activity.resources.getString(R.string.cannot_upload_more_than_20_photo),
                    ToastableType.Warning
                )
            } else {
                activity.openGalleryToGetImageForUserGallery()
            }
        }
    }
}
