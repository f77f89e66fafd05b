// Stand-in for the Condom library (com.oasisfeng.condom, not served here): the options holding
// the kits a CondomContext or CondomProcess applies.
package com.oasisfeng.condom;

import java.util.ArrayList;
import java.util.List;

public class CondomOptions {

    final List<CondomKit> kits = new ArrayList<>();

    public CondomOptions addKit(CondomKit kit) {
        kits.add(kit);
        return this;
    }
}
