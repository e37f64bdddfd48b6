package com.selmetix.tikoplayer.utils

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs an image by shrinking it eightfold and scaling it back up with filtering.
 */
class BlurTransformation(context: Context) : Transformation {
    override val cacheKey = "BlurTransformation"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val small = Bitmap.createScaledBitmap(input, maxOf(1, input.width / 8), maxOf(1, input.height / 8), true)
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
