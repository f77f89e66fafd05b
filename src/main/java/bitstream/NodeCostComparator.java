/*
 * Orders PathState objects by ascending cost; the encoder passed to the constructor is not kept.
 */
package bitstream;

import java.util.Comparator;

public class NodeCostComparator implements Comparator {
    public NodeCostComparator(ModeEncoder encoder) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((PathState) first).cost - ((PathState) second).cost;
    }
}
