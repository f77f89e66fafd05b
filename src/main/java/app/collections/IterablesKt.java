/*
 * Copies every element of a Kotlin sequence into a list by draining its iterator once.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IterablesKt {

    public static final List toList(kotlin.sequences.Sequence sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        // The buffer goes through Kotlin's toList instead of being returned as is, so callers
        // never receive the working ArrayList.
        return CollectionsKt.toList(arrayList);
    }
}
