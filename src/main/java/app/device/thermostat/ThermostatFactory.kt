package app.device.thermostat

/**
 * The panel for a thermostat subtype: each panel kind draws the image of the same name as the
 * subtype ("thermostat_12".."thermostat_16" and "thermostat_0" are ThermostatControl's,
 * "thermostat_1".."thermostat_11" ThermostatPanel's; any other subtype gets ThermostatPanel's
 * default kind 0).
 */
internal fun createThermostat(subtype: String): TempControllerPanel = when (subtype) {
    "thermostat_0" -> ThermostatControl(0)
    "thermostat_12" -> ThermostatControl(1)
    "thermostat_13" -> ThermostatControl(2)
    "thermostat_14" -> ThermostatControl(3)
    "thermostat_15" -> ThermostatControl(4)
    "thermostat_16" -> ThermostatControl(5)
    "thermostat_11" -> ThermostatPanel(1)
    "thermostat_1" -> ThermostatPanel(2)
    "thermostat_2" -> ThermostatPanel(3)
    "thermostat_3" -> ThermostatPanel(4)
    "thermostat_4" -> ThermostatPanel(5)
    "thermostat_5" -> ThermostatPanel(6)
    "thermostat_6" -> ThermostatPanel(7)
    "thermostat_7" -> ThermostatPanel(8)
    "thermostat_8" -> ThermostatPanel(9)
    "thermostat_9" -> ThermostatPanel(10)
    else -> ThermostatPanel(0)
}
