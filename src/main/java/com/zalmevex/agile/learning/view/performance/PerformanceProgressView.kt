/*
 * Draws a ring chart whose coloured arcs stand for CustomStrokeObject segments, with each
 * segment's performanceProgress number drawn at the arc's midpoint, two thin circles along the
 * ring's edges and a "Total" label in the centre. Callers pass segments to setCircleStrokes and
 * totals to setPerformanceProgress. onDraw works out a square bound from the view width and passes
 * it to drawCircle, which calls drawPerimeterCircle last. drawPerimeterCircle reads
 * performanceProgress with !!, so it must be set before a draw that has segments.
 */
package com.zalmevex.agile.learning.view.performance

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.RequiresApi
import com.zalmevex.agile.learning.models.PerformanceProgress
import kotlin.math.cos
import kotlin.math.sin

class PerformanceProgressView : View {

    private var strokeObjects: List<CustomStrokeObject> = ArrayList()
    private var widthOfCircleStroke = 0
    private var onePercentPixels = 0
    private var widthOfBoarderStroke = 0
    private var colorOfBoarderStroke = 0
    private lateinit var rect: RectF
    private lateinit var outerRect: RectF
    private lateinit var innerRect: RectF


    private var performanceProgress: PerformanceProgress? = null
    private lateinit var perimeterPaint: Paint
    var progressPercentage = 0F

    /**
     * Turns percentages into Canvas degrees in init. For progressPercentage 25 and
     * percentToStartAt 0, the sweep becomes 360*25.1/100 = 90.36 and the start becomes
     * 360*(-0.1)/100 - 90 = -90.36, so the arc begins at 12 o'clock and overlaps each neighbour by
     * 0.36 degrees.
     */
    class CustomStrokeObject(
        internal val performanceProgress: Int,
        internal var progressPercentage: Float,
        internal var percentToStartAt: Float,
        internal var colorOfLine: Int?
    ) {
        /**
         * init sets this paint's colour, anti-aliasing and stroke style. A Paint given to setPaint
         * gets none of these, and drawCircle overwrites its strokeWidth on every draw.
         */
        internal var paint = Paint()

        internal var percentOfCircle = progressPercentage

        init {

            if (
                progressPercentage < 0F ||
                progressPercentage > 100F
            ) {
                // A progress value outside 0 to 100 becomes a full circle. progressPercentage
                // itself keeps the original value.
                this.percentOfCircle = 100F
            }
            this.percentOfCircle = (360 * (this.percentOfCircle + 0.1) / 100F).toFloat()

            if (
                percentToStartAt < 0F ||
                percentToStartAt > 100F
            ) {
                this.percentToStartAt = 0F
            }
            this.percentToStartAt = (360 * (this.percentToStartAt - 0.1) / 100F).toFloat() - 90

            if (colorOfLine == null) {
                this.colorOfLine = Color.parseColor("#000000")
            }
            paint.color = this.colorOfLine!!
            paint.isAntiAlias = true
            paint.style = Paint.Style.STROKE
        }

        /**
         * This function is used to set the paint object
         * of the stroke object.
         * */
        fun setPaint(paint: Paint) {
            this.paint = paint
        }

    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init()
    }


