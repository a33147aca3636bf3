package app.utils

import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import app.media.ByteReader
import app.taskqueue.COMPLETING_WAITING_CHILDREN
import app.taskqueue.CompletedExceptionally
import app.taskqueue.unboxState
import app.threadcontext.ScopeCoroutine
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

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
    /**
     * At least 5 bytes are needed: the 4-byte header plus the adaptation-field length byte. A PCR
     * base comes back only when the PID matches and the PCR flag is set; otherwise TIME_UNSET.
     */
    fun readTimestamp(dataSource: ByteReader, packetStart: Int, trackId: Int): Long {
        dataSource.seek(packetStart)
        if (dataSource.remaining() < 5) {
            return TIME_UNSET // not enough data to read the header
        }
        val patternHeader = dataSource.readInt()
        if (patternHeader and 0x800000 != 0) {
            return TIME_UNSET // transport error indicator is set
        }
        // The PID is the 13 bits just above the low header byte.
        val pid = patternHeader shr 8 and 0x1fff
        if (pid != trackId) {
            return TIME_UNSET // the pid is wrong
        }
        val adaptationFieldControl = patternHeader shr 4 and 3
        // Control value 2 or 3 means an adaptation field follows the header.
        val adaptationFieldExists = adaptationFieldControl and 0x02 != 0
        if (adaptationFieldExists) {
            val adaptationFieldLength = dataSource.readUnsignedByte()
            // A length of 7 covers the flags byte plus the 6 PCR bytes.
            if (adaptationFieldLength >= 7 && dataSource.remaining() >= 7) {
                val flags = dataSource.readUnsignedByte()
                val pcrFlag = flags and 0x10 == 0x10
                if (pcrFlag) {
                    val pcrBuffer = ByteArray(6)
                    // This copies straight from data at position, so position is advanced by hand
                    // afterwards.
                    System.arraycopy(dataSource.data, dataSource.position, pcrBuffer, 0, 6)

                    dataSource.position += 6
                    // The 33-bit base is four whole bytes shifted left by 1, plus the top bit of
                    // the fifth; the rest is dropped. Bytes 00 00 00 01 80 give 3.
                    val pcrBaseLast = (pcrBuffer[0].toLong() and 0xFF shl 25
                            or ((pcrBuffer[1].toLong() and 0xFF) shl 17) or ((pcrBuffer[2].toLong() and 0xFF) shl 9) or ((pcrBuffer[3].toLong() and 0xFF) shl 1) or ((pcrBuffer[4].toLong() and 0xFF) shr 7))
                    return pcrBaseLast
                }
            }
        }
        return TIME_UNSET // the pcr is not present
    }

    // runs the block in the caller's thread; returns COROUTINE_SUSPENDED while the result is not ready
    @Suppress("UNCHECKED_CAST")
    fun <T, R> startUndispatchedOrReturn(coroutine: ScopeCoroutine<in T>, receiver: R, block: suspend R.() -> T): Any? {
        // The suspend block is called directly with the coroutine as its continuation, so it
        // starts without dispatch. A throw is wrapped so it still completes through
        // makeCompletingOnce.
        val result = try {
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, coroutine)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = coroutine.makeCompletingOnce(result)
        // Children are still running, so the result arrives later through the coroutine.
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) throw state.cause
        return state.unboxState()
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

}
