package camera.core;

import android.view.View;

import com.iflytek.cloud.InitListener;
import com.alnonix.lmiotappv4.extensions.ActivityExtensionsKt;
import com.alnonix.lmiotappv4.extensions.NumberExtensionsKt;
import com.alnonix.lmiotappv4.ui.main.LockActivity;

import v.AppLog;

import java.util.WeakHashMap;

/**
 * tag selects behaviour across several callback interfaces. Static instances exist only for tags
 * 2–6.
 */
public final class InsetsCallbacks implements k.a_2, com.google.android.material.internal.j_2.c_2, InitListener {
    public static final InsetsCallbacks two = new InsetsCallbacks(2);
    public static final InsetsCallbacks three = new InsetsCallbacks(3);
    public static final InsetsCallbacks four = new InsetsCallbacks(4);
    public static final InsetsCallbacks five = new InsetsCallbacks(5);
    public static final InsetsCallbacks six = new InsetsCallbacks(6);
    public final int tag;

    public InsetsCallbacks(int tag) {
        this.tag = tag;
    }

    @Override
    public y0.f0_2 d(View view, y0.f0_2 insets, com.google.android.material.internal.j_2.d_2 padding) {
        // Only tag 4 uses applyBottomPadding. Every other tag takes the default branch.
        switch (tag) {
            case 4:
                return ActivityExtensionsKt.applyBottomPadding(view, insets, padding);
            default: {
                LockActivity.Companion companion = LockActivity.Companion;
                float f = insets.b();
                // bottom padding is the inset plus 10dp, the other sides are kept
                int bottom = padding.d = (int) (NumberExtensionsKt.getDp(10) + f);
                // padding.d itself is overwritten above, so the padding object keeps the new
                // bottom value.
                int start = padding.a;
                int top = padding.b;
                int end = padding.c;
                WeakHashMap<View, y0.c0_2> animators = y0.z_2.a;
                // Applies start, top and end unchanged with the new bottom, and returns the same
                // insets object.
                y0.z_2.e_2.k(view, start, top, end, bottom);
                return insets;
            }
        }
    }

    @Override
    public void onInit(int status) {
        // Zero means success. Only a non-zero status is logged, with the code in the message.
        if (status != 0) {
            AppLog appLog = AppLog.INSTANCE;
            String message = "初始化失败(" + status + ")";
            appLog.log(appLog.getTag(), message);
        }
    }

    @Override
    public Object a(Object o) {
        switch (tag) {
            case 1: {
                v1.b_2 database = (v1.b_2) o;
                // Tag 1 casts but does not use the database and always returns null.
                return null;
            }
            case 2:
                return ((v1.b_2) o).N();
            // Any tag other than 1 or 2 casts to v1.f_2.
            default:
                return ((v1.f_2) o).p0();
        }
    }
}
