/*
 * Holds the two views of the full-screen photo layout: bind finds the image view inside an
 * inflated root and wraps both, and PhotoGalleryFragment reads image from it to show the chosen
 * photo.
 */
package app.gallery;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.weltevik.managetogether.R;

/**
 * Binding of fragment_photo_gallery: the photo shown full screen.
 */
public final class PhotoGalleryBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final AppCompatImageView image;

    public PhotoGalleryBinding(FrameLayout rootView, AppCompatImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static PhotoGalleryBinding bind(View view) {
        AppCompatImageView image = view.findViewById(R.id.image);
        // A layout without R.id.image fails here at once, naming the missing id, instead of
        // failing later on first use.
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image));
        }
        return new PhotoGalleryBinding((FrameLayout) view, image);
    }
}
