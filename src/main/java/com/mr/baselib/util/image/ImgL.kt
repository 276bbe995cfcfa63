/*
 * Extension functions that load a URL string into an ImageView through Glide. Most share one
 * RequestOptions that caches only the decoded resource on disk, prefers 16-bit pixels and
 * center-crops. The list loaders also cap the decode size at 200x130. The circle, round and
 * custom-transform loaders apply the same bitmap transformation to animated WebP frames.
 */
package com.mr.baselib.util.image

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * PREFER_RGB_565 asks for 2-byte pixels with no alpha channel, but Glide may still decode to
 * ARGB_8888.
 */
private val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_RGB_565).centerCrop()


fun ImageView.loadWithListTrans(url: String, mBitmapTrans: Transformation<Bitmap>) {
    // Skipping the memory cache means each bind decodes again from the disk cache.
    Glide.with(context).load(url).apply(options).override(200, 130).skipMemoryCache(true).optionalTransform(mBitmapTrans)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(mBitmapTrans)).into(this)
}

fun ImageView.loadWithList(url: String) {
    // The suffix check is case-sensitive, so ".GIF" or a URL with a trailing query string takes
    // the plain branch.
    if (url.endsWith(".gif")) {
        Glide.with(context).asGif().load(url).apply(options).override(200, 130).into(this)
    } else {
        Glide.with(context).load(url).apply(options).override(200, 130).into(this)

    }
}

fun ImageView.loadWithNormal(url: String) {
    Glide.with(context).load(url).apply(options).into(this)
}

fun ImageView.loadWithRes(url: String) {
    // Without the shared options, Glide's default caching and scaling apply here.
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadWithCircle(url: String) {
    Glide.with(context).load(url).apply(options).optionalTransform(CircleCrop())
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CircleCrop())).into(this)
}

fun ImageView.loadWithRound(url: String, round: Int) {
    // The round value is the corner radius in pixels, applied after the center crop.
    Glide.with(context).load(url).apply(options).optionalTransform(RoundedCorners(round))
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(RoundedCorners(round))).into(this)
}
