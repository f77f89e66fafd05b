/*
 * Base class for the camera screens. onCreate applies the shared theme, sets the subclass layout
 * and then calls initView, so subclasses do their setup in initView. It also provides the toolbar
 * up button, a status bar colored from the theme's primary color, toasts posted to the main
 * thread, and one non-cancellable progress dialog that onDestroy dismisses.
 */
package com.taltatro.camerasdk.ui;

import android.annotation.SuppressLint;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.util.CameraLogger;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import executor.AppExecutors;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

@SuppressLint("Registered")
public abstract class CameraBaseActivity extends AppCompatActivity {
    /**
     * Holds the progress dialog; showProgressDialog will not open a second one while this one is
     * showing.
     */
    public AlertDialog progressDialog;
    /**
     * Set in onCreate and read by applyStatusBarTheme; it stays 0 if reading the theme resource
     * throws.
     */
    public int themeId;

    public abstract void initView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * Posts to the main thread, so bridge callbacks on other threads can call it. Messages longer
     * than 12 characters are shown for the long duration and shorter ones for the short duration.
     */
    public void showToast(final String msg) {
        AppExecutors.getInstance().mainThread.execute(new Runnable() {
            @Override
            public void run() {
                int length = msg.length();
                if (length > 12) {
                    Toast.makeText(CameraBaseActivity.this, msg, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(CameraBaseActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick it up; a failure
        // is logged and the default theme is kept.
        try {
            themeId = AppExecutors.getInstance().themeRes;
            setTheme(themeId);
        } catch (Exception e) {
            CameraLogger.e(e, "change theme");
        }
        // initView runs after the layout is set, so subclasses can call findViewById there.
        setContentView(getLayoutId());
        initView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so no showing dialog window outlives the
        // activity.
        dismissProgressDialog();
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up button behaves like back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public View findContentView() {
        // Used as the parent when the dialog layouts are inflated.
        return findViewById(R.id.content);
    }

    public void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    public void applyStatusBarTheme(View root) {
        // Reads colorPrimary from the stored theme; the TypedArray is recycled right after the
        // read.
        final TypedArray ta = obtainStyledAttributes(themeId, new int[]{R.attr.colorPrimary});
        int primaryColor = ta.getColor(0, Color.TRANSPARENT);
        ta.recycle();
        final WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(root);
        // A white primary color leaves the status bar color unchanged and switches to dark icons;
        // any other color becomes the status bar color with light icons.
        if (primaryColor == Color.WHITE) {
            Log.i("theme", "theme white color = " + primaryColor);
            controller.setAppearanceLightStatusBars(true);
        } else {
            Log.i("theme", "theme color = " + primaryColor);
            getWindow().setStatusBarColor(primaryColor);
            controller.setAppearanceLightStatusBars(false);
        }
    }

    public void showProgressDialog(final String message) {
        // A call made while a dialog is showing is ignored, and the first message stays.
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        View contentView = findContentView();
        View progressView = LayoutInflater.from(this).inflate(R.layout.dialog_progress_layout, (ViewGroup) contentView, false);
        TextView messageView = progressView.findViewById(R.id.message_text_view);
        messageView.setText(message);
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(this);
        dialogBuilder.setView(progressView);
        progressDialog = dialogBuilder.create();
        // Touching outside does not close the dialog, so callers close it with
        // dismissProgressDialog.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
