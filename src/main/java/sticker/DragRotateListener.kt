/*
 * Drags a sticker view with one finger, snaps its center onto the picture's center lines, and
 * squares its rotation to nearby right angles; a multi-touch detector rotates it with two fingers.
 * Each event goes to multiTouchDetector, then to the optional gestureDetector, then through the
 * action switch. One-finger translation runs only while no multi-touch gesture is in progress.
 * lastTouchX/Y and activePointerId track the followed finger across DOWN, MOVE and POINTER_UP, and
 * touchMode lets UP tell a drag from a tap. The parent must be a RelativeLayout and, for moves,
 * the view must be an ImageStickerView.
 */
package sticker

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import kotlin.math.PI
import kotlin.math.atan2

@SuppressLint("ClickableViewAccessibility")
class DragRotateListener : View.OnTouchListener {
    /**
     * Touch point set on DOWN or a pointer switch, in the view's local coordinates; MOVE does not
     * update it, because the view moves with the finger, so the offset from this point is the new
     * movement.
     */
    var lastTouchX = 0f
    var lastTouchY = 0f
    /**
     * Must be assigned before the first touch; being lateinit, an unset listener throws on the
     * first DOWN.
     */
    lateinit var listener: DragListener
    var touchMode = 0
    var gestureDetector: GestureDetector? = null
    var activePointerId = MotionEvent.INVALID_POINTER_ID
    var snapFactor = 0.5f

