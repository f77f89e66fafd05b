/*
 * One class implements four callback interfaces, and the tag fixed at construction selects the
 * behaviour of a() only. b(), c() and onInit act the same for every tag. Eight shared instances
 * cover tags 1 to 8.
 */
package camera.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.iflytek.cloud.InitListener;

import v.AppLog;

public final class TaggedCallback implements k.a_2, androidx.activity.result.a_2, InitListener, da.c_2.c_3 {
    public static final TaggedCallback one = new TaggedCallback(1);
    public static final TaggedCallback two = new TaggedCallback(2);
    public static final TaggedCallback three = new TaggedCallback(3);
    public static final TaggedCallback four = new TaggedCallback(4);
    public static final TaggedCallback five = new TaggedCallback(5);
    public static final TaggedCallback six = new TaggedCallback(6);
    public static final TaggedCallback seven = new TaggedCallback(7);
    public static final TaggedCallback eight = new TaggedCallback(8);
    public final int tag;

    public TaggedCallback(int tag) {
        this.tag = tag;
    }

    @Override
    public Object a(Object o) {
        // Tag 1 is handled below. Tags 2 to 4 cast the argument to v1.b_2 and call P, l or W. Any
        // other tag, including 5 to 8 and values outside 1 to 8, casts to v1.f_2 and calls z, so a
        // wrong argument type throws ClassCastException.
        switch (tag) {
            case 1: {
                // store the value on the shared instance and hand that instance back
                t.v_2 value = (t.v_2) o;
                androidx.camera.lifecycle.b_2 instance = androidx.camera.lifecycle.b_2.c;
                instance.b = value;
                return instance;
            }
            case 2:
                return ((v1.b_2) o).P();
            case 3:
                return ((v1.b_2) o).l();
            case 4:
                return ((v1.b_2) o).W();
            default:
                return ((v1.f_2) o).z();
        }
    }

    @Override
    public void b(ea.a_2 target) {
        // static read, its value is not used
        int ignored = da.c_2.b_2.d;
        // Every tag writes 2 through d on the target.
        target.d(2);
    }

    @Override
    public void c(Object o) {
        // the result data is read but not used
        Intent data = ((ActivityResult) o).b;
    }

    @Override
    public void onInit(int status) {
        // Status 0 logs nothing; any other value, for example 5, is logged with the number in
        // parentheses.
        if (status != 0) {
            AppLog appLog = AppLog.INSTANCE;
            String message = "初始化失败(" + status + ")";
            appLog.log(appLog.getTag(), message);
        }
    }
}
