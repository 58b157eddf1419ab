// Stand-in for PhotoView's PhotoViewAttacher (com.github.chrisbanes:PhotoView, not served by the registry):
// a pinch on the ImageView zooms the picture; update() fits the drawable into the view.
package com.github.chrisbanes.photoview

import android.graphics.Matrix
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageView

class PhotoViewAttacher(private val imageView: ImageView) : View.OnTouchListener {
    private val matrix = Matrix()
    private val scaleDetector = ScaleGestureDetector(imageView.context,
        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Only pinching is handled here, with no scale limit, unlike PhotoView, which also
            // drags, zooms on double tap and keeps within its minimum and maximum scale.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                matrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                imageView.imageMatrix = matrix
                return true
            }
        })

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.setOnTouchListener(this)
        imageView.addOnLayoutChangeListener { _, l, t, r, b, oldL, oldT, oldR, oldB ->
            if (l != oldL || t != oldT || r != oldR || b != oldB) update()
        }
    }

    fun update() {
        val drawable = imageView.drawable ?: return
        matrix.setRectToRect(
            RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()),
            RectF(0f, 0f, imageView.width.toFloat(), imageView.height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        imageView.imageMatrix = matrix
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean = scaleDetector.onTouchEvent(event)
}
