/*
 * Holds a ConstraintLayout root with a close button, a WebView, a progress bar and a title, all
 * passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WebProgressBinding implements ViewBinding {
    
	public final ConstraintLayout rootView;
	
	public final ImageButton closeButton;

	public final ProgressBar progressBar;

	public final TextView titleView;

	public final WebView webView;
	
	/**
	 * Argument order is root, button, web view, progress bar, text, which differs from the field
	 * declarations, so follow the parameter list when calling.
	 */
	public WebProgressBinding(ConstraintLayout rootView, ImageButton imageButton, WebView webView, ProgressBar progressBar, TextView textView) {
		this.rootView = rootView;
		this.closeButton = imageButton;
		this.webView = webView;
		this.progressBar = progressBar;
		this.titleView = textView;
	}
	
	@Override
	public View getRoot() {
		return rootView;
	}
}
