/*
 * Packs two objects and an integer tag into one callback that can serve as a future resolver,
 * task-queue callback, surface-request listener, mapper or refresh listener. Only attachCompleter
 * branches on the tag: tag 0 sends a zoom change to a zoom controller's executor, and any other
 * tag starts camera runtime initialisation after the pending future. The other callbacks ignore
 * the tag and cast first and second to the types each one expects, so the creator must pair the
 * right objects with the interface that will be called.
 */
package app.camera;

import android.content.Context;
import android.graphics.Rect;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnonix.lmiotappv4.databinding.FragmentAutoBinding;

import concurrent.CompleterFuture;
import core.BaseUseCase;
import core.CameraRuntime;
import core.InitCallback;
import core.InitFunction;
import core.PreviewUseCase;
import core.SurfaceRequestInfo;
import core.ZoomValue;
import futures.ChainedFuture;
import futures.FutureHelpers;
import home.AutoFragment;
import mapping.Mapper;
import sqlite.SqlDatabase;
import tasks.TaskQueue;
import util.CommonUtils;

import java.util.concurrent.Executor;

public final class CallbackAdapter implements CompleterFuture.Resolver, TaskQueue.Callback, PreviewUseCase.SurfaceRequestListener, Mapper, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read only by attachCompleter, where 0 selects the zoom path and every other value selects
     * the initialisation path.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public CallbackAdapter(Object obj, Object obj2, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object attachCompleter(CompleterFuture.Completer completer) {
        // Each branch returns a string naming the operation rather than a result, and passes the
        // completer to the work it starts.
        switch (this.type) {
            case 0: {
                ZoomController controller = (ZoomController) this.first;
                ZoomValue zoomValue = (ZoomValue) this.second;
                controller.executor.execute(new DispatchRunnable(controller, completer, zoomValue, 1));
                return "setLinearZoom";
            }
            default: {
                CameraRuntime runtime = (CameraRuntime) this.first;
                Context context = (Context) this.second;
                // Reading pendingFuture while holding the shared init lock chains the new
                // initialisation stage after whatever is already pending; InitCallback then gets
                // the completer once that chain finishes on the default executor.
                synchronized (CameraRuntime.initLock) {
                    ChainedFuture chain = ChainedFuture.from(CameraRuntime.pendingFuture).transformAsync(new InitFunction(runtime, context), CommonUtils.defaultExecutor());
                    InitCallback callback = new InitCallback(completer, runtime);
                    Executor executor = CommonUtils.defaultExecutor();
                    FutureHelpers.CallbackListener listener = new FutureHelpers.CallbackListener<>(chain, callback);
                    chain.delegate.addListener(listener, executor);
                    return "CameraX-initialize";
                }
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores the tag: first must be the SQL text and second its bind arguments, and the
        // result is always null.
        String sql = (String) this.first;
        Object[] bindArgs = (Object[]) this.second;
        ((SqlDatabase) obj).execSql(sql, bindArgs);
        return null;
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequestInfo request) {
        BaseUseCase useCase = (PreviewUseCase) this.first;
        PreviewUseCase.SurfaceRequestListener listener = (PreviewUseCase.SurfaceRequestListener) this.second;
        // The crop rect is copied onto the request only when the use case has one, but the request
        // is forwarded either way.
        Rect cropRect = useCase.cropRect;
        if (cropRect != null) {
            request.setCropRect(cropRect);
        }
        listener.onSurfaceRequested(request);
    }

    @Override
    public final void onRefresh() {
        AutoFragment fragment = (AutoFragment) this.first;
        FragmentAutoBinding binding = (FragmentAutoBinding) this.second;
        if (fragment.source != null) {
            fragment.refreshData();
        } else {
            // Nothing to reload, so stop the refresh indicator right away
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
