package com.elbetia.ruzhisheng.app

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Loads an image URL or a file path into the view, showing the placeholder until it arrives (and
 * when there is none).
 */
@BindingAdapter(value = ["imageUri", "placeholder"], requireAll = false)
fun imageUri(view: ImageView, uri: String?, placeholder: Drawable?) {
    if (uri.isNullOrEmpty()) {
        view.setImageDrawable(placeholder)
    } else {
        Glide.with(view.context).load(uri).apply(RequestOptions().placeholder(placeholder)).into(view)
    }
}
