package app.collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import callbacks.ListSupport;

public final class IterablesKt extends SequenceFunctions {

    /**
     * Drains the whole sequence; an empty one yields an empty list, an infinite one never returns.
     */
    public static final List toList(ElementSequence sequence) {
        ArrayList arrayList = new ArrayList<>();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return ListSupport.toReadOnlyList(arrayList);
    }
}
