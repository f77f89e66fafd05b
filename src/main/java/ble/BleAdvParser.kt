package ble

/**
 * Splits BLE advertising data into its AD structures ([length, type, data...] each, ending at the
 * first zero length or the end of the bytes).
 */
object BleAdvParser {

    /**
     * One AD structure: length is the length byte (type plus data), type the AD type as two
     * lower-case hex digits ("ff" for manufacturer data), data the data bytes and hexValue the
     * same bytes as lower-case hex.
     */
    class AdvData(val length: Int, val type: String, val data: ByteArray) {
        val hexValue: String = data.joinToString("") { "%02x".format(it.toInt() and 0xFF) }
    }

    fun parse(bytes: ByteArray): List<AdvData> {
        val items = ArrayList<AdvData>()
        var i = 0
        while (i < bytes.size) {
            val length = bytes[i].toInt() and 0xFF
            if (length == 0 || i + 1 + length > bytes.size) break
            val type = "%02x".format(bytes[i + 1].toInt() and 0xFF)
            items.add(AdvData(length, type, bytes.copyOfRange(i + 2, i + 1 + length)))
            i += 1 + length
        }
        return items
    }
}