    /**
     * When false, two-finger rotation gestures still arrive but leave the view's rotation
     * unchanged.
     */
    var rotationEnabled = false

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        multiTouchDetector.onTouchEvent(view, event)
        // Throws ClassCastException if the parent is not a RelativeLayout.
        val layout = view.parent as RelativeLayout
        gestureDetector?.onTouchEvent(event)
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchMode = TOUCH_DEFAULT
                // Keeps the parent from intercepting the gesture while the sticker is being
                // touched.
                layout.requestDisallowInterceptTouchEvent(true)
                listener.onDragStart(view, event)
                if (view is ImageStickerView) {
                    view.setBorderVisibility(true)
                }
                lastTouchX = event.x
                lastTouchY = event.y
                activePointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                touchMode = TOUCH_DRAG
                layout.requestDisallowInterceptTouchEvent(true)
                listener.onDragMove(view, event)
                // If the followed pointer is no longer in the event, the move is ignored but still
                // consumed.
                val pointerIndex = event.findPointerIndex(activePointerId)
                if (pointerIndex == -1) {
                    return true
                }
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)
                if (!multiTouchDetector.isInProgress) {
                    val fDx = x - lastTouchX
                    val fDy = y - lastTouchY
                    val coords = floatArrayOf(fDx, fDy)
                    // The view's matrix turns the local finger delta into parent-space movement,
                    // so a rotated sticker follows the finger; with rotation 90 a local delta (10,
                    // 0) maps to (0, 10).
                    view.matrix.mapVectors(coords)
                    view.translationX = view.translationX + coords[0]
                    view.translationY = view.translationY + coords[1]
                    // Snap the view's center onto the picture's center lines when it comes close.
                    var isFullyInside = false
                    var isFullyOutside = false
                    val pictureWidth = (view as ImageStickerView).getMainWidth()
                    val pictureHeight = (view as ImageStickerView).getMainHeight()
                    val viewWidth = view.getWidth()
                    val viewWidth2 = viewWidth / 2
                    val viewHeight = view.getHeight()
                    val viewHeight2 = viewHeight / 2
                    val viewCenterXY = IntArray(2)
                    // Center of the view in parent coordinates, truncated to whole pixels.
                    viewCenterXY[1] = (view.getY() + viewHeight2.toFloat()).toInt()
                    viewCenterXY[0] = (view.getX() + viewWidth2.toFloat()).toInt()
                    // PADDING is 5 dp in pixels; the comparisons are strict, so at density 3 it is
                    // 15 px and a center up to 14 px from a midline snaps.
                    val PADDING = (5 * Resources.getSystem().displayMetrics.density).toInt()
                    // E.g. pictureWidth 1000, viewWidth 200 and center 505: x becomes 400, putting
                    // the center at exactly 500.
                    if (viewCenterXY[0] > (pictureWidth / 2) - PADDING && viewCenterXY[0] < (pictureWidth / 2) + PADDING) {
                        view.x = (pictureWidth / 2 - viewWidth2).toFloat()
                        isFullyInside = true
                    }
                    if (viewCenterXY[1] > (pictureHeight / 2) - PADDING && viewCenterXY[1] < (pictureHeight / 2) + PADDING) {
                        view.y = (pictureHeight / 2 - viewHeight2).toFloat()
                        isFullyOutside = true
                    }
                    // Horizontal snap alone calls onFullyInside and both snaps call
                    // onFullyOutside. Vertical snap alone calls onPartialIn, and no snap calls
                    // onPartialOut.
                    if (isFullyInside && !isFullyOutside) {
                        listener.onFullyInside(view)
                    } else if (isFullyInside) {
                        listener.onFullyOutside(view)
                    } else {
                        if (!isFullyOutside) {
                            listener.onPartialOut(view)
                        } else {
                            listener.onPartialIn(view)
                        }
                    }
                    // Snap the rotation to 0, 90 or 180 degrees when within 5 degrees of it.
                    var rotation = view.getRotation()
                    // The three checks run in order on the running value: 87 becomes 90, -3
                    // becomes -0 and -178 becomes -180; values more than 5 degrees from all three
                    // stay as they are.
                    if (Math.abs(90 - Math.abs(rotation)) <= 5) {
                        rotation = if (rotation > 0) 90F else -90F
                    }
                    if (Math.abs(0 - Math.abs(rotation)) <= 5) {
                        rotation = if (rotation > 0) 0F else -0F
                    }
                    if (Math.abs(180 - Math.abs(rotation)) <= 5) {
                        rotation = if (rotation > 0) 180F else -180F
                    }
                    view.rotation = rotation
                }
            }
            MotionEvent.ACTION_UP -> {
                activePointerId = MotionEvent.INVALID_POINTER_ID
                listener.onDragEnd(view, event)
                // onDragSettled fires only if at least one MOVE came after DOWN, so a tap gets
                // only onDragEnd.
                if (touchMode == TOUCH_DRAG) {
                    listener.onDragSettled(view)
                }
                touchMode = TOUCH_DONE
                // Repeats the move-time rotation snap, so a two-finger rotation ending near a
                // right angle is squared up on release.
                var rotation = view.getRotation()
                if (Math.abs(90 - Math.abs(rotation)) <= 5) {
                    rotation = if (rotation > 0) 90F else -90F
                }
                if (Math.abs(0 - Math.abs(rotation)) <= 5) {
                    rotation = if (rotation > 0) 0F else -0F
                }
                if (Math.abs(180 - Math.abs(rotation)) <= 5) {
                    rotation = if (rotation > 0) 180F else -180F
                }
                view.rotation = rotation
            }
            MotionEvent.ACTION_CANCEL ->
                activePointerId = MotionEvent.INVALID_POINTER_ID
            MotionEvent.ACTION_POINTER_UP -> {
                // Reads the index of the lifted pointer from the action's pointer-index bits.
                val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // When the followed finger lifts, the other one is followed instead (index 1
                    // if index 0 lifted, else index 0), and lastTouch moves to it so the next move
                    // does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
        }
        // Always consumes the event so the rest of the gesture keeps arriving here.
        return true
    }

    val multiTouchDetector = MultiTouchDetector(RotationGestureListener())
    var snapThreshold = 8.0f

    /**
     * Turns the change in direction of the two-finger span vector into view rotation.
     */
    inner class RotationGestureListener : MultiTouchDetector.Listener() {
        val previousVector = Vector2D()
        override fun onRotationBegin(view: View, gestureDetector: MultiTouchDetector): Boolean {
            // Stores the starting span direction that onRotate measures against.
            previousVector.set(gestureDetector.currentSpanVector)
            return true
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onRotate(view: View, gestureDetector: MultiTouchDetector): Boolean {
            val updatedVector = gestureDetector.currentSpanVector
            val deltaVector: Vector2D = previousVector
            deltaVector.normalize()
            updatedVector.normalize()
            // Current direction minus the stored start direction, in degrees; start along +x and
            // now along +y gives atan2(1, 0) - atan2(0, 1) = 90.
            val angle = (atan2(updatedVector.y.toDouble(), updatedVector.x.toDouble()) -
                    atan2(deltaVector.y.toDouble(), deltaVector.x.toDouble())) * (180 / PI)
            var target: Float
            var newRotation: Float = angle.toFloat()
            val snapThreshold: Float = snapFactor
            if (rotationEnabled) {
                target = view.rotation + newRotation
                // Wraps into -180..180: rotation 170 plus an angle of 20 gives 190, stored as
                // -170.
                target = if (target > 180) {
                    target - 360
                } else if (target < -180) {
                    target + 360
                } else {
                    target
                }
                view.rotation = target
            }
            return false
        }

    }


    /**
     * On DOWN onDragStart fires. Each MOVE fires onDragMove, followed by one snap-outcome callback
     * when no multi-touch gesture is in progress. UP fires onDragEnd, then onDragSettled if a move
     * happened.
     */
    interface DragListener {
        fun onDragStart(view: View, event: MotionEvent)
        fun onDragMove(view: View, event: MotionEvent)
        fun onDragEnd(view: View, event: MotionEvent)
        fun onDragSettled(view: View)
        fun onPartialIn(view: View)
        fun onPartialOut(view: View)
        fun onFullyInside(view: View)
        fun onFullyOutside(view: View)
    }

    companion object {
        /**
         * Only equality is tested, so the numbers need not follow the phase order: DONE is 1 and
         * DRAG is 2.
         */
        private const val TOUCH_DEFAULT = 0
        private const val TOUCH_DRAG = 2
        private const val TOUCH_DONE = 1
    }
}
