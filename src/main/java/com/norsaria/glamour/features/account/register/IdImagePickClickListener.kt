package com.norsaria.glamour.features.account.register

import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker

/**
 * This is the same picker setup as the profile image. Only the result launcher differs, so keep
 * the options in step.
 */
internal class IdImagePickClickListener(private val activity: RegisterSalonActivity) : View.OnClickListener {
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
                // The ID image result arrives through launcherIdView.
                activity.launcherIdView.launch(it)
            }
    }
}
