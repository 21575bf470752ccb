/*
 * Serves two roles around a Resources object. As a loader factory, it builds a ResourceModelLoader
 * over a Uri loader taken from the registry, choosing the data type by variant: 0
 * AssetFileDescriptor, 1 ParcelFileDescriptor, 2 InputStream, otherwise a ConstantModelLoader. As
 * a transcoder, it wraps a resource into a BitmapDrawableResource.
 */
package app.data.image;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

import drawable.BitmapDrawableResource;
import load.BaseUiState;
import resource.Resource;
import transcode.ResourceTranscoder;

public final class ResourceLoaderFactory implements ChoiceAdapter, ResourceTranscoder {

    public final int variant;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int variant2) {
        this.variant = variant2;
        this.resources = resources;
    }

    @Override
    public ModelLoader build(ModelLoaderRegistry modelLoaderRegistry) {
        switch (this.variant) {
            case 0:
                // This nested registry.build call is the recursion that ModelLoaderRegistry guards
                // against with its in-use set.
                return new ResourceModelLoader(this.resources, modelLoaderRegistry.build(Uri.class, AssetFileDescriptor.class));
            case 1:
                return new ResourceModelLoader(this.resources, modelLoaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
            case 2:
                return new ResourceModelLoader(this.resources, modelLoaderRegistry.build(Uri.class, InputStream.class));
            default:
                return new ResourceModelLoader(this.resources, ConstantModelLoader.INSTANCE);
        }
    }

    @Override
    public Resource transform(Resource resource, BaseUiState options) {
        // A null input yields null, without creating a drawable resource.
        if (resource == null) {
            return null;
        }
        return new BitmapDrawableResource(this.resources, resource);
    }
}
