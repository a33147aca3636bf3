package app.utils

import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import java.util.Date

object MiscUtils {
    // value returned when no timestamp could be read
    private const val TIME_UNSET = -9223372036854775807L

    /**
     * Degrees are clamped to [-180, 180] and turned into radians, so 90 gives about 1.571. Zero
     * leaves the identity matrix, and the alpha row and column always stay identity.
     */
    fun hueRotateFilter(degrees: Float): ColorFilter {

        val colorMatrix = ColorMatrix()

        val normalizedValue = Math.min(180f, Math.max(-180f, degrees)) / 180 * Math.PI.toFloat()
        if (normalizedValue != 0f) {
            val cosVal = Math.cos(normalizedValue.toDouble()).toFloat()
            val sinVal = Math.sin(normalizedValue.toDouble()).toFloat()
            val lumR = 0.213f
            val lumG = 0.715f
            val lumB = 0.072f

            val matrix = floatArrayOf(
                lumR + cosVal * (1 - lumR) + sinVal * -lumR, lumG + cosVal * -lumG + sinVal * -lumG, lumB + cosVal * -lumB + sinVal * (1 - lumB), 0F, 0F,  // NOSONAR
                lumR + cosVal * -lumR + sinVal * 0.143f, lumG + cosVal * (1 - lumG) + sinVal * 0.14f, lumB + cosVal * -lumB + sinVal * -0.283f, 0f, 0f,
                lumR + cosVal * -lumR + sinVal * -(1 - lumR), lumG + cosVal * -lumG + sinVal * lumG, lumB + cosVal * (1 - lumB) + sinVal * lumB, 0F, 0F,  // NOSONAR
                0F, 0F, 0F, 1F, 0F,
                0F, 0F, 0F, 0F, 1F
            )
            colorMatrix.postConcat(ColorMatrix(matrix))

        }

        return ColorMatrixColorFilter(colorMatrix)
    }
    // the timestamp counts seconds since 1904-01-01
    fun toDate(ntpTimestamp: Long): Date {
        // 2082844800 seconds into the count maps to Date(0).
        return Date((ntpTimestamp + -2082844800L) * 1000)
    }
    /**
     * This doubles the block in GF(2^128): the whole 16-byte value is shifted left one bit, and
     * 0x87 is folded into the last byte when the top bit was set.
     */
    fun doubleCmacBlock(value: ByteArray): ByteArray {
        if (value.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val doubledValue = ByteArray(16)
        for (j in doubledValue.indices) {
            // Adding a byte to itself shifts it left one bit; the mask clears the low bit before
            // the next byte's top bit is moved in.
            doubledValue[j] = (value[j] + value[j] and 0xFE).toByte()
            if (j < doubledValue.size - 1) {
                doubledValue[j] =
                    (doubledValue[j].toInt() or (value[j + 1].toInt() shr 7 and 0x01)).toByte()
            }
        }
        doubledValue[doubledValue.size - 1] =
            (doubledValue[doubledValue.size - 1].toInt() xor (value[0].toInt() shr 7 and 0x87)).toByte()
        return doubledValue
    }

    /**
     * Input must be shorter than 16 bytes. Three bytes become those bytes, then 0x80, then 12
     * zeros; an empty array gives 0x80 and 15 zeros.
     */
    fun padToBlock(x: ByteArray): ByteArray {
        val xLength = x.size
        if (xLength >= 16) {
            throw IllegalArgumentException("x must be smaller than a block.")
        }
        val padded = x.copyOf(16)
        padded[xLength] = 0x80.toByte()
        return padded
    }


    /** The same filter for whole degrees (a hue seek bar's progress, a layer's saved hue). */
    fun hueRotateFilter(degrees: Int): ColorFilter = hueRotateFilter(degrees.toFloat())
}
