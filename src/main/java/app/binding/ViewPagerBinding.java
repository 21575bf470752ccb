/*
 * Holds the views of a FrameLayout screen with an image, previous and next buttons, a list, a
 * title and a pager; the caller supplies all of them to the constructor, which stores them as
 * given.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ViewPagerBinding implements ViewBinding {
    public final ImageView imageView;

    public final ImageButton nextButton;

    public final ViewPager pager;

    public final RecyclerView recyclerView;

    public final FrameLayout rootView;

    public final ImageButton previousButton;

    public final TextView titleView;

    /**
     * Positional: the third argument becomes previousButton and the fourth nextButton, so swapping
     * them still compiles and reverses the buttons.
     */
    public ViewPagerBinding(FrameLayout root, ImageView image, ImageButton btnPrevious, ImageButton btnNext, RecyclerView list, TextView title, ViewPager pager) {
        this.rootView = root;
        this.imageView = image;
        this.previousButton = btnPrevious;
        this.nextButton = btnNext;
        this.recyclerView = list;
        this.titleView = title;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
