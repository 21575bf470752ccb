/*
 * Binds an existing FrameLayout root holding an image and a WebView; bind finds both children and
 * the constructor stores them.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltevik.managetogether.R;

public final class WebImageBinding implements ViewBinding {
    public final AppCompatImageView imageView;

    public final FrameLayout rootView;

    public final WebView webView;

    public WebImageBinding(FrameLayout root, AppCompatImageView image, WebView web) {
        this.rootView = root;
        this.imageView = image;
        this.webView = web;
    }

    /**
     * Looks up iconone before webtwo and throws NullPointerException naming the first missing id;
     * a root other than a FrameLayout fails the cast with ClassCastException.
     */
    public static WebImageBinding bind(View root) {
        AppCompatImageView image = ViewBindings.findChildViewById(root, R.id.iconone);
        if (image != null) {
            WebView web = ViewBindings.findChildViewById(root, R.id.webtwo);
            if (web != null) {
                return new WebImageBinding((FrameLayout) root, image, web);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webtwo)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iconone)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