    private fun drawCircle(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {

        // The Kotlin indexed-set form calls rect.set(left, top, right, bottom). Each arc's stroke
        // is centred on this rectangle's outline.
        rect[left.toFloat(), top.toFloat(), right.toFloat()] = bottom.toFloat()
        if (strokeObjects.isEmpty()) {
            return
        }
        strokeObjects.forEach { cso: CustomStrokeObject ->
            if (cso.progressPercentage == 0F) {
                return@forEach
            }
            val paint = cso.paint
            paint.strokeWidth = widthOfCircleStroke.toFloat()
            // After the loop this public field holds the sweep in degrees of the last non-zero
            // segment, not a percentage.
            progressPercentage = cso.percentOfCircle
            canvas.drawArc(
                rect,
                cso.percentToStartAt,
                cso.percentOfCircle,
                false,
                paint
            )

            val path = Path()
            path.addArc(rect, cso.percentToStartAt, cso.percentOfCircle)

            // The label sits on the arc at the middle of the segment, with the angle in radians
            var x: Double
            var y: Double
            // Continuing the example, the middle angle is -90.36 + 45.18 = -45.18 degrees. Cosine
            // is positive and sine is negative, so the label sits at upper right, because Canvas y
            // grows downward.
            val midAngle = Math.toRadians((cso.percentToStartAt + cso.percentOfCircle / 2).toDouble())
            x = rect.centerX() + rect.width() / 2 * cos(midAngle)
            y = rect.centerY() + rect.height() / 2 * sin(midAngle)

            val textPaint = Paint()
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.textSize = 40f
            textPaint.color = Color.parseColor("#ffffff")
            canvas.drawText(cso.performanceProgress.toString(), x.toFloat(), y.toFloat(), textPaint)
        }

        // Runs after every segment is drawn, so the edge circles lie on top of the arcs.
        drawPerimeterCircle(canvas, left, top, right, bottom)
    }

    private fun drawPerimeterCircle(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        // The offset is half the stroke width, using integer division (a width of 25 gives 12).
        // outerRect and innerRect then trace the outer and inner edges of the ring.
        val offSet = widthOfCircleStroke / 2
        outerRect[(left - offSet).toFloat(), (top - offSet).toFloat(), (right + offSet).toFloat()] =
            (bottom + offSet).toFloat()
        innerRect[(left + offSet).toFloat(), (top + offSet).toFloat(), (right - offSet).toFloat()] =
            (bottom - offSet).toFloat()
        canvas.drawArc(outerRect, 0f, 360f, false, perimeterPaint)
        canvas.drawArc(innerRect, 0f, 360f, false, perimeterPaint)

        val paint = Paint()
        paint.textSize = 48f
        paint.color = Color.parseColor("#ffffff")
        paint.textAlign = Paint.Align.CENTER
        val text = "Total: ${performanceProgress!!.totalProgress}"
        // rect runs from p to width - p horizontally, so half the view width is also the ring's
        // centre.
        val xPos = (width / 2).toFloat()
        // Adds half the 48-pixel text size to the vertical centre of innerRect, so the text
        // baseline sits roughly centred.
        val yPos = (
                (innerRect.bottom - innerRect.top) / 2 + 24f + innerRect.top
                )
        canvas.drawText(text, xPos, yPos, paint)

    }

    /**
     * Sets the defaults shared by all constructors. perimeterPaint gets the border width and
     * colour here, while onePercentPixels is recomputed on every draw.
     */
    private fun init() {
        strokeObjects = ArrayList()
        onePercentPixels = 0
        widthOfCircleStroke = 1
        widthOfBoarderStroke = 1
        colorOfBoarderStroke = Color.parseColor("#000000")
        rect = RectF()
        outerRect = RectF()
        innerRect = RectF()
        perimeterPaint = Paint()
        perimeterPaint.strokeWidth = widthOfBoarderStroke.toFloat()
        perimeterPaint.color = colorOfBoarderStroke
        perimeterPaint.isAntiAlias = true
        perimeterPaint.style = Paint.Style.STROKE
    }

    /**
     * Both axes use width, so the ring is square whatever the height. For width 1000 and stroke
     * 40, onePercentPixels is 10 and the bounds run from 50 to 950, so the outer edge lands at 30.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawingArea = width
        onePercentPixels = (width * 0.01).toInt()
        drawCircle(
            canvas,
            onePercentPixels + widthOfCircleStroke,
            onePercentPixels + widthOfCircleStroke,
            drawingArea - onePercentPixels - widthOfCircleStroke,
            drawingArea - onePercentPixels - widthOfCircleStroke
        )
    }

    /**
     * A null or empty list is ignored and the previous segments stay. This is the only setter that
     * calls invalidate, so the other setters take effect at the next draw.
     */
    fun setCircleStrokes(strokeObjects: List<CustomStrokeObject>?) {
        if (strokeObjects == null) {
            return
        }
        if (strokeObjects.isEmpty()) {
            return
        }
        this.strokeObjects = ArrayList()
        this.strokeObjects = strokeObjects
        invalidate()
    }

    fun setColorOfBoarderStroke(colorOfBoarderStroke: Int?) {
        if (colorOfBoarderStroke == null) {
            // A null colour gives fully transparent, since the alpha byte is 00, which hides the
            // edge circles.
            this.colorOfBoarderStroke = Color.parseColor("#00000000")
        } else {
            this.colorOfBoarderStroke = colorOfBoarderStroke
        }
        perimeterPaint.color = this.colorOfBoarderStroke
    }

    fun setPerformanceProgress(performanceProgress: PerformanceProgress) {
        this.performanceProgress = performanceProgress
    }

    fun setWidthOfBoarderStroke(widthOfBoarderStroke: Int) {
        this.widthOfBoarderStroke = widthOfBoarderStroke
        perimeterPaint.strokeWidth = widthOfBoarderStroke.toFloat()
    }

    /**
     * Changes both each arc's paint width and the inset that onDraw uses for the bounds.
     */
    fun setWidthOfCircleStroke(widthOfCircleStroke: Int) {
        this.widthOfCircleStroke = widthOfCircleStroke
    }

}
