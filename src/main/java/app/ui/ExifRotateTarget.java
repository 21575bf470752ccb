/*
 * Glide target that, given a downloaded image file, reads its EXIF orientation. It reloads the
 * file into the ImageView with a compensating rotation, a center crop and rounded corners, and
 * stores the rotation as the view's tag. If the EXIF data cannot be read, the error is logged and
 * no rotation is used. onLoadCleared has an empty body.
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

// EXIFの向きに合わせて回転させた画像を表示する
public final class ExifRotateTarget extends CustomTarget<File> {

    public final RequestManager requests;
    /**
     * Passed to RoundedCorners, so despite its name Glide uses it as the corner radius in pixels.
     */
    public final int rotationDegrees;
    public final ImageView view;

    public ExifRotateTarget(ImageView view, RequestManager eventBus, int rotationDegrees) {
        this.view = view;
        this.requests = eventBus;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public final void onResourceReady(File resource, Transition<? super File> transition) {
        try {
            File file = (File)resource;
            FileInputStream inputStream = new FileInputStream(file);
            int orientation;
            int rotation;
            try {
                // A missing Orientation tag reads as 1 and falls through to rotation 0.
                orientation = (new ExifInterface(inputStream)).getAttributeInt("Orientation", 1);
                // EXIF 3 maps to -180, 6 to -90 and 8 to -270; mirrored and other values get 0.
                if (orientation != 3) {
                    if (orientation != 6) {
                        if (orientation != 8) {
                            rotation = 0;
                        } else {
                            rotation = -270;
                        }
                    } else {
                        rotation = -90;
                    }
                } else {
                    rotation = -180;
                }
            } catch (IOException exception) {
                Timber.e(exception);
                rotation = 0;
            } finally {
                // The stream is closed before the second load, which reads the file again by
                // itself.
                inputStream.close();
            }

            ImageView imageView = this.view;
            imageView.setTag(rotation);
            RequestBuilder<Drawable> builder = this.requests.as(Drawable.class);
            builder = builder.load(file);
            // Transformations apply in order, so the crop and corners act on the rotated bitmap;
            // for example, rotationDegrees 16 rounds the cropped image's corners with a 16 px
            // radius.
            builder.apply(new RequestOptions().transform(new Rotate(rotation), new CenterCrop(), new RoundedCorners(this.rotationDegrees)
            )).into(imageView);
        } catch (Throwable thrown) {
            // Checked exceptions from the stream are rethrown unchanged, since this override
            // cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
    }

    // 検査例外を宣言せずにそのまま送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
