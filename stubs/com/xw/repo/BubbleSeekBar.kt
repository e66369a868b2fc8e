// Stand-in for the BubbleSeekBar library (not served by the registries here): a seek bar whose
// positions run from 1 to its max in whole steps (max - 1 sections). A drag or tap moves the thumb
// to the nearest position and reports each change that the user makes to the listener;
// setProgress moves it without a report.
package com.xw.repo

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

class BubbleSeekBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Float)
    }

    inner class ConfigBuilder {
        private var max = this@BubbleSeekBar.max
        private var sectionCount = this@BubbleSeekBar.sectionCount

        fun max(max: Float): ConfigBuilder {
            this.max = max
            return this
        }

        fun sectionCount(sectionCount: Int): ConfigBuilder {
            this.sectionCount = sectionCount
            return this
        }

        fun build() {
            this@BubbleSeekBar.max = max
            this@BubbleSeekBar.sectionCount = sectionCount
            setProgress(progress)
        }
    }

    private val min = 1f
    private var max = 100f
    private var sectionCount = 99
    private var listener: OnProgressChangedListener? = null
    private val density = context.resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = 4 * density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x30, 0x3F, 0x9F) }

    var progress = min
        private set

    val configBuilder: ConfigBuilder
        get() = ConfigBuilder()

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        this.listener = listener
    }

    fun setProgress(progress: Float) {
        this.progress = snap(progress)
        invalidate()
    }

    private fun snap(value: Float): Float {
        if (sectionCount <= 0 || max <= min) return min
        val step = (max - min) / sectionCount
        return min + ((value.coerceIn(min, max) - min) / step).roundToInt() * step
    }

    private val trackStart get() = paddingLeft + 12 * density
    private val trackEnd get() = width - paddingRight - 12 * density

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val fraction = if (trackEnd > trackStart) (event.x - trackStart) / (trackEnd - trackStart) else 0f
                val moved = snap(min + fraction * (max - min))
                if (moved != progress) {
                    setProgress(moved)
                    listener?.onProgressChanged(moved)
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        val fraction = if (max > min) (progress - min) / (max - min) else 0f
        canvas.drawCircle(trackStart + fraction * (trackEnd - trackStart), y, 10 * density, thumbPaint)
    }
}
