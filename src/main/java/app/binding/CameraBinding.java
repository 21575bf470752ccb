/*
 * Collects the camera screen's views: inflate builds activity_photo with no parent and hands the
 * constructor nine views in positional order, and the constructor itself looks up four more result
 * controls on the same root. Lookups use findViewById without null checks, so any id absent from
 * the layout leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.cameraview.CameraView;
import com.weltevik.managetogether.R;

public final class CameraBinding implements ViewBinding {
    public final CameraView cameraView;

    public final View bottomOverlay;

    public final ConstraintLayout rootView;

    public final ImageView imageOne;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final View topOverlay;

    public final ImageView imageFour;

    public final ImageView imageFive;

    /**
     * Arguments are stored by position: inflate passes camera_container as top, capture_button as
     * imageOne, viewfinder as camera and zoom_bar as bottom, so swapping two parameters of the
     * same type swaps fields without any error.
     */
    public CameraBinding(ConstraintLayout root, View top, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, CameraView camera, ImageView imageFive, View bottom) {
        this.rootView = root;
        this.topOverlay = top;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.cameraView = camera;
        this.imageFive = imageFive;
        this.bottomOverlay = bottom;
        // The shot's result controls, looked up in the same layout.
        this.blackout = root.findViewById(R.id.blackout);
        this.resultPhoto = root.findViewById(R.id.result_photo);
        this.retryTakeButton = root.findViewById(R.id.retry_take_button);
        this.savePhotoButton = root.findViewById(R.id.save_photo_button);
    }

    public final View blackout;

    public final ImageView resultPhoto;

    public final View retryTakeButton;

    public final View savePhotoButton;

    /** Inflates the camera screen (activity_photo) and finds its views in constructor order. */
    public static CameraBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent the root's own layout attributes are not turned into layout params
        // until a caller attaches it somewhere.
        View root = inflater.inflate(R.layout.activity_photo, null, false);
        return new CameraBinding((ConstraintLayout) root, root.findViewById(R.id.camera_container),
                root.findViewById(R.id.capture_button), root.findViewById(R.id.close_button),
                root.findViewById(R.id.image_focus), root.findViewById(R.id.reverse_button),
                root.findViewById(R.id.viewfinder), root.findViewById(R.id.white_layout),
                root.findViewById(R.id.zoom_bar));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
