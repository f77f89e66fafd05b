package cluster

/** Level control cluster (brightness). */
val DIMMING_CLUSTER = byteArrayOf(0x00, 0x08)

/** Colour control cluster. */
val COLOR_TEMP_CLUSTER = byteArrayOf(0x03, 0x00)
