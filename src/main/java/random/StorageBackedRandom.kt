package random

import java.util.Random

/**
 * A thread safe [AbstractRandom] implementation
 * that keeps a separate [Random] instance per thread.
 */
public class StorageBackedRandom : DelegatingRandom() {
  /**
   * Each thread gets its own Random on its first get, so threads never share one.
   */
  private val implStorage = object : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
  }

  override val delegate: Random
    get() = implStorage.get()
}
