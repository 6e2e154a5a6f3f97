/*
 * Data-binding adapters that put a bound string into a field's error, using the "error" attribute
 * for EditText and "errord" for MaskedEditText.
 */
package com.norsaria.glamour.utils

import android.widget.EditText
import androidx.databinding.BindingAdapter
import br.com.sapereaude.maskedEditText.MaskedEditText

object BindingUtils {

    @BindingAdapter("error")
    @JvmStatic
    fun bindError(view: EditText, error: String) {
        view.error = error
    }

    @BindingAdapter("errord")
    @JvmStatic
    fun bindError(view: MaskedEditText, error: String) {
        view.error = error
    }
}
