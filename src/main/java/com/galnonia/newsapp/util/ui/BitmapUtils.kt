/*
 * Produces new bitmaps and drawables from images or views: circular and rounded-corner clipping,
 * centre cropping, scaling, edge fades through an alpha gradient, bordered rounding, and rendering
 * of drawables and views. The object keeps no state, and each call works only on its arguments.
 * Many methods draw the source onto a fresh ARGB_8888 canvas and return that copy. scaleCenterCrop
 * may return its input unchanged, and drawableToBitmap may return the drawable's own bitmap. The
 * resource, stream and path entry points decode through BitmapFactory and all go through
 * createShapedDrawable, which resizes first and then shapes. The capture methods measure and lay
 * out a view before fromView draws it.
 */
package com.galnonia.newsapp.util.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import cn.bratetia.android.logger.Logger
import java.io.File
import java.io.InputStream
import kotlin.math.min

object BitmapUtils {

  /**
   * Returns a bitmap the size of the input holding a circle whose diameter is the shorter side,
   * anchored at the top-left corner and filled from the input through a clamped BitmapShader;
   * pixels outside the circle stay transparent. For a 300x200 input the circle has centre
   * (100,100) and radius 100, so the right 100 columns are empty.
   */
  @JvmStatic
  fun toCircle(inBitmap: Bitmap): Bitmap {
    val width = inBitmap.width
    val height = inBitmap.height
    val radius = Math.min(width, height)
    val paint = Paint()
    paint.flags = Paint.ANTI_ALIAS_FLAG
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // Copying density makes the output display at the same size as the input.
    output.density = inBitmap.density
    val canvas = Canvas(output)
    val shader = BitmapShader(inBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    paint.strokeWidth = 1.5f
    paint.shader = shader
    paint.color = Color.RED
    canvas.drawCircle(radius / 2f, radius / 2f, radius / 2f, paint)
    return output
  }

  /**
   * Paints an opaque rounded rectangle over the whole bitmap as a mask, then draws the input so
   * that only pixels inside the mask keep the image, leaving the corners transparent.
   */
  @JvmStatic
  fun roundCorners(
    inBitmap: Bitmap, roundPixels: Int
  ): Bitmap {
    val width = inBitmap.width
    val height = inBitmap.height
    val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    output.density = inBitmap.density
    val paint = Paint()
    paint.flags = Paint.ANTI_ALIAS_FLAG
    val canvas = Canvas(output)
    paint.color = Color.BLACK
    val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
    canvas.drawRoundRect(
        rect,
        roundPixels.toFloat(),
        roundPixels.toFloat(),
        paint
    )
    // SRC_IN is set only after the mask is drawn, because the mask needs the default mode and the
    // image pass must then take its alpha from the mask.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(inBitmap, 0f, 0f, paint)
    return output
  }

  /**
   * BitmapFactory returns null for an undecodable file, and roundCorners rejects a null argument
   * with a NullPointerException.
   */
  @JvmStatic
  fun roundCornersFromFile(
    file: File, roundPixels: Int
  ): Bitmap = roundCorners(BitmapFactory.decodeFile(file.toString()), roundPixels)

  /**
   * Chooses the output shape in createShapedDrawable, which treats a null shape as CIRCLE.
   */
  enum class DrawableShape {
    CIRCLE, RECTANGLE
  }

  /**
   * decodeResource scales the image for the screen density before shaping, and an undecodable
   * resource yields null.
   */
  @JvmStatic
  fun getDrawableFromResource(
    context: Context,
    drawableRes: Int,
    drawableShape: DrawableShape?,
    targetWidth: Float,
    targetHeight: Float,
    cornerRadius: Float
  ): Drawable? =
    createShapedDrawable(
        context, BitmapFactory.decodeResource(context.resources, drawableRes), drawableShape,
        targetWidth, targetHeight, cornerRadius
    )

  /**
   * Returns null for a null bitmap. When both targets are nonzero, the bitmap is first resized so
   * its shorter side equals the shorter target. A zero in either target skips resizing. The result
   * is then cut to the shape and wrapped in a RoundedBitmapDrawable.
   */
  @JvmStatic
  fun createShapedDrawable(
    context: Context,
    bitmap: Bitmap?,
    drawableShape: DrawableShape?,
    targetWidth: Float,
    targetHeight: Float,
    cornerRadius: Float
  ): Drawable? {
    if (bitmap == null) {
      return null
    }
    val shape = drawableShape ?: DrawableShape.CIRCLE
    var bit = bitmap
    var srcWidth = bit.width
    var srcHeight = bit.height
    var scale: Float
    if (targetWidth != 0f && targetHeight != 0f) {
      scale = 0f
      if (Math.min(srcWidth, srcHeight)
          .toFloat() > Math.min(targetWidth, targetHeight)
      ) {
        // Either way the ratio is shorter target over shorter source side, so images are shrunk or
        // enlarged alike: a 400x300 source with targets 100x200 gets scale 100/300 ≈ 0.333 and
        // becomes about 133x100.
        scale = Math.min(targetWidth, targetHeight) / Math.min(srcWidth, srcHeight)
      } else if (Math.min(srcWidth, srcHeight)
          .toFloat() <= Math.min(targetWidth, targetHeight)
      ) {
        scale = Math.min(targetWidth, targetHeight) / Math.min(srcWidth, srcHeight)
      }
      val mat = Matrix()
      mat.postScale(scale, scale)
      // With filter false the resize samples nearest pixels, and srcWidth and srcHeight are
      // refreshed to the resized size for the shaping below.
      bit = Bitmap.createBitmap(bit, 0, 0, srcWidth, srcHeight, mat, false)
      srcWidth = bit.width
      srcHeight = bit.height
    }

    return when (shape) {

      BitmapUtils.DrawableShape.CIRCLE -> {
        // The circle is cut from a square as wide as the shorter side, with the image centred in
        // it; isCircular then clips that square to a circle.
        val outputBitmap =
            Bitmap.createBitmap(
                min(srcWidth, srcHeight), min(srcWidth, srcHeight),
                Bitmap.Config.ARGB_8888
            )
        val dstWidth = outputBitmap.width
        val dstHeight = outputBitmap.height
        // A negative offset shifts the longer side back so its middle lands in the square: for
        // 133x100, swidth = -(66 - 50) = -16 and sheight = 0, using integer halves.
        val swidth =
          if (srcWidth > dstWidth) -(srcWidth / 2 - dstWidth / 2) else srcWidth / 2 - dstWidth / 2
        val sheight =
          if (srcHeight > dstHeight) -(srcHeight / 2 - dstHeight / 2) else srcHeight / 2 - dstHeight / 2
        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(bit!!, swidth.toFloat(), sheight.toFloat(), null)
        val roundedBitmapDrawable =
          RoundedBitmapDrawableFactory.create(context.resources, outputBitmap)
        roundedBitmapDrawable.isCircular = true
        roundedBitmapDrawable
      }

      BitmapUtils.DrawableShape.RECTANGLE -> {
        // The output has the source's own size, so both offsets below come out 0 and the image is
        // copied unshifted; the drawable's cornerRadius does the rounding.
        val outputBitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val dstWidth = outputBitmap.width
        val dstHeight = outputBitmap.height
        val swidth =
          if (srcWidth > dstWidth) -(srcWidth / 2 - dstWidth / 2) else srcWidth / 2 - dstWidth / 2
        val sheight =
          if (srcHeight > dstHeight) -(srcHeight / 2 - dstHeight / 2) else srcHeight / 2 - dstHeight / 2
        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(bit!!, swidth.toFloat(), sheight.toFloat(), null)

        val roundedBitmapDrawable =
          RoundedBitmapDrawableFactory.create(context.resources, outputBitmap)
        roundedBitmapDrawable.cornerRadius = cornerRadius
        roundedBitmapDrawable
      }
    }
  }

  @JvmStatic
  fun createShapedDrawableFromStream(
    context: Context,
    bitmapInputStream: InputStream?,
    drawableShape: DrawableShape?,
    targetWidth: Float,
    targetHeight: Float,
    cornerRadius: Float
  ): Drawable? {
    // BitmapFactory returns null for a null or undecodable stream, so the result is then null.
    return createShapedDrawable(
        context, BitmapFactory.decodeStream(bitmapInputStream), drawableShape, targetWidth,
        targetHeight, cornerRadius
    )
  }

  @JvmStatic
  fun createShapedDrawableFromPath(
    context: Context,
    bitmapInputPath: String?,
    drawableShape: DrawableShape?,
    targetWidth: Float,
    targetHeight: Float,
    cornerRadius: Float
  ): Drawable? {
    // A path that cannot be decoded gives a null bitmap and so a null drawable.
    return createShapedDrawable(
        context, BitmapFactory.decodeFile(bitmapInputPath), drawableShape, targetWidth, targetHeight,
        cornerRadius
    )
  }

  /**
   * *********** 图片切割 **********
   */
  @JvmStatic
  fun scaleCenterCrop(
    inBitmap: Bitmap, widthVal: Int, heightVal: Int
  ): Bitmap {
    // Fills a widthVal x heightVal bitmap by scaling the input to cover it and cutting off the
    // overflow. When the input already has that size it is returned itself, so callers must not
    // treat the result as a separate copy.
    if (inBitmap.width == widthVal && inBitmap.height == heightVal) {
      return inBitmap
    }
    var scale = 1f
    var dx = 0f
    var dy = 0f
    val matrix = Matrix()
    val height = inBitmap.height
    val width = inBitmap.width
    // Cross-multiplying compares the ratios without float division: 400x200 into 100x100 gives
    // 40000 > 20000, so scale = 100/200 = 0.5 and dx = (100 - 200) * 0.5 = -50, cutting 50 px from
    // each side.
    if (width * heightVal > widthVal * height) { // 比较长图片宽高比和View区域的宽高比
      scale = heightVal / height.toFloat() //Bitmap相对较宽，所以按高度缩放，宽度方向裁剪
      dx = (widthVal - width * scale) * 0.5f //保证居中，左右边距会相同，我们计算左右的偏移值
    } else {
      scale = widthVal / width.toFloat()
      dy = (heightVal - height * scale) * 0.0f
    }

    matrix.setScale(scale, scale)
    // Adding 0.5 before toInt rounds positive offsets to the nearest pixel, but toInt truncates
    // toward zero, so -50 stays -50 while -49.6 becomes -49.
    matrix.postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())
    // Now create a new bitmap to draw on ...
    val result = Bitmap.createBitmap(widthVal, heightVal, Bitmap.Config.ARGB_8888)
    result.density = inBitmap.density
    // the only thing left to do is to draw the original bitmap with the
    // transformations defined by the matrix and a default filter to smooth colors
    val canvas = Canvas(result)
    val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
    canvas.drawBitmap(inBitmap, matrix, paint)
    // Detaches the result from the canvas before it is returned.
    canvas.setBitmap(null)
    return result
  }

