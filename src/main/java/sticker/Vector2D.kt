package sticker

import kotlin.math.sqrt

/** A 2D vector: the span between two fingers. */
class Vector2D(var x: Float = 0f, var y: Float = 0f) {
    fun set(other: Vector2D) {
        x = other.x
        y = other.y
    }

    /** Scales to length 1; a zero vector stays zero. */
    fun normalize() {
        val length = sqrt(x * x + y * y)
        if (length != 0f) {
            x /= length
            y /= length
        }
    }
}
