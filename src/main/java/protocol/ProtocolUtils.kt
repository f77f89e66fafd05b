package protocol

import com.alnonix.lmiotappv4.data.bath.BathStatus

/**
 * Hex frames of the RS485 bathroom devices (bathtub at address "11", steam room at "14"), carried
 * in the "onoff" value.
 *
 * A command is address + function code (4 hex digits) + operation ("57" writes) + value.
 * A state report (the device's onOrOff) is the address followed by entries of function code
 * (4 hex digits) + value (`width` hex digits), the same codes the panels write; functions absent
 * from a report keep their last value.
 */
object ProtocolUtils {

    @JvmStatic
    fun buildCommand(address: String, function: String, operation: String, value: String): String =
        (address + function + operation + value).uppercase()

    /** Reads a state report of the bathtub or the steam room into [status]. */
    @JvmStatic
    fun parse2SteamBathStatus(status: BathStatus, report: String, width: Int) {
        if (report.length < 2) return
        val address = report.substring(0, 2)
        var index = 2
        while (index + 4 + width <= report.length) {
            val function = report.substring(index, index + 4).toIntOrNull(16)
            val value = report.substring(index + 4, index + 4 + width).toIntOrNull(16)
            index += 4 + width
            if (function == null || value == null) continue
            if (address == "11") applyBathtub(status, function, value) else applySteamRoom(status, function, value)
        }
    }

    private fun applyBathtub(status: BathStatus, function: Int, value: Int) {
        val on = value != 0
        when (function) {
            0x01 -> status.isPower = on
            0x02 -> status.isSurf = on
            0x03 -> status.isBubble = on
            0x05 -> status.isLight = on
            0x06 -> status.isO3 = on
            0x07 -> status.isShower = on
            0x0C -> status.isDrain = on
            0x0F -> status.setConstantTemp(on)
            0x12 -> status.isInfluent = on
            0x13 -> status.settingTemp = value
            0x17 -> status.remainingTime = value
        }
    }

    private fun applySteamRoom(status: BathStatus, function: Int, value: Int) {
        val on = value != 0
        when (function) {
            0x01 -> status.isPower = on
            0x02 -> status.isSteam = on
            0x03 -> status.settingTemp = value
            0x04 -> status.isLight = on
            0x05 -> status.isO3 = on
            // the colour lamp: 0 off, 1..8 a colour
            0x07 -> status.setConstantTemp(on)
            0x09 -> status.isFan = on
            // spray: 1 upper, 2 lower, 3 both
            0x0B -> {
                status.isUpPray = value == 1
                status.isDownPray = value == 2
                status.isUpDownPray = value == 3
            }
            0x0D -> status.remainingTime = value
        }
    }
}
