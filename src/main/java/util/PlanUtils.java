package util;

import android.app.Activity;
import android.text.TextUtils;

import java.util.List;

/**
 * Reads and writes the camera's 21 plan slots (record plans and motion-push plans): each slot is an
 * int word, -1 for an empty slot.
 */
public final class PlanUtils {
    private PlanUtils() {
    }

    /** Adds the slot value the camera sent (a decimal string) to plans; a value that is not a number is skipped. */
    public static void addPlan(Activity activity, String value, List<Integer> plans) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            plans.add(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            // the camera sent no plan in this slot
        }
    }

    /** Appends slot index of plans (-1 past its end) and then the next parameter's key. */
    public static void appendPlan(List<Integer> plans, int index, StringBuilder builder, String nextKey) {
        builder.append(index < plans.size() ? plans.get(index) : -1).append(nextKey);
    }
}
