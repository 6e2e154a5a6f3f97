package com.norsaria.glamour.features.account.register

import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker

/**
 * Profile image picker: a square crop of at most 1080x1080 and under 1 MB, with PNG or JPEG only
 * from the gallery.
 */
internal class ProfileImagePickClickListener(private val activity: RegisterSalonActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ImagePicker.with(activity)
            .crop(1f, 1f)            //Crop image(Optional)
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(1080, 1080)    //Final image resolution will be less than 1080 x 1080(Optional)
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .createIntent {
                // The picked image comes back through this launcher.
                activity.launcherProfileImage2.launch(it)
            }
    }
}
