/*
 * Holds a layout's root and two child views for screens built from more than one layout, with an
 * int variant recording which layout it is. Two factories fill it: bind checks three children of
 * an existing root and keeps two of them as variant 0 on a ConstraintLayout root, and inflate
 * builds perm_layout under a LinearLayout root as variant 5. getRoot then casts the stored root to
 * the type that variant implies, so the variant and the root's real type must agree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

public final class ButtonTextBinding implements ViewBinding {
    public final ViewGroup rootView;

    public final View primaryView;

    public final View secondaryView;

    // Selects which layout this binding holds; decides the root's type in getRoot().
    public final int layoutVariant;

    /**
     * Fills primaryView from the second argument and secondaryView from the third; Java picks this
     * overload when the second argument is typed only as View.
     */
    public ButtonTextBinding(ViewGroup root, View icon, View content, int i) {
        this.layoutVariant = i;
        this.rootView = root;
        this.primaryView = icon;
        this.secondaryView = content;
    }

    /**
     * Takes the text first but stores it as secondaryView, so inflate's (text, view) call ends
     * with primaryView = view and secondaryView = text.
     */
    public ButtonTextBinding(ViewGroup root, TextView text, View icon, int i) {
        this.layoutVariant = i;
        this.rootView = root;
        this.secondaryView = text;
        this.primaryView = icon;
    }

    /**
     * Looks up icon, action_button and text_two in that order and throws NullPointerException
     * naming the first one missing; the icon must be present, but only action_button and text_two
     * are kept.
     */
    public static ButtonTextBinding bind(View root) {
        if (((ImageView) ViewBindings.findChildViewById(root, R.id.icon)) != null) {
            Button primary = ViewBindings.findChildViewById(root, R.id.action_button);
            if (primary != null) {
                TextView secondary = ViewBindings.findChildViewById(root, R.id.text_two);
                if (secondary != null) {
                    // The cast picks the (View, View) constructor, not the TextView one.
                    return new ButtonTextBinding((ConstraintLayout) root, (View) primary, secondary, 0);
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text_two)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.action_button)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.icon)));
    }

    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // Passing false keeps the new view out of container, while container, when given, still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.perm_layout, container, false);
        TextView text = ViewBindings.findChildViewById(root, R.id.text);
        if (text != null) {
            View view = ViewBindings.findChildViewById(root, R.id.view);
            if (view != null) {
                // Variant 5 falls to getRoot's default case, which casts to LinearLayout and so
                // matches this cast.
                return new ButtonTextBinding((LinearLayout) root, text, view, 5);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.view)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.text)));
    }

    @Override
    public View getRoot() {
        // Each case only casts, so a root whose class differs from the case's type throws
        // ClassCastException, e.g. variant 2 holding a ConstraintLayout root.
        switch (this.layoutVariant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (ConstraintLayout) this.rootView;
            case 2:
                return (FrameLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (FrameLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
