package app.devicecontrol

/** Command keys the control headers send; the device reports them back under the same names. */
object HeaderConstant {
    const val MODE = "model"
    const val WIND_SPEED = "wind_speed"
}
