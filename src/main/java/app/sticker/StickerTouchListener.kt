/*
 * Each event goes first to a GestureDetector, made on the first touch, and to MultiTouchDetector;
 * the action is then handled here. A drag adds the change in raw screen coordinates to the view's
 * translation, and lastX and lastY keep the previous raw point between events.
 */
package app.sticker

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import sticker.MultiTouchDetector
import sticker.Vector2D
import kotlin.math.atan2

/**
 * Touches on a single-image sticker (StickerView2): one finger drags the view, two fingers turn it
 * when multiTouchEnabled is set; taps, double taps, long presses and each touch phase go to
 * operationListener.
 */
class StickerTouchListener : View.OnTouchListener {
    var multiTouchEnabled = false
    var operationListener: StickerCallback? = null
    private var gestureDetector: GestureDetector? = null
    private var lastX = 0f
    private var lastY = 0f
    private val multiTouch = MultiTouchDetector(object : MultiTouchDetector.Listener() {
        val previous = Vector2D()

        override fun onRotationBegin(view: View, gestureDetector: MultiTouchDetector): Boolean {
            // Seeds previous with the starting span so the first onRotate measures from where the
            // fingers began.
            previous.set(gestureDetector.currentSpanVector)
            return multiTouchEnabled
        }

        override fun onRotate(view: View, gestureDetector: MultiTouchDetector): Boolean {
            val now = gestureDetector.currentSpanVector
            // atan2 gives each span's angle in radians and the difference is turned into degrees:
            // a span that goes from (1,0) to (0,1) adds 90 to the rotation.
            val turn = Math.toDegrees(atan2(now.y, now.x).toDouble() - atan2(previous.y, previous.x).toDouble())
            view.rotation = view.rotation + turn.toFloat()
            previous.set(now)
            return true
        }
    })

    interface StickerCallback {
        fun onDoubleTap(view: View)
        fun onTouchUp(view: View, event: MotionEvent)
        fun onTouchDown(view: View, event: MotionEvent)
        fun onTouchMove(view: View, event: MotionEvent)
        fun onFlip(view: View)
        fun onDelete(view: View)
        fun onTap(view: View)
        fun onLongPress(view: View)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector(view).onTouchEvent(event)
        multiTouch.onTouchEvent(view, event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                // Keeps the parent, such as a scrolling container, from taking over the gesture
                // once a finger is down.
                view.parent?.requestDisallowInterceptTouchEvent(true)
                operationListener?.onTouchDown(view, event)
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging pauses while a turn is in progress. A NaN lastX, set when one of two
                // fingers lifts, skips one step so the view does not jump to the remaining finger;
                // the next lines then reseed the point.
                if (!multiTouch.isInProgress && !lastX.isNaN()) {
                    view.translationX = view.translationX + event.rawX - lastX
                    view.translationY = view.translationY + event.rawY - lastY
                }
                lastX = event.rawX
                lastY = event.rawY
                operationListener?.onTouchMove(view, event)
            }
            MotionEvent.ACTION_POINTER_UP -> lastX = Float.NaN
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> operationListener?.onTouchUp(view, event)
        }
        // Returning true consumes every event; without true on ACTION_DOWN the view would get no
        // later events of the gesture.
        return true
    }

    private fun detector(view: View): GestureDetector {
        // The detector needs the view's context, so it is made on the first touch; also stores it
        // so later touches reuse the same instance.
        return gestureDetector ?: GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                operationListener?.onTap(view)
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                operationListener?.onDoubleTap(view)
                return true
            }

            override fun onLongPress(e: MotionEvent) {
                operationListener?.onLongPress(view)
            }
        }).also { gestureDetector = it }
    }
}
