/*
 * Holds the views of a ConstraintLayout screen with three image buttons, a title, two frames, a
 * save button, a status text and two text inputs. All eleven values, root included, are passed to
 * the constructor, which stores them without any lookup.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToolbarEditBinding implements ViewBinding {
    public final ImageButton backButton;

    public final FrameLayout contentFrame;

    public final EditText nameInput;

    public final EditText noteInput;

    public final FrameLayout overlayFrame;

    public final Button saveButton;

    public final AppCompatImageButton searchButton;

    public final TextView statusView;

    public final TextView titleView;

    public final ConstraintLayout rootView;

    public final ImageButton menuButton;

    /**
     * Stored by position rather than by parameter name: the third argument becomes menuButton, the
     * fifth (frameTwo) contentFrame, the eighth statusView and the ninth (frame) overlayFrame.
     */
    public ToolbarEditBinding(ConstraintLayout root, ImageButton btnBack, ImageButton imageButtonTwo, AppCompatImageButton imageButtonThree, FrameLayout frameTwo, TextView textTitle, Button btnSave, TextView textViewTwo, FrameLayout frame, EditText editTextOne, EditText editTextTwo) {
        this.rootView = root;
        this.backButton = btnBack;
        this.menuButton = imageButtonTwo;
        this.searchButton = imageButtonThree;
        this.contentFrame = frameTwo;
        this.titleView = textTitle;
        this.saveButton = btnSave;
        this.statusView = textViewTwo;
        this.overlayFrame = frame;
        this.nameInput = editTextOne;
        this.noteInput = editTextTwo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
