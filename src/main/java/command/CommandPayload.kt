package command

/**
 * One attribute write of a mesh light command: cluster id (2 bytes), attribute id (2 bytes) and
 * the value bytes, all big-endian.
 */
class CommandPayload(val cluster: ByteArray, val attribute: ByteArray, val value: ByteArray)
