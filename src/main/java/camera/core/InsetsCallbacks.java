package camera.core;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.iflytek.cloud.InitListener;
import com.alnonix.lmiotappv4.extensions.NumberExtensionsKt;
import com.alnonix.lmiotappv4.ui.main.LockActivity;

import log.AppLog;

/**
 * tag selects behaviour across several callback interfaces. Static instances exist only for tags
 * 2–6.
 */
public final class InsetsCallbacks implements ViewUtils.OnApplyWindowInsetsListener, InitListener {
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
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // Only tag 4 takes the bottom inset as the only padding (the body of the activities'
        // setFullScreenBottomPadding). Every other tag takes the default branch.
        switch (tag) {
            case 4:
                view.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
                return insets;
            default: {
                LockActivity.Companion companion = LockActivity.Companion;
                float f = insets.getSystemWindowInsetBottom();
                // bottom padding is the inset plus 10dp, the other sides are kept
                int bottom = padding.bottom = (int) (NumberExtensionsKt.getDp(10) + f);
                // padding.bottom itself is overwritten above, so the padding object keeps the new
                // bottom value.
                int start = padding.start;
                int top = padding.top;
                int end = padding.end;
                // Applies start, top and end unchanged with the new bottom, and returns the same
                // insets object.
                ViewCompat.setPaddingRelative(view, start, top, end, bottom);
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
            appLog.log(appLog.getTag(), null, message);
        }
    }
}
