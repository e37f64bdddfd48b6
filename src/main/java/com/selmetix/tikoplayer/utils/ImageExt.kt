package com.selmetix.tikoplayer.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.Disposable
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.request.onAnimationEnd
import coil.request.repeatCount
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.transform.Transformation
import coil.util.CoilUtils
import com.selmetix.tikoplayer.global.AppConstant
import kotlin.coroutines.cancellation.CancellationException

/**
 * Disposes the request Coil has attached to this view, so a pending load does not land on a view
 * that is being reused.
 */
fun ImageView.clearImg() = CoilUtils.dispose(this)

val IMG_HEAD = AppConstant.APP_PATH

/**
 * 获取网络图片返回Bitmap对象
 *
 * 请求设置了 allowHardware(false)，以便结果可以作为 BitmapDrawable 取出 Bitmap。
 * 加载失败或结果不是 BitmapDrawable 时返回 null。
 *
 * @receiver Context
 * @param url String
 * @return Bitmap?
 */
suspend fun Context.getImageBitmapByUrl(url: String): Bitmap? {
    // An empty url returns null at once without building a request.
    if (TextUtils.isEmpty(url)) {
        return null
    }
    return try {
        val request = ImageRequest.Builder(this).data(IMG_HEAD + url)
            .allowHardware(false)
            .build()
        // This is the same singleton loader that most view helpers default to, so their memory and
        // disk caches are shared.
        val loader = coil.Coil.imageLoader(this)
        // execute suspends until the load finishes. An ErrorResult fails the SuccessResult cast
        // below, and a drawable that is not a BitmapDrawable fails the second cast; both throw
        // ClassCastException into the catch.
        val result = loader.execute(request)
        ((result as SuccessResult).drawable as BitmapDrawable).bitmap
    } catch (ex: Exception) {
        // A cancelled caller stays cancelled; only a failed load becomes null.
        if (ex is CancellationException) throw ex
        null
    }
}

fun ImageView.loadGifImg(
    uri: String?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = ImageLoader.Builder(context).components {
        // When this default is used, a new loader is built on every call. It uses
        // ImageDecoderDecoder on API 28 (P) and above and GifDecoder below it, so animated images
        // decode on both.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }.build(),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            // size is set only when both sides are positive, so width 120 with height 0 leaves
            // sizing to Coil. A caller-supplied builder replaces this lambda entirely, so width
            // and height have no effect unless that builder calls size itself.
            size(width, height)
        }
    }
): Disposable {
    val data = if (uri == null ||
        !uri.startsWith("http") &&
        !uri.startsWith("file://")
    ) {
        IMG_HEAD + uri
    } else {
        uri
    }

    // enqueue returns at once; Coil sets the result on the view later, and the returned Disposable
    // cancels it.
    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(data).target(this)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadCircleImg(
    uri: String?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
        crossfade(true)
        placeholder(com.selmetix.common.R.drawable.ic_default)
        error(com.selmetix.common.R.drawable.ic_err_def)
        transformations(
            CircleCropTransformation()
        )
        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)

        listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                // On failure the view switches to CENTER, so the error drawable is drawn at its
                // own size rather than stretched. These helpers never set the scale type back
                // after a later successful load on the same view.
                scaleType = ImageView.ScaleType.CENTER
            }
        })
    }
): Disposable {
    // Same path rule as loadGifImg above.
    val data = if (uri == null ||
        !uri.startsWith("http") &&
        !uri.startsWith("file://")
    ) {
        IMG_HEAD + uri
    } else {
        uri
    }

    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(data).target(this)
            .apply(builder)
            .build()
    )
}

/**
 * This is the String overload. A bare null argument matches this, the Drawable? and the Bitmap?
 * overloads alike, so callers must pass a typed value to pick one.
 */
fun ImageView.loadImg(
    uri: String?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }

        Log.d("loadImg", "url=" + IMG_HEAD + uri)

        crossfade(true)
        placeholder(com.selmetix.common.R.drawable.ic_default)
        error(com.selmetix.common.R.drawable.ic_err_def)
        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)

        listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                scaleType = ImageView.ScaleType.CENTER
            }
        })
    }
): Disposable {
    val data = if (uri == null ||
        !uri.startsWith("http") &&
        !uri.startsWith("file://")
    ) {
        IMG_HEAD + uri
    } else {
        uri
    }

    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(data).target(this)
            .apply(builder)
            .build()
    )
}

/**
 * 加载圆角图片，默认四个角的半径均为 16f（左上、右上、左下、右下）
 */
