package com.elbetia.ruzhisheng.app

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads an image into an ImageView from a URL or a file path, showing the placeholder while it
 * loads, when it fails, or when there is no image.
 */
@BindingAdapter(value = ["imageUri", "placeholder"], requireAll = false)
fun imageUri(view: ImageView, uri: String?, placeholder: Drawable?) {
    if (uri.isNullOrEmpty()) {
        view.setImageDrawable(placeholder)
        return
    }
    Glide.with(view.context).load(uri).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(view)
}
