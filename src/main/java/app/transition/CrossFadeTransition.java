/*
 * Animates a Drawable into an ImageView by stacking it over the view's current drawable in a
 * TransitionDrawable and starting a 300 ms fade; it also acts as its own factory.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import target.ImageTarget;

public final class CrossFadeTransition implements Transition, TransitionFactory {
    @Override
    public boolean transition(Object data, ImageTarget target) {
        // The data must be a Drawable, or this cast throws ClassCastException.
        Drawable drawable = (Drawable) data;

        ImageView view = target.view;
        Drawable oldDrawable = view.getDrawable();

        // An empty view fades in from a transparent drawable.
        if (oldDrawable == null) oldDrawable = new ColorDrawable(Color.TRANSPARENT);

        TransitionDrawable transition = new TransitionDrawable(new Drawable[] {
            oldDrawable,
            drawable
        });

        // With cross-fade off, the old layer stays opaque while the new one fades in over it.
        transition.setCrossFadeEnabled(false);
        transition.startTransition(300);
        view.setImageDrawable(transition);

        return true;
    }

    @Override
    public Transition getTransition(int unused) {
        // Ignores its argument and always returns this cross-fade.
        return this;
    }
}
