/*
 * Makes code that Condom wraps see the location permissions as granted, while its "location"
 * system service lookup returns null.
 */
package app.bell

import android.content.Context
import android.os.Build
import com.oasisfeng.condom.CondomKit

/**
 * 定位权限
 */
class LocationCondomKit : CondomKit, CondomKit.SystemServiceSupplier {

    override fun onRegister(registry: CondomKit.CondomKitRegistry) {
        // The background location permission exists only from API 29, so it is spoofed only on
        // those versions.
        if (Build.VERSION.SDK_INT >= 29) {
            registry.addPermissionSpoof("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        registry.addPermissionSpoof("android.permission.ACCESS_FINE_LOCATION")
        registry.addPermissionSpoof("android.permission.ACCESS_COARSE_LOCATION")
        registry.registerSystemService("location", this)
    }

    override fun getSystemService(context: Context, name: String): Any? {
        return null // 不提供定位服务
    }
}
