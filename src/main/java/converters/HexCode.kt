package converters

/** A command value as two upper-case hex digits (more when the value needs them): 30 -> "1E". */
fun Int.toHexCode(): String = String.format("%02X", this)
