/*
 * Reacts to clicks from the gallery list. Click type 1 asks for confirmation and then deletes an
 * image, and type 3 opens the picker for a new one. Any other type does nothing.
 */
package com.norsaria.glamour.features.main.joinUs

import android.net.Uri
import com.norsaria.glamour.R
import com.norsaria.glamour.data.network.pojo.home.Gallery
import com.norsaria.glamour.utils.ToastableType
import com.norsaria.glamour.utils.deleteConfirmationDialog
import com.norsaria.glamour.utils.showToast

class GalleryRecyclerActionHandler(val activity: JoinUsActivity) : Function3<Gallery?, Int, Int, Unit> {
    override fun invoke(gallery: Gallery?, position: Int, clickType: Int) {
        when (clickType) {
            // remove an image from the gallery
            1 -> {
                deleteConfirmationDialog(activity, activity.binding.galleryRecyclerView) {
                    // An image that already has an attachment_id is queued in
                    // removedGalleryImages. Otherwise the last added file whose file-URI path
                    // equals the image's uri path is dropped from addedGalleryImages.
                    gallery?.attachment_id?.let { activity.viewModel.removedGalleryImages.add(it) } ?: kotlin.run {
                        val ind = activity.viewModel.addedGalleryImages.indexOfLast { it?.let { file -> Uri.fromFile(file) }?.path == gallery?.uri?.path }
                        if (ind != -1) activity.viewModel.addedGalleryImages.removeAt(ind)
                    }
                    // The adapter row is removed at the clicked position in either case, and the
                    // whole list is then refreshed.
                    activity.gallerAdapter.data?.removeAt(position)
                    activity.gallerAdapter.notifyDataSetChanged()
                }

            }
            // add an image to the gallery
            3 -> {
                // The check is strictly greater than 20, so a list of 20 still opens the picker
                // and a list of 21 shows the warning.
                if (activity.gallerAdapter.data?.size!! > 20) {
                    showToast(
                        activity,
                        activity.resources.getString(R.string.cannot_upload_more_than_20_photo),
                        ToastableType.Warning
                    )
                } else {
                    activity.openGalleryToGetImageForUserGallery()
                }
            }
        }
    }
}