fun ImageView.loadRoundedImg(
    uri: String?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    transformations: Transformation = RoundedCornersTransformation(
        topLeft = 16F,
        topRight = 16F,
        bottomLeft = 16F,
        bottomRight = 16F
    ),
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {

        if (width > 0 && height > 0) {
            // There is no placeholder in this default. The transformations parameter is passed to
            // the Builder method of the same name, and RoundedCornersTransformation radii are in
            // pixels, so 16F is not scaled for screen density.
            size(width, height)
        }
        crossfade(true)
        error(com.selmetix.common.R.drawable.ic_err_def)

        transformations(
            transformations
        )

        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)

        listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                // Unlike the other helpers, failure switches to FIT_CENTER, which scales the error
                // drawable to fit inside the view.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
        })
    }
): Disposable {
    val data = if (uri == null ||
        !uri.startsWith("http") &&
        !uri.startsWith("file://")
    ) {
        IMG_HEAD + uri
    } else {
        uri
    }

    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(data).target(this)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadSvgImg(
    @DrawableRes
    drawableResId: Int,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = ImageLoader.Builder(context).components {
        // SvgDecoder is registered on a loader built per call, so SVG data behind the resource id
        // can be decoded.
        add(SvgDecoder.Factory())
    }.build(),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
        crossfade(true)
        placeholder(com.selmetix.common.R.drawable.ic_default)
        error(com.selmetix.common.R.drawable.ic_err_def)
    }
): Disposable {
    // The data is the resource id, so no path prefix applies.
    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(drawableResId).target(this)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadImg(
    drawable: Drawable?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
        crossfade(true)
        placeholder(com.selmetix.common.R.drawable.ic_default)
        error(com.selmetix.common.R.drawable.ic_err_def)

        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)
    }
): Disposable {
    // The drawable itself is the request data, so there is no path handling; a null drawable is
    // passed to Coil as is.
    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(drawable).target(this)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadImg(
    bitmap: Bitmap?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),

    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
        crossfade(true)
        placeholder(com.selmetix.common.R.drawable.ic_default)
        error(com.selmetix.common.R.drawable.ic_err_def)

        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)
    }
): Disposable {
    // Same as the Drawable overload, with the Bitmap as request data.
    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(bitmap).target(this)
            .apply(builder)
            .build()
    )
}

fun ImageView.loadBlurImg(
    uri: String?,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
        crossfade(true)
        transformations(
            BlurTransformation(context)
        )
        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)

        listener(object : ImageRequest.Listener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                scaleType = ImageView.ScaleType.CENTER
            }
        })
    }
): Disposable {
    val data = if (uri == null ||
        !uri.startsWith("http") &&
        !uri.startsWith("file://")
    ) {
        IMG_HEAD + uri
    } else {
        uri
    }

    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(data).target(this)
            .apply(builder)
            .build()
    )
}


fun ImageView.loadImg(
    @DrawableRes
    drawableResId: Int,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = coil.Coil.imageLoader(context),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
        crossfade(true)
        placeholder(com.selmetix.common.R.drawable.ic_default)
        error(com.selmetix.common.R.drawable.ic_err_def)

        diskCachePolicy(CachePolicy.ENABLED)
        networkCachePolicy(CachePolicy.ENABLED)
    }
): Disposable {
    // The resource id goes straight to Coil as data, and the Int parameter keeps this overload
    // apart from the String one.
    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(drawableResId).target(this)
            .apply(builder)
            .build()
    )
}


fun ImageView.loadGifImg(
    @DrawableRes
    drawableResId: Int,
    @Px
    width: Int = 0,
    @Px
    height: Int = 0,
    imageLoader: ImageLoader = ImageLoader.Builder(context).components {
        // Same per-call decoder choice by API level as the String GIF loader.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }.build(),
    builder: ImageRequest.Builder.() -> Unit = {
        if (width > 0 && height > 0) {
            size(width, height)
        }
    }
): Disposable {
    return imageLoader.enqueue(
        ImageRequest.Builder(context).data(drawableResId).target(this)
            .apply(builder)
            .build()
    )
}


/**
 * The Disposable from enqueue is dropped, so a caller can cancel this load only through clearImg
 * on the view.
 */
fun ImageView.loadGifEndGone(url: String, onAnimationEnd: (() -> Unit)?) {
    // A new loader is built on every call, with the decoder chosen by API level as in loadGifImg.
    val imageLoader = ImageLoader.Builder(context).components {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            add(ImageDecoderDecoder.Factory())
        } else {
            add(GifDecoder.Factory())
        }
    }.build()

    // url is non-null here, so only the two prefix tests decide whether IMG_HEAD is added.
    val data = if (!url.startsWith("http") &&
        !url.startsWith("file://")
    ) {
        IMG_HEAD + url
    } else {
        url
    }
    imageLoader.enqueue(
        ImageRequest.Builder(context)
            .data(data)
            .target(this)
            .apply {
                crossfade(true)

                // A finite repeat count lets the animation stop, which is what allows
                // onAnimationEnd to fire; with Coil's default infinite repeat it would never end.
                repeatCount(1)

                onAnimationEnd {
                    // The callback is optional: with null, the end of the animation passes
                    // silently. Any change to the view at that point, such as hiding it, is left
                    // to the callback.
                    onAnimationEnd?.invoke()
                }
            }
            .build()
    )
}
