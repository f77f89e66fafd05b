/*
 * Contract for building a device's optional extra view; returning null means there is nothing to
 * show.
 */
package app.device.view

import android.content.Context
import android.view.View

interface DeviceViewCreator {

    fun createView(context: Context): View?
}
