package ui.dialog;

import android.content.Context;

import androidx.appcompat.app.o_2;

import com.yanzhenjie.permission.R;

/**
 * Wait dialog using the permission wait style and layout.
 */
public class WaitDialog extends o_2 {
    public WaitDialog(Context context) {
        super(context, R.style.Permission_Theme_Dialog_Wait);

        setContentView(R.layout.permission_dialog_wait);
    }
}
