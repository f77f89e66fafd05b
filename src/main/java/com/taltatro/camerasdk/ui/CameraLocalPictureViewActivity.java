/*
 * Shows one local picture, given by the picturePath extra, in a PhotoView. It first decodes only
 * the bounds, then decodes the image downsampled by the smaller of the two image-to-screen ratios.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.github.chrisbanes.photoview.PhotoView;
import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.util.CameraDensityUtils;

public class CameraLocalPictureViewActivity extends CameraBaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.camera_local_picture_view_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);
        PhotoView pictureView = findViewById(R.id.camera_local_picture_view_iv);
        Intent intent = getIntent();
        String picturePath = intent.getStringExtra("picturePath");

        int screenWidth = CameraDensityUtils.getScreenWidth();
        int screenHeight = CameraDensityUtils.getScreenHeight();

        // first pass reads only the image bounds
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, options);

        final int srcWidth = options.outWidth;
        final int srcHeight = options.outHeight;

        // Integer ratios of image size to screen size; for example, a 4000x3000 image on a
        // 1080x1920 screen gives wr=3 and hr=1.
        final int wr = srcWidth / screenWidth;
        final int hr = srcHeight / screenHeight;

        // The smaller ratio is used so neither side shrinks below the screen; the example above
        // gives 1, full size. An image smaller than the screen gives 0, which BitmapFactory treats
        // as 1, and a ratio of 3 is rounded down to 2.
        final int inSampleSize = Math.min(wr, hr);

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, options);
        pictureView.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_local_picture_view;
    }
}
