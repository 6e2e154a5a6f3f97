/*
 * Wraps Glide loads into ImageViews (from a url, from a device source without disk caching, or
 * from a drawable resource) and builds bitmaps for map markers. createMarker inflates the marker
 * layout and loads a circle-cropped picture at the marker image size into a CustomTarget. In the
 * loaded or the failed callback it draws the whole view into a bitmap with drawView and hands that
 * to onReady, so its result arrives later, not before it returns. createPointMarker draws a sized
 * dot at once and calls onReady before returning. The extension forms delegate to the top-level
 * functions.
 */
package com.norsaria.glamour.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norsaria.glamour.R
import com.norsaria.glamour.di.module.GlideApp

fun loadImage(imageView: ImageView, url: String?) {
    GlideApp.with(imageView).load(url).into(imageView)
}

/**
 * The extension compiles to a static loadImage(ImageView, String), the same as the function above,
 * so without its own JVM name the two would clash.
 */
@JvmName("loadImageInto")
fun ImageView.loadImage(url: String?) = loadImage(this, url)

fun loadCircleImage(imageView: ImageView, url: String?) {
    GlideApp.with(imageView).load(url).circleCrop().into(imageView)
}

/**
 * An image picked on the device (a file path or content uri) or a remote one; not cached on disk.
 */
fun loadLocalImage(imageView: ImageView, source: String?) {
    // With DiskCacheStrategy.NONE Glide writes neither the source nor the result to its disk
    // cache, so each load reads the source again.
    GlideApp.with(imageView).load(source).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
}

@JvmName("loadLocalImageInto")
fun ImageView.loadLocalImage(source: String?) = loadLocalImage(this, source)

fun loadResourceImage(imageView: ImageView, @DrawableRes resource: Int) {
    GlideApp.with(imageView).load(resource).into(imageView)
}

@JvmName("loadResourceImageInto")
fun ImageView.loadResourceImage(@DrawableRes resource: Int) = loadResourceImage(this, resource)

/**
 * Draws the marker layout (with background) around the picture at url, and hands the bitmap to
 * onReady; a picture that can't be loaded leaves the marker's own placeholder.
 */
private fun createMarker(context: Context, url: String?, @DrawableRes background: Int, onReady: (Bitmap) -> Unit) {
    // Inflated with no parent, so the root's own layout sizes are not applied; drawView sizes it
    // by its content instead.
    val marker = LayoutInflater.from(context).inflate(R.layout.view_marker, null)
    marker.setBackgroundResource(background)
    val picture = marker.findViewById<ImageView>(R.id.marker_image)
    val size = context.resources.getDimensionPixelSize(R.dimen.marker_image_size)
    // The application context keeps the request from being bound to a screen's lifecycle, and
    // CustomTarget(size, size) asks Glide for a bitmap of that pixel size.
    GlideApp.with(context.applicationContext).asBitmap().load(url).circleCrop()
        .into(object : CustomTarget<Bitmap>(size, size) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                picture.setImageBitmap(resource)
                onReady(drawView(marker))
            }

            // A failed load still draws the marker, so onReady is called on both outcomes, with
            // the layout's own placeholder in place of the picture.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                onReady(drawView(marker))
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

private fun drawView(view: View): Bitmap {
    // UNSPECIFIED lets the view take its content size. Layout must follow measure before draw, and
    // a measured width or height of 0 makes createBitmap throw.
    val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    view.measure(spec, spec)
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/**
 * The customer's own marker.
 */
fun createCustomMarker(activity: Activity, url: String?, onReady: (Bitmap) -> Unit) =
    createMarker(activity, url, R.drawable.marker_background, onReady)

/**
 * The receiver becomes the first Activity parameter, giving the same JVM signature as
 * createCustomMarker above, hence the separate name.
 */
@JvmName("createCustomMarkerOn")
fun Activity.createCustomMarker(url: String?, onReady: (Bitmap) -> Unit) = createCustomMarker(this, url, onReady)

/**
 * The marker of a salon or expert (and of the customer on the provider's map).
 */
fun createServiceProviderMarker(context: Context, url: String?, onReady: (Bitmap) -> Unit) =
    createMarker(context, url, R.drawable.marker_background_provider, onReady)

@JvmName("createServiceProviderMarkerOn")
fun Activity.createServiceProviderMarker(url: String?, onReady: (Bitmap) -> Unit) =
    createServiceProviderMarker(this, url, onReady)

/**
 * The dot that marks the start and the end of a route.
 */
fun createPointMarker(activity: Activity, onReady: (Bitmap) -> Unit) {
    val point = View(activity)
    val size = activity.resources.getDimensionPixelSize(R.dimen.marker_point_size)
    point.setBackgroundResource(R.drawable.marker_point)
    // EXACTLY at marker_point_size makes the plain View, which has no content, size by size. The
    // bitmap is ready at once, unlike createMarker's.
    val spec = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    point.measure(spec, spec)
    point.layout(0, 0, size, size)
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    point.draw(Canvas(bitmap))
    onReady(bitmap)
}
