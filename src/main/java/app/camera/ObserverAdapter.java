/*
 * Forwards each observed value by tag: tag 0 stores it in a NeoViewModel source, and any other tag
 * passes it as a decode result to the scanner's handler.
 */
package app.camera;

import androidx.lifecycle.Observer;

import com.king.zxing.DefaultCameraScan;

import scan.DecodeResult;

public final class ObserverAdapter implements Observer {
    public final int type;
    public final Object target;

    public ObserverAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ((NeoViewModel.Source) this.target).setData(obj);
                return;
            default:
                DefaultCameraScan.c((DefaultCameraScan) this.target, (DecodeResult) obj);
                return;
        }
    }
}
