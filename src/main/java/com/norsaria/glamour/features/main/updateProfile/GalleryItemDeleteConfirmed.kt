/*
 * Applies a confirmed deletion: stored images with an attachment_id are queued in
 * removedGalleryImages, new ones leave addedGalleryImages, then the row leaves the adapter.
 */
package com.norsaria.glamour.features.main.updateProfile

import androidx.core.net.toUri
import com.norsaria.glamour.data.network.pojo.home.Gallery

class GalleryItemDeleteConfirmed(
    private val listener: GalleryItemActionListener,
    private val gallery: Gallery?,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        if (gallery?.attachment_id != null) {
            listener.activity.viewModel.removedGalleryImages.add(gallery.attachment_id!!)
        } else {
            var indexToDelete = -1
            for ((index, addedImage) in listener.activity.viewModel.addedGalleryImages.withIndex()) {
                // Matches by URI path; the last match is removed, and no match changes nothing.
                if (addedImage?.toUri()?.path.equals(gallery?.uri?.path)) {
                    indexToDelete = index
                }
            }

            if (indexToDelete != -1) {
                listener.activity.viewModel.addedGalleryImages.removeAt(indexToDelete)
            }
        }

        listener.activity.gallerAdapter.data?.removeAt(position)
        listener.activity.gallerAdapter.notifyDataSetChanged()
    }
}
