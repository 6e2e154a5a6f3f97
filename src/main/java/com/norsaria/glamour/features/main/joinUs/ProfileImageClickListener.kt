package com.norsaria.glamour.features.main.joinUs

import android.view.View
import com.github.dhaval2404.imagepicker.ImagePicker

class ProfileImageClickListener(val activity: JoinUsActivity): View.OnClickListener {
    override fun onClick(view: View?) {

        // These picker settings are the same as for the ID and certificate images. Only the
        // launcher differs.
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
                // The picker only builds the intent here; the chosen file comes back through this
                // launcher's result callback.
                activity.launcherProfileImage2.launch(it)
            }
    }
}
