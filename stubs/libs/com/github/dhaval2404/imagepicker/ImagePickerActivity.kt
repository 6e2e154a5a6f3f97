/*
 * Picks an image through the system chooser, then on a worker thread centre-crops, scales and
 * recompresses it (JPEG quality falls by ten until it is under the size limit) and returns a cache
 * file Uri or an error extra.
 */
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Stand-in for the image picker library's activity (see ImagePicker): starts the system's image
 * chooser, then crops the chosen image to the asked aspect ratio, scales it to fit the largest
 * size, compresses it under the largest file size (JPEG; PNG stays PNG) and returns it as a file:
 * Uri in the app's cache. Declared in the manifest with a translucent theme.
 */
class ImagePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val mimeTypes = intent.getStringArrayExtra(ImagePicker.EXTRA_MIME_TYPES) ?: emptyArray()
        val chooser = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
        if (mimeTypes.isNotEmpty()) chooser.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(Intent.createChooser(chooser, null), REQUEST_PICK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || uri == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        Thread {
            val (file, error) = try {
                process(uri) to null
            } catch (e: Exception) {
                null to (e.message ?: e.toString())
            }
            runOnUiThread {
                if (file != null) setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
                else setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, error))
                finish()
            }
        }.start()
    }

    private fun process(uri: Uri): File {
        val png = contentResolver.getType(uri) == "image/png"
        var bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("Failed to decode the chosen image")
        val cropX = intent.getFloatExtra(ImagePicker.EXTRA_CROP_X, 0f)
        val cropY = intent.getFloatExtra(ImagePicker.EXTRA_CROP_Y, 0f)
        // The crop here is always the centred part, chosen without asking the user, unlike the
        // library, which opens a crop screen where the user sets it.
        if (cropX > 0f && cropY > 0f) {
            // the largest centred part with the asked aspect ratio
            val w = minOf(bitmap.width.toFloat(), bitmap.height * cropX / cropY).toInt()
            val h = minOf(bitmap.height.toFloat(), bitmap.width * cropY / cropX).toInt()
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - w) / 2, (bitmap.height - h) / 2, w, h)
        }
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        }
        val maxBytes = intent.getIntExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024L
        val out = ByteArrayOutputStream()
        var quality = 100
        do {
            out.reset()
            bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (!png && maxBytes > 0 && out.size() > maxBytes && quality > 0)
        val dir = File(cacheDir, "image_picker").apply { mkdirs() }
        return File(dir, "IMG_${System.currentTimeMillis()}.${if (png) "png" else "jpg"}").apply { writeBytes(out.toByteArray()) }
    }

    private companion object {
        const val REQUEST_PICK = 4010
    }
}
