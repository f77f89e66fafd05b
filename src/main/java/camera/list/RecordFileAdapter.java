/*
 * Shows local record files as thumbnails, each shrunk to roughly fit a box half the screen wide
 * and 120dp tall. Decoding makes two passes with the same Options object: the first reads only the
 * image dimensions, and the second decodes pixels with a sample size derived from them. Row clicks
 * go to a ClickDispatcher built from this adapter, the position and type 2.
 */
package camera.list;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.bean.RecordFile;
import com.taltatro.camerasdk.util.CameraDensityUtils;

import java.util.ArrayList;
import java.util.List;

import app.click.ClickDispatcher;

public class RecordFileAdapter extends RecyclerView.Adapter<RecordFileAdapter.PictureHolder> {

    public List<RecordFile> records = new ArrayList<>();

    public ItemClickListener itemClickListener = null;

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.camera_item_rv_picture, parent, false);
        return new PictureHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, final int position) {
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 2));

        RecordFile file = records.get(position);

        ImageView imageView = holder.imageView;
        String filePath = file.filePath;

        // 控件的宽高
        final int reqWidth = CameraDensityUtils.getScreenWidth() / 2;
        // Both targets later serve as divisors, so neither may be zero.
        final int reqHeight = CameraDensityUtils.dp2px(120.0F);

        // 读取图片的宽高，注意，此时options.inJustDecodeBounds 为 true
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        // 图片的真实宽高
        final int outWidth = options.outWidth;
        final int outHeight = options.outHeight;
        // 计算 SampleSize
        final int sample = Math.min(
                outWidth / reqWidth,
                outHeight / reqHeight
        );

        // 加载缩略图
        options.inJustDecodeBounds = false;
        // Integer division keeps the smaller ratio, so neither side ends up below the target. A
        // 1920x1080 image against a 540x360 box gives min(3, 3) = 3, which the decoder rounds down
        // to the power of two 2. An image smaller than the box gives 0 and is decoded at full
        // size.
        options.inSampleSize = sample;
        options.inPurgeable = true;
        // If the file can't be decoded, decodeFile returns null and the image view is cleared.
        final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        imageView.setImageBitmap(bitmap);

    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public class PictureHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PictureHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.camera_item_rv_picture_iv);
        }
    }
}
