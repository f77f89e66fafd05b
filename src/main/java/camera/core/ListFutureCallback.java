/*
 * Completes a CallbackToFutureAdapter completer with the result of a list-valued future, then
 * cancels a scheduled timeout future. A success copies the list and may strip nulls. A failure
 * completes with an empty list, so the completer never receives the exception.
 */
package camera.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

public class ListFutureCallback implements androidx.camera.core.impl.utils.futures.FutureCallback<Object> {
    public final boolean removeNulls;
    public final androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> callback;
    public final ScheduledFuture timeoutFuture;

    public ListFutureCallback(boolean removeNulls, androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Object> callback, ScheduledFuture timeoutFuture) {
        this.removeNulls = removeNulls;
        this.callback = callback;
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void onSuccess(Object o) {
        List<?> result = (List<?>) o;
        List<Object> result2 = new ArrayList<>(result);
        if (this.removeNulls) {
            // removeAll with a singleton null drops every null, so [a, null, b, null] becomes [a,
            // b].
            result2.removeAll(Collections.singleton(null));
        }
        this.callback.set(result2);
        this.timeoutFuture.cancel(true);
    }

    @Override
    public void onFailure(Throwable throwable) {
        this.callback.set(Collections.unmodifiableList(Collections.emptyList()));
        this.timeoutFuture.cancel(true);
    }
}
