package random

import java.util.Random
import kotlin.random.Random as AbstractRandom

/**
 * An abstract implementation of [AbstractRandom] that delegates all calls to the
 * [Random] instance supplied by the subclass.
 */
public abstract class DelegatingRandom : AbstractRandom() {

  // Upper bitCount bits of a random int; the mask makes the result 0 when bitCount is 0
  override fun nextBits(bitCount: Int): Int =
    (-bitCount shr 31) and (delegate.nextInt() ushr 32 - bitCount)

  override fun nextBoolean(): Boolean =
    delegate.nextBoolean()

  /**
   * Fills the caller's array in place and returns that same instance.
   */
  override fun nextBytes(array: ByteArray): ByteArray {
    delegate.nextBytes(array)
    return array
  }

  override fun nextDouble(): Double =
    delegate.nextDouble()

  override fun nextFloat(): Float =
    delegate.nextFloat()

  override fun nextInt(): Int =
    delegate.nextInt()

  override fun nextLong(): Long =
    delegate.nextLong()

  /**
   * Bound checking is left to Random, which throws IllegalArgumentException when until is not
   * positive.
   */
  override fun nextInt(until: Int): Int =
    delegate.nextInt(until)

  /**
   * Read on every call, so a subclass may return a different instance each time.
   */
  public abstract val delegate: Random
}
