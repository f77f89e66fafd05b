// Stand-in for the Condom library (com.oasisfeng.condom, not served here): the kit interface that
// CondomOptions.addKit takes and CondomContext runs, with the called members only.
package com.oasisfeng.condom;

import android.content.Context;

public interface CondomKit {

    void onRegister(CondomKitRegistry registry);

    interface CondomKitRegistry {
        /** The permission reads as granted through the condom context. */
        void addPermissionSpoof(String permission);

        /** getSystemService(name) on the condom context is answered by the supplier. */
        void registerSystemService(String name, SystemServiceSupplier supplier);
    }

    interface SystemServiceSupplier {
        Object getSystemService(Context context, String name);
    }
}
