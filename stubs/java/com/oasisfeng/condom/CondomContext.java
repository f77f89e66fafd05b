// Stand-in for the Condom library (com.oasisfeng.condom, not served here): a ContextWrapper that
// applies the kits of its options (spoofed permissions, replaced system services) to the calls
// made through it. The real library also filters broadcasts and service starts; that is left out.
package com.oasisfeng.condom;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CondomContext extends ContextWrapper {

    private final Set<String> spoofedPermissions = new HashSet<>();
    private final Map<String, CondomKit.SystemServiceSupplier> services = new HashMap<>();

    /**
     * The tag is ignored here; the library uses it to label the condom's log output.
     */
    private CondomContext(Context base, String tag, CondomOptions options) {
        super(base);
        CondomKit.CondomKitRegistry registry = new CondomKit.CondomKitRegistry() {
            @Override
            public void addPermissionSpoof(String permission) {
                spoofedPermissions.add(permission);
            }

            @Override
            public void registerSystemService(String name, CondomKit.SystemServiceSupplier supplier) {
                services.put(name, supplier);
            }
        };
        for (CondomKit kit : options.kits) {
            kit.onRegister(registry);
        }
    }

    public static CondomContext wrap(Context base, String tag, CondomOptions options) {
        return new CondomContext(base, tag, options);
    }

    @Override
    public Object getSystemService(String name) {
        CondomKit.SystemServiceSupplier supplier = services.get(name);
        if (supplier != null) {
            return supplier.getSystemService(this, name);
        }
        return super.getSystemService(name);
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        if (spoofedPermissions.contains(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return super.checkPermission(permission, pid, uid);
    }

    @Override
    public int checkSelfPermission(String permission) {
        if (spoofedPermissions.contains(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return super.checkSelfPermission(permission);
    }

    @Override
    public int checkCallingOrSelfPermission(String permission) {
        if (spoofedPermissions.contains(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        return super.checkCallingOrSelfPermission(permission);
    }
}
