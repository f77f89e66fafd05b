/*
 * Turns two lambdas into a ServiceConnection, passing each callback's arguments unchanged to
 * onConnected or onDisconnected.
 */
package r6

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class ServiceConnectionAdapter(
    val onConnected: (ComponentName?, IBinder?) -> Unit,
    val onDisconnected: (ComponentName?) -> Unit,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        onConnected(name, binder)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        onDisconnected(name)
    }
}
