/*
 * Bundles several unrelated single-method implementations in one stateless class. It builds a sort
 * bottom sheet and forwards lifecycle start, and it loads a MediaMetadataRetriever from an asset
 * file descriptor. It also caps stack traces at 1024 frames, turns a false unregister result into
 * an ApiException, and builds a stream-based model loader. No member relies on another or on
 * shared state.
 */
package app.media;

import app.crash.StackTraceTrimmer;
import app.data.image.ImageOptions;
import app.data.image.ModelLoader;
import app.data.image.ModelLoaderFactory;
import app.data.image.ModelLoaderRegistry;
import app.data.stream.StreamModelLoader;
import app.data.video.RetrieverInitializer;
import app.filter.ui2.ShopSortBottomSheet;
import app.lifecycle.LifecycleListener;
import app.lifecycle.LifecycleTarget;
import app.tasks.Continuation;
import app.tasks.HashSetTypeToken;

import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.io.InputStream;
import java.util.ArrayList;

public final class Marker implements ModelLoaderFactory, RetrieverInitializer, StackTraceTrimmer, Continuation, LifecycleListener {

    /**
     * @param title     The title to display
     * @param noItemsMsg    Optional value stored as the item argument; skipped when null.
     * @param items     A list of items to present as options.
     */
    public static ShopSortBottomSheet createFragment(
            final String title,
            final String noItemsMsg,
            final ArrayList items) {

        final ShopSortBottomSheet r = new ShopSortBottomSheet();
        final Bundle b = new Bundle();

        b.putParcelableArrayList("arg_list", items);
        b.putString("arg_title", title);

        if (noItemsMsg != null)
            b.putString("arg_item", noItemsMsg);

        r.setArguments(b);

        return r;
    }

    @Override
    public void onLifecycleStart(LifecycleTarget e) {
        // Start is forwarded to the target, while stop does nothing.
        e.onStart();
    }

    @Override
    public void onLifecycleStop(LifecycleTarget e) {}

    @Override
    public void setDataSource(MediaMetadataRetriever retriever, Object source) {

        AssetFileDescriptor afd = (AssetFileDescriptor) source;

        // Reads only the descriptor's byte range, from its start offset for its length, rather
        // than the whole underlying file.
        retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {

        // Traces of 1024 frames or fewer are returned as the same array, not a copy.
        if (stackTrace.length <= 1024)
            return stackTrace;

        // keep the first and the last 512 frames
        StackTraceElement[] newTrace = new StackTraceElement[1024];
        int size = 512;

        System.arraycopy(stackTrace, 0, newTrace, 0, size);
        // Example: a 3000-frame trace keeps frames 0 to 511, then frames 2488 to 2999 at indexes
        // 512 to 1023 of the new array.
        System.arraycopy(stackTrace, stackTrace.length - size, newTrace, size, size);

        return newTrace;
    }

    @Override
    public Object continueWith(HashSetTypeToken task) throws ApiException {

        // A false result means the listener was already gone and becomes an ApiException with
        // status code 13, while true yields null. A null result fails on unboxing.
        if (!(Boolean) task.getResult()) {
            throw new ApiException(new Status(13, "listener already unregistered", null, null));
        }

        return null;
    }

    @Override
    public ModelLoader buildLoader(ModelLoaderRegistry registry) {

        // Wraps the registry's loader from ImageOptions to InputStream in a StreamModelLoader.
        return new StreamModelLoader(registry.build(ImageOptions.class, InputStream.class));
    }
}
