/*
 * Turns text into a QR code bitmap, and reads barcode text back out of bitmaps or image files,
 * using ZXing. Encoding builds a hint map and gets a bit matrix from QRCodeWriter. The matrix is
 * cropped to the bounds of its set modules and painted pixel by pixel in two colours. Decoding
 * from a file first shrinks the image according to its height. It then passes the bitmap to a
 * reader that accepts many formats, and retries once with a second binarizer if the first pass
 * throws. The failure paths shown return null and do not throw.
 */
package cn.bratetia.android.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.TextUtils
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import java.util.ArrayList
import java.util.EnumMap
import java.util.Hashtable

object QrCodeUtils {

    /**
     * 生成二维码
     */
    @JvmStatic
    @JvmOverloads
    fun encodeQrBitmap(
        content: String?, width: Int, height: Int,
        charset: String? = "UTF-8", errorCorrection: String? = "H",
        margin: String? = "0", @ColorInt color: Int = Color.BLACK, @ColorInt backgroundColor: Int = Color.WHITE,
    ): Bitmap? {
        // Null or empty content and negative sizes return null before any encoding work; a size of
        // zero passes this check and is left to the writer.
        if (TextUtils.isEmpty(content)) return null
        if (width < 0 || height < 0) return null
        try {
            /*配置参数*/
            val hints: MutableMap<EncodeHintType, Any> = Hashtable()
            // Each hint is added only when its string is non-empty, so null or an empty string
            // leaves that setting to the writer; margin and error correction are passed as
            // strings, not numbers.
            if (!TextUtils.isEmpty(charset)) {
                /*字符转码格式设置*/
                hints[EncodeHintType.CHARACTER_SET] = charset!!
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                /*容错率设置*/
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection!!
            }
            if (!TextUtils.isEmpty(margin)) {
                /*空白边距设置*/
                hints[EncodeHintType.MARGIN] = margin!!
            }
            /*生成二维码*/
            val bitMatrix =
                QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            /*二维码按照指定颜色输出*/
            val rect = bitMatrix.enclosingRectangle
            // The output is cropped to the enclosing rectangle of set modules, so the bitmap takes
            // that rectangle's size, not the requested width and height; rect holds left, top,
            // width and height in that order.
            val tWidth = rect[2] // 矩阵实际宽度
            // 和tWidth相等：rect[2]
            val height = rect[3] // 矩阵实际高度，代表高
            val outputWidth = rect[2]
            val pixels = IntArray(outputWidth * height)
            for (y in rect[1] until rect[1] + height) {
                for (x in rect[0] until rect[0] + rect[2]) {
                    // Each index is shifted back by the rectangle's left and top so the crop
                    // starts at index 0; with a rectangle at (12, 12), matrix cell (12, 12) goes
                    // to pixels[0] and cell (13, 12) goes to pixels[1].
                    if (bitMatrix.get(x, y)) pixels[(y - rect[1]) * tWidth + (x - rect[0])] = color else pixels[(y - rect[1]) * tWidth + (x - rect[0])] =
                        backgroundColor
                }
            }
            /*生成Bitmap对象*/
            val bitmap = Bitmap.createBitmap(tWidth, height, Bitmap.Config.ARGB_8888)
            // The stride equals the cropped width because pixels was filled row by row at that
            // width.
            bitmap.setPixels(pixels, 0, tWidth, 0, 0, tWidth, height)
            return bitmap
        } catch (e: WriterException) {
            // Only WriterException is caught; it is printed and control falls through to the null
            // return.
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun createSimpleQrBitmap(content: String?, width: Int, height: Int): Bitmap? {
        // Uses the same defaults as encodeQrBitmap but with a transparent background instead of
        // white, so only the dark modules are opaque.
        return encodeQrBitmap(
            content,
            width,
            height,
            "UTF-8",
            "H",
            "0",
            Color.BLACK,
            Color.TRANSPARENT
        )
    }

    /**
     * Decodes in two passes: the first reads only the image dimensions, and the second decodes
     * with a sample size derived from the height.
     */
    private fun decodeSampledBitmap(picturePath: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(picturePath, options)
            // Integer division by 400: a 1200-pixel-tall image gives a sample size of 3, while
            // anything under 400 tall gives 0, which is raised to 1 so the image decodes at full
            // size.
            val scale = options.outHeight / 400
            options.inSampleSize = if (scale > 0) scale else 1
            options.inJustDecodeBounds = false
            // Any exception leaves bitmap null, and an undecodable file also gives null, which
            // decodeQrContent turns into a null result.
            bitmap = BitmapFactory.decodeFile(picturePath, options)
        } catch (e: Exception) {
        }
        return bitmap
    }

    /**
     * 解析二维码图片。
     * @param bitmap 图片
     * @return 二维码内容
     */
    fun decodeQrContent(bitmap: Bitmap?): String? {
        // 解析转换类型UTF-8
        val hints: MutableMap<DecodeHintType, Any> = EnumMap(
            DecodeHintType::class.java
        )
        // 设置二维码内容的编码
        hints[DecodeHintType.CHARACTER_SET] = "utf-8"
        // 优化精度
        hints[DecodeHintType.TRY_HARDER] = BarcodeFormat.QR_CODE
        // 设置扫描支持的编码格式
        val decodeFormats = ArrayList<BarcodeFormat>()
        // 增加AZTEC类型
        decodeFormats.add(BarcodeFormat.AZTEC)
        // 增加CODABAR类型
        decodeFormats.add(BarcodeFormat.CODABAR)
        // 增加CODE_39类型
        decodeFormats.add(BarcodeFormat.CODE_39)
        // 增加CODE_93类型
        decodeFormats.add(BarcodeFormat.CODE_93)
        // 增加CODE_128类型
        decodeFormats.add(BarcodeFormat.CODE_128)
        // 增加DATA_MATRIX类型
        decodeFormats.add(BarcodeFormat.DATA_MATRIX)
        // 增加EAN_8类型
        decodeFormats.add(BarcodeFormat.EAN_8)
        // 增加EAN_13类型
        decodeFormats.add(BarcodeFormat.EAN_13)
        // 增加ITF类型
        decodeFormats.add(BarcodeFormat.ITF)
        // 增加MAXICODE类型
        decodeFormats.add(BarcodeFormat.MAXICODE)
        // 增加PDF_417类型
        decodeFormats.add(BarcodeFormat.PDF_417)
        // 增加QR_CODE类型
        decodeFormats.add(BarcodeFormat.QR_CODE)
        // 增加RSS14类型
        decodeFormats.add(BarcodeFormat.RSS_14)
        // 增加RSS_EXPANDED类型
        decodeFormats.add(BarcodeFormat.RSS_EXPANDED)
        // 增加UPC_A类型
        decodeFormats.add(BarcodeFormat.UPC_A)
        // 增加UPC_E类型
        decodeFormats.add(BarcodeFormat.UPC_E)
        // 增加UPC_EAN_EXTENSION类型
        decodeFormats.add(BarcodeFormat.UPC_EAN_EXTENSION)
        // The reader is limited to the formats listed above, so it can return text from linear and
        // other 2D codes as well as QR codes.
        hints[DecodeHintType.POSSIBLE_FORMATS] = decodeFormats

        var source: RGBLuminanceSource? = null
        return try {
            // A null bitmap throws here, before source is assigned, so the catch returns null
            // without a second attempt; the check also lets bitmap be used as non-null below.
            checkNotNull(bitmap)
            val width = bitmap.width
            val height = bitmap.height
            val data = IntArray(width * height)
            // Pixels are copied as packed ARGB ints with a row stride equal to the width, which is
            // the layout RGBLuminanceSource reads.
            bitmap.getPixels(data, 0, width, 0, 0, width, height)
            source = RGBLuminanceSource(width, height, data)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
            val reader = MultiFormatReader()
            // Any decode failure, including no code found, lands in the catch below.
            reader.decode(binaryBitmap, hints).text
        } catch (ignored: Exception) {
            ignored.printStackTrace()
            // The retry reuses the built luminance source, with GlobalHistogramBinarizer in place of HybridBinarizer. It runs only
            // when the first attempt got as far as building source.
            if (source != null) {
                // 换用另一种二值化方式再解析一次
                try {
                    val newBinaryBitmap = BinaryBitmap(GlobalHistogramBinarizer(source))
                    val qrCodeReader = MultiFormatReader()
                    qrCodeReader.decode(newBinaryBitmap, hints).text
                } catch (throwable: Throwable) {
                    // Throwable is caught here, so even errors from the second pass end as a
                    // printed trace and a null result.
                    throwable.printStackTrace()
                    null
                }
            } else {
                null
            }
        }
    }

    /**
     * 解析二维码图片。
     * @param picturePath 图片路径
     * @return 二维码内容
     */
    @JvmStatic
    fun scanQrFromPicture(picturePath: String): String? {
        // Goes through the downsampling decoder, so large images are scanned at reduced
        // resolution.
        return decodeQrContent(decodeSampledBitmap(picturePath))
    }
}
