// Stand-in for the Condom library (com.oasisfeng.condom, not served here). The real call hooks the
// whole process; this stand-in only builds one CondomContext over the application with the given
// kits (so each kit registers) and hooks nothing else.
package com.oasisfeng.condom;

import android.app.Application;

public final class CondomProcess {

    private static CondomContext installed;

    private CondomProcess() {}

    public static void installInCurrentProcess(Application app, String tag, CondomOptions options) {
        installed = CondomContext.wrap(app, tag, options);
    }
}
