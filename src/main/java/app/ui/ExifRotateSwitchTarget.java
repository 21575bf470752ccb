/*
 * Glide target that receives a downloaded image file and reads its EXIF orientation. It then loads
 * the same file again into the ImageView as a Drawable with a compensating Rotate and stores the
 * rotation in degrees as the view's tag. Mode 0 requests the rotation followed by a center crop.
 * Any other mode requests the rotation and then fitCenter scaling instead of the crop.
 * onLoadCleared and the private placeholder and fallback hooks have empty bodies.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import timber.log.Timber;

// EXIFの向きに合わせて回転させた画像を表示する。mode によって変換の組み合わせが変わる
public final class ExifRotateSwitchTarget extends CustomTarget<File> {
    /**
     * Zero selects rotate plus center crop; every other value selects the fitCenter path.
     */
    public final int mode;
    public final RequestManager requests;
    public final ImageView view;

    public ExifRotateSwitchTarget(ImageView cachedItems, RequestManager requests, int cleanMode) {
        this.mode = cleanMode;
        this.view = cachedItems;
        this.requests = requests;
    }

    private final void onFallback(Drawable errorDrawable) {
    }

    @Override
    public final void onResourceReady(File resource, Transition<? super File> transition) {
        try {
            FileInputStream fileInputStream;
            int newOrientation;
            ImageView imageView;
            int startRotation;
            int endRotation;
            switch (this.mode) {
                case 0: {
                    File file = (File) resource;
                    fileInputStream = new FileInputStream(file);
                    try {
                        // A missing Orientation tag reads as 1, which maps to no rotation.
                        newOrientation = (new ExifInterface(fileInputStream)).getAttributeInt("Orientation", 1);
                        // EXIF 3 gives -180, 6 gives -90 and 8 gives -270; anything else,
                        // including mirrored values, gives 0, so a file tagged 6 is loaded with
                        // Rotate(-90).
                        endRotation = newOrientation != 3 ? (newOrientation != 6 ? (newOrientation != 8 ? 0 : -270) : -90) : -180;
                    } catch (IOException iOException) {
                        Timber.e(iOException);
                        // Unreadable EXIF data is logged, and the image is shown unrotated rather
                        // than the load failing.
                        endRotation = 0;
                    } finally {
                        // The finally block closes the stream on both paths; an IOException from
                        // close itself reaches the outer catch.
                        fileInputStream.close();
                    }

                    imageView = this.view;
                    // Stores the rotation as an Integer tag on the view.
                    imageView.setTag(endRotation);
                    RequestBuilder<Drawable> builder = this.requests.as(Drawable.class);
                    builder = builder.load(file);
                    // Rotate runs before CenterCrop, so the crop is taken from the rotated bitmap.
                    builder.apply(new RequestOptions().transform(new Rotate(endRotation), new CenterCrop())).into(imageView);
                    return;
                }
                default: {
                    File file = (File) resource;
                    fileInputStream = new FileInputStream(file);
                    try {
                        newOrientation = (new ExifInterface(fileInputStream)).getAttributeInt("Orientation", 1);
                        startRotation = newOrientation != 3 ? (newOrientation != 6 ? (newOrientation != 8 ? 0 : -270) : -90) : -180;
                    } catch (IOException iOException) {
                        Timber.e(iOException);
                        startRotation = 0;
                    } finally {
                        fileInputStream.close();
                    }

                    imageView = this.view;
                    imageView.setTag(startRotation);
                    RequestBuilder<Drawable> builder = requests.as(Drawable.class);
                    builder = builder.load(file);
                    RequestBuilder<Drawable> options = builder.apply(new RequestOptions().transform(new Rotate(startRotation)));
                    options.fitCenter().into(imageView);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from opening or closing the stream are rethrown unchanged,
            // because onResourceReady cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    private final void onPlaceholder(Drawable placeholder) {
    }

    // 検査例外を宣言せずにそのまま送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates; the declared RuntimeException is never returned.
        throw (T) thrown;
    }
}
