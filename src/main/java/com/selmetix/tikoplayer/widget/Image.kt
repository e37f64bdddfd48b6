package com.selmetix.tikoplayer.widget

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.repeatCount
import coil.size.Size
import coil.transform.Transformation
import com.selmetix.common.R

/**
 * @Description:自定义图片组件
 *
 * @param model 图片数据源 可以是url png类型
 * @param modifier 图片组件修饰符
 * @param isAnim gif 还是 png
 * @param repeatCount gif loop times -1无限loop 0 仅执行一次
 * @param contentScale 图片缩放类型
 * @param allowHardware 硬解码
 * @param transformations 裁剪转换
 * @param isShowDefImg 是否显示默认的图片 针对网络图片源
 * @param isShowErrImg 是否显示错误的图片 针对网络图片源
 */
@Composable
fun WindImage(
    model: Any? = R.drawable.ic_default,
    modifier: Modifier = Modifier,
    //anim type：gif
    isAnim: Boolean = false,
    //loop times
    repeatCount: Int = -1,
    contentScale: ContentScale = ContentScale.Crop,
    allowHardware: Boolean = true,
    //占位图 资源文件
    isShowDefImg: Boolean = true,
    //错误图 资源文件
    isShowErrImg: Boolean = true,
    //图片变换
    transformations: List<Transformation>? = null,
    //accessibility text
    contentDescription: String? = null
) {
    val composableContext = LocalContext.current
    // The animated branch forces a GIF-capable decoder: ImageDecoderDecoder needs API 28 (P),
    // older devices fall back to GifDecoder.
    val request = if (isAnim) {
        ImageRequest.Builder(composableContext)
            .data(model)
            .decoderFactory(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ImageDecoderDecoder.Factory()
                else GifDecoder.Factory()
            )
            .crossfade(true)
            .size(Size.ORIGINAL)
    } else {
        // Both branches load at Size.ORIGINAL, so the full bitmap is decoded regardless of the
        // view's measured size.
        ImageRequest.Builder(composableContext)
            .data(model)
            .crossfade(true)
            .size(Size.ORIGINAL)
    }

    //loading地址
    if (isShowDefImg) {
        // placeholder and error mutate the same builder, so these flags only add calls and never
        // replace the request.
        request.placeholder(R.drawable.ic_default)
    }

    //error地址
    if (isShowErrImg) {
        request.error(R.drawable.ic_err_def)
    }

    //loop
    request.repeatCount(repeatCount=repeatCount)
    // The empty transformations() call resets any transformations to none before the optional list
    // below is applied.
    request.allowHardware(allowHardware)
        .transformations()

    // When transformations is null the request keeps the empty list set above.
    transformations?.let {
        request.transformations(it)
    }
    request.diskCachePolicy(CachePolicy.ENABLED)
    //if request is changed, this will trigger recomposition
    val painter = rememberAsyncImagePainter(request.build())
    // Computed from the painter state but never read.
    val isShowIndicator = painter.state is AsyncImagePainter.State.Success
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}

@Preview
@Composable
fun WindImagePreview() {
    WindImage()
}
