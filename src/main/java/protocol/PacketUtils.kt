package protocol

import command.CommandPayload

/**
 * Frames of the mesh light (GATT characteristic 0x2ADD out, 0x2ADE notifications in), the same
 * layout both ways:
 * [0xF5, type (2 bytes), sub type, endpoint, cluster (2), attribute (2), value length, value...]
 * TaltatroDeviceActivity.onResponse reads the cluster at 5-6, the attribute at 7-8 and the length
 * at 9.
 */
object PacketUtils {
    const val HEADER: Byte = 0xF5.toByte()

    /** type and subType are hex text ("0220", "01"). */
    fun pack(type: String, subType: String, endpoint: Int, payload: CommandPayload): ByteArray {
        val typeBytes = hex(type)
        val subTypeBytes = hex(subType)
        return byteArrayOf(HEADER) + typeBytes + subTypeBytes + byteArrayOf(endpoint.toByte()) +
            payload.cluster + payload.attribute + byteArrayOf(payload.value.size.toByte()) + payload.value
    }

    private fun hex(text: String): ByteArray =
        ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}
