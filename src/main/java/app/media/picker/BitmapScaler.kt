/*
 * Decodes an image file into a bitmap that fits inside dstWidth by dstHeight and keeps the source
 * aspect ratio. A bounds-only pass reads the source size, and the target size is fitted to the
 * box. A power-of-two sample size is then chosen for the real decode. The decoded bitmap is drawn,
 * scaled about its center, onto a new ARGB_8888 bitmap of the target size, which is copied and
 * returned. An OutOfMemoryError in decoding or allocation is printed rather than thrown, and the
 * function returns null if either bitmap is missing.
 */
@file:JvmName("BitmapScaler")

package app.media.picker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.File

fun decodeScaledBitmap(file: File, dstWidth: Float, dstHeight: Float): Bitmap? {
    val options: BitmapFactory.Options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    var unscaledBitmap: Bitmap? = BitmapFactory.decodeFile(file.absolutePath, options)
    var finalHeight: Int = options.outHeight
    var finalWidth: Int = options.outWidth
    val ratioBitmap: Float = finalWidth / finalHeight.toFloat()
    val ratioMax: Float = dstWidth / dstHeight
    // Only images larger than the box are shrunk. For example, 4000x3000 into 1000x1000 has
    // ratioBitmap 1.33 above ratioMax 1, so the second branch gives height 750 and width 1000.
    if (finalHeight > dstHeight || finalWidth > dstWidth) {
        if (ratioBitmap < ratioMax) {
            finalWidth = (dstHeight / finalHeight * finalWidth).toInt()
            finalHeight = dstHeight.toInt()
        } else if (ratioBitmap > ratioMax) {
            finalHeight = (dstWidth / finalWidth * finalHeight).toInt()
            finalWidth = dstWidth.toInt()
        } else {
            finalHeight = dstHeight.toInt()
            finalWidth = dstWidth.toInt()
        }
    }
    // width holds the source height and height the source width, so each is compared with the
    // final value on the same axis.
    val width = options.outHeight
    val height = options.outWidth
    var inSampleSize = 1
    if (width > finalHeight || height > finalWidth) {
        val halfWidth = width / 2
        val halfHeight = height / 2
        // once downscaling is needed, the sample size starts at 2
        inSampleSize = 2
        // In the example, halves 1500 and 2000 divided by 2 still reach 750 and 1000, so the
        // sample size doubles to 4; 375 is below 750, which stops the loop.
        while (halfWidth / inSampleSize >= finalHeight && halfHeight / inSampleSize >= finalWidth) {
            inSampleSize *= 2
        }
    }
    options.inSampleSize = inSampleSize
    options.inJustDecodeBounds = false
    if (unscaledBitmap != null) {
        // k estimates the sampled decode's byte size from 4, 2 or 1 bytes per pixel by config, and
        // the older bitmap becomes inBitmap only if it can hold that many.
        val k =
                (options.outWidth / inSampleSize) * (options.outHeight / inSampleSize) * (when (unscaledBitmap.config) {
                    Bitmap.Config.ARGB_8888 -> 4
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    else -> 1
                })
        if (k <= unscaledBitmap.allocationByteCount) {
            options.inMutable = true
            options.inBitmap = unscaledBitmap
        }
    }
    options.inTempStorage = ByteArray(16 * 1024)
    try {
        // If this throws OutOfMemoryError, unscaledBitmap keeps its earlier value.
        unscaledBitmap = BitmapFactory.decodeFile(file.absolutePath, options)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
    }
    var scaledBitmap: Bitmap? = null
    try {
        scaledBitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.ARGB_8888)
    } catch (e: OutOfMemoryError) {
        e.printStackTrace()
    }
    // After the real decode, outWidth and outHeight are the sampled sizes, so in the example
    // 1000/1000 and 750/750 give a scale of 1.
    val ratioX = finalWidth / options.outWidth.toFloat()
    val ratioY = finalHeight / options.outHeight.toFloat()
    val middleX = finalWidth / 2.0f
    val middleY = finalHeight / 2.0f
    val scaleMatrix = Matrix()
    scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)
    if (scaledBitmap == null || unscaledBitmap == null) return null
    val canvas = Canvas(scaledBitmap!!)
    canvas.setMatrix(scaleMatrix)
    // Drawing at the middle minus half the bitmap centers it, and the matrix scales about that
    // same center; Paint(2) sets the bitmap-filter flag.
    canvas.drawBitmap(
            unscaledBitmap!!,
            middleX - unscaledBitmap.width / 2,
            middleY - unscaledBitmap.height / 2,
            Paint(2)
    )
    // The source is recycled once drawn, because only the target's content is returned.
    unscaledBitmap.recycle()
    val matrix = Matrix()
    // The identity matrix applies no further transform, so the copy keeps the target size.
    return Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
}
