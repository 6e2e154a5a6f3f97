package com.norsaria.glamour.features.main.joinUs

import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker

class IdImageClickListener(val activity: JoinUsActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        // Same settings as the profile and certificate pickers; only the launcher differs.
        ImagePicker.with(activity)
            .crop(1f, 1f)                    //Crop image
            .compress(1024)            //Final image size will be less than 1 MB(Optional)
            .maxResultSize(
                1080,
                1080
            )    //Final image resolution will be less than 1080 x 1080(Optional)
            .galleryMimeTypes(  //Exclude gif images
                mimeTypes = arrayOf(
                    "image/png",
                    "image/jpg",
                    "image/jpeg"
                )
            )
            .createIntent {
                // The cropped image is delivered to launcherIdView's result callback, not returned
                // here.
                activity.launcherIdView.launch(it)
            }
    }
}
