/*
 * Wraps the Glide image library to load images by URL into ImageViews. The profile loader draws a
 * circle-cropped picture with a placeholder, an error image and full disk caching. The plain
 * loader sets only a placeholder. Both catch any exception thrown while building the request and
 * print its stack trace instead of passing it on.
 */
package com.ixnono.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.ixnono.app.R

object Glide {

    fun loadGlideProfileImage(context: Context?, url: String?, imageView: ImageView?) {
        // The !! on context and imageView throws for a null argument, and the catch below absorbs
        // it, so a null means no load and no error reaches the caller.
        try{
            com.bumptech.glide.Glide
                .with(context!!)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .apply(
                    RequestOptions
                        .placeholderOf(R.drawable.ic_message_user_icon)
                        .error(R.drawable.ic_profile_icon)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)

                )
                .into(imageView!!)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * The placeholder call's result is chained straight into the request. No error image or cache
     * strategy is set, so Glide's defaults apply.
     */
    @SuppressLint("CheckResult")
    fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        try{

            com.bumptech.glide.Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.circle_yellow)

                .into(imageView)
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

}
