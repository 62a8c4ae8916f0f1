/*
 * Draws the drawable's bitmap scaled to the view width and rounded into an ellipse, then draws a
 * thin black circle outline over it. onDraw does not call the ImageView drawing, so a drawable
 * that is not a BitmapDrawable leaves only the outline.
 */
package com.zalmevex.agile.learning.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView

class CircleImageView : ImageView {
    /**
     * Border width and color are fixed here, and none of the constructors reads them from
     * attributes.
     */
    private val borderWidth = 1f
    private val borderColor = Color.BLACK

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs
    )

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onDraw(canvas: Canvas?) {
        drawRoundImage(canvas)
        if (canvas != null) drawStroke(canvas)
    }

    //draws circular image
    private fun drawRoundImage(canvas: Canvas?) {
        // Only a BitmapDrawable is drawn. A null or other drawable is skipped.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        // A mutable ARGB_8888 copy is made on every draw.
        val temp = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        //maintaining aspect ratio of the image to draw on the available height and width
        val aspectRatio = temp.width /
                temp.height.toFloat()
        // Height follows the bitmap's aspect ratio. A 200 by 100 bitmap in a 300-pixel-wide view
        // gives ratio 2 and scaledHeight 150.
        val scaledHeight = Math.round(width / aspectRatio)
        val scaledBitmap = Bitmap.createScaledBitmap(temp, width.toInt(), scaledHeight.toInt(), false)
        val paint = Paint()
        val shader: Shader =
            BitmapShader(scaledBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        paint.isAntiAlias = true
        val rect = RectF()
        // Kotlin's indexed set calls RectF.set(left, top, right, bottom), giving the rectangle 0,
        // 0, width, scaledHeight.
        rect[0f, 0f, width.toFloat()] = scaledHeight.toFloat()
        // Radii of the full width and height are scaled down to half of each, which rounds the
        // rectangle into an ellipse, or a circle when scaledHeight equals width.
        canvas?.drawRoundRect(rect, width.toFloat(), scaledHeight.toFloat(), paint)
    }

    //draws stroke on the drawn image from drawRoundImage method
    private fun drawStroke(canvas: Canvas) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Centre and radius both use width only. The radius is reduced by half the stroke width so
        // the whole line stays within width / 2 of the centre.
        var radius = width / 2f
        paint.color = borderColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = borderWidth
        canvas.drawCircle(
            width / 2f,
            width / 2f,
            radius - borderWidth / 2,
            paint
        )
    }
}
