package com.norsaria.glamour.features.main.updateProfile

import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker

class CertificateImageClickListener(private val activity: UpdateProfileActivity) :
    View.OnClickListener {
    /**
     * Same picker settings as the other image listeners; only the launcher differs, and here the
     * result goes through launcherCertificateView.
     */
    override fun onClick(view: View) {
        ImagePicker.with(activity)
            //Crop Square image
            .crop(1f, 1f)
            // Final image size will be less than 1 MB(Optional)
            .compress(1024)
            // Final image resolution will be less than 1080 x 1080(Optional)
            .maxResultSize(1080, 1080)
            .galleryMimeTypes(
                arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            ) //Exclude gif images
            .createIntent { intent ->
                activity.launcherCertificateView.launch(intent)
            }
    }
}