  /**
   * 底部渐变
   */
  @JvmStatic
  fun fadeBottom(
    srcBitmap: Bitmap,
    scale: Float
  ): Bitmap? =
    fadeBottomWithColors(srcBitmap, scale, Color.WHITE, Color.argb(0x00, 0xff, 0xff, 0xff))

  /**
   * Copies the source, then draws a vertical gradient over the band from height*scale to the
   * bottom with DST_IN. That mode multiplies each copied pixel's alpha by the gradient's alpha and
   * ignores its colour, so scale is a fraction of the height: 0.7 on a 200 px image fades rows 140
   * to 200, and the rows above stay untouched. Never returns null.
   */
  @JvmStatic
  fun fadeBottomWithColors(
    srcBitmap: Bitmap,
    scale: Float,
    startColor: Int,
    endColor: Int
  ): Bitmap? {
    val width = srcBitmap.width
    val height = srcBitmap.height
    val fadeBitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(fadeBitmap)
    canvas.drawBitmap(srcBitmap, 0f, 0f, null)
    val xform = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    val paint = Paint()
    paint.xfermode = xform
    val shader = LinearGradient(
        0f, height * scale, 0f, height.toFloat(), startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    canvas.drawRect(0f, height * scale, width.toFloat(), height.toFloat(), paint)
    return fadeBitmap
  }

  /**
   * 顶部渐变
   */
  @JvmStatic
  fun fadeTop(
    srcBitmap: Bitmap,
    scale: Float
  ): Bitmap? =
    fadeTopWithColors(srcBitmap, scale, Color.argb(0x00, 0xff, 0xff, 0xff), Color.WHITE)

  /**
   * Same method as fadeBottomWithColors, but the gradient runs from the top edge down to
   * height*scale. With fadeTop's transparent-to-white colours, rows near the top vanish and rows
   * below height*scale keep full alpha.
   */
  @JvmStatic
  fun fadeTopWithColors(
    srcBitmap: Bitmap,
    scale: Float,
    startColor: Int,
    endColor: Int
  ): Bitmap? {
    val width = srcBitmap.width
    val height = srcBitmap.height
    val fadeBitmap =
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(fadeBitmap)
    canvas.drawBitmap(srcBitmap, 0f, 0f, null)
    val xform = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    val paint = Paint()
    paint.xfermode = xform
    val shader = LinearGradient(
        0f, 0f, 0f, height * scale, startColor, endColor,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat() * scale, paint)
    return fadeBitmap
  }

    fun roundBitmapWithBorder(
        source: Bitmap,
        color: Int,
        borderWidth: Float,
        round: Float
    ) :Bitmap?{

        val width = source.width
        val height = source.height
        val result = Bitmap.createBitmap(width, height, source.config)
        result.density = source.density
        val canvas = Canvas(result)

        val bitmapShader =
            BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)

        val bitmapPaint = Paint()
        bitmapPaint.shader = bitmapShader
        bitmapPaint.isAntiAlias = true

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.color = color
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
        Logger.log("drawRoundBitmapWithBorder ,width:${width} ,height:${height}")
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()), round, round,
            bitmapPaint
        )
        // A stroke is centred on its path, so the rectangle is inset by half the width to keep the
        // whole border inside the bitmap. The radius shrinks by the same amount so the corners
        // match: borderWidth 4 and round 10 give inset 2 and radius 8. A negative radius is
        // clamped to 0.
        val half = borderWidth / 2f
        val borderRound = (round - half).coerceAtLeast(0f)
        canvas.drawRoundRect(
            RectF(half, half, width.toFloat() - half, height.toFloat() - half), borderRound,
            borderRound, borderPaint
        )
        return result
    }

  /**
   * Draws the drawable at its intrinsic size (1x1 when it has none).
   */
  @JvmStatic
  fun drawableToBitmap(drawable: Drawable): Bitmap {
    // The drawable's own bitmap is handed back, so drawing into it also changes what the drawable
    // shows.
    if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
    // Drawables with no intrinsic size report -1, and createBitmap rejects sides below 1, hence
    // the floor.
    val bitmap = Bitmap.createBitmap(
        drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    // The drawable keeps these bounds after the call returns.
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    return bitmap
  }

  /**
   * The given rectangle of source; null when it is empty.
   */
  @JvmStatic
  fun crop(source: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap? =
    if (width <= 0 || height <= 0) null else Bitmap.createBitmap(source, x, y, width, height)

  /**
   * Resizes by independent factors with filtering on: for example, 200x100 with factors 0.5 and 2
   * gives 100x200. For an immutable source and factors 1 and 1, the platform may return the source
   * itself.
   */
  @JvmStatic
  fun scale(source: Bitmap, scaleX: Float, scaleY: Float): Bitmap {
    val matrix = Matrix()
    matrix.setScale(scaleX, scaleY)
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
  }

  /**
   * Draws the view as it is laid out now.
   */
  @JvmStatic
  fun fromView(view: View): Bitmap {
    // The floor of 1 keeps createBitmap from throwing on a view that has not been laid out yet,
    // which then comes out as a blank 1x1 image.
    val bitmap = Bitmap.createBitmap(
        view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888
    )
    view.draw(Canvas(bitmap))
    return bitmap
  }

  /**
   * Lays the (detached) view out at width px, its height wrapping the content, and draws it.
   */
  @JvmStatic
  fun captureView(view: View, width: Int): Bitmap {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    // Layout must follow measure, because fromView sizes its bitmap from width and height, and
    // only layout sets those.
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return fromView(view)
  }

  /**
   * Lays the (detached) view out at exactly width x height px and draws it.
   */
  @JvmStatic
  fun captureViewBitmap(view: View, width: Int, height: Int): Bitmap {
    view.measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
    )
    // Layout uses the requested size instead of the measured one, so the bitmap is exactly width x
    // height even if the view measured itself differently.
    view.layout(0, 0, width, height)
    return fromView(view)
  }
}
