/*
 * Combines several model loaders into one. handles is true if any member handles the model.
 * buildLoadData collects load data from each member that handles the model and merges their
 * fetchers into one MultiFetcher, which shares the given pool. If no member produces data, the
 * result is null.
 */
package app.data.image;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;

import load.BaseUiState;
import load.Key;
import pool.BitmapPool;

public final class MultiModelLoader implements ModelLoader {

    public final ArrayList models;
    public final Pools.Pool pool;

    public MultiModelLoader(ArrayList arrayList, BitmapPool bitmapPool) {
        this.models = arrayList;
        this.pool = bitmapPool;
    }

    @Override
    public final boolean handles(Object obj) {
        ArrayList models = this.models;
        int size = models.size();
        int i = 0;
        while (i < size) {
            Object modelLoader = models.get(i);
            i++;
            if (((ModelLoader) modelLoader).handles(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, BaseUiState options) {
        ArrayList models = this.models;
        int size = models.size();
        ArrayList arrayList = new ArrayList(size);
        Key key = null;
        // Members are tried in list order, and a member that returns null is skipped.
        for (int i4 = 0; i4 < size; i4++) {
            ModelLoader modelLoader = (ModelLoader) models.get(i4);
            if (modelLoader.handles(obj)) {
                LoadData buildLoadData = modelLoader.buildLoadData(obj, i, i2, options);
                if (buildLoadData != null) {
                    // Each success overwrites key, so the result carries the source key of the
                    // last member that produced data. With three members where only the first and
                    // third return data, the third's key is used.
                    key = buildLoadData.sourceKey;
                    arrayList.add(buildLoadData.fetcher);
                }
            }
        }
        if (arrayList.isEmpty() || key == null) {
            return null;
        }
        return new LoadData(key, new MultiFetcher(arrayList, this.pool));
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.models.toArray()) + '}';
    }
}
