package util

/** Current level of the level control cluster. */
val DIMMING_ATTRIBUTE = byteArrayOf(0x00, 0x00)

/** Colour temperature of the colour control cluster. */
val COLOR_TEMP_ATTRIBUTE = byteArrayOf(0x00, 0x07)
