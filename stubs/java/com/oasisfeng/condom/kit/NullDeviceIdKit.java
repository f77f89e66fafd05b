// Stand-in for the Condom library (com.oasisfeng.condom, not served here): the kit that keeps the
// device identifiers away from the wrapped code. Here the telephony service reads as absent, so no
// IMEI or line number can be taken through the condom context.
package com.oasisfeng.condom.kit;

import android.content.Context;

import com.oasisfeng.condom.CondomKit;

public class NullDeviceIdKit implements CondomKit, CondomKit.SystemServiceSupplier {

    @Override
    public void onRegister(CondomKitRegistry registry) {
        registry.registerSystemService(Context.TELEPHONY_SERVICE, this);
    }

    @Override
    public Object getSystemService(Context context, String name) {
        return null;
    }
}
