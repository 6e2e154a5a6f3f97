package com.norsaria.glamour.features.main.updateProfile

import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker

class ProfileImage2ClickListener(private val activity: UpdateProfileActivity) : View.OnClickListener {
    /**
     * Picks a square PNG or JPEG and launches the intent through launcherProfileImage2, which is
     * the only thing separating this from the other image listeners.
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
                activity.launcherProfileImage2.launch(intent)
            }
    }
}
