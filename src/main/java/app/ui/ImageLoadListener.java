package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.views.ViewUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

// 画像の読み込み状態に合わせてプログレスバーと画像の表示を切り替える
public final class ImageLoadListener implements RequestListener<Drawable> {

    public final ProgressBar progressBar;
    public final ImageView imageView;

    /**
     * Holds the bar and the image so load callbacks can switch which one is visible.
     */
    public ImageLoadListener(ProgressBar defaultLabel, ImageView cachedItems) {
        this.progressBar = defaultLabel;
        this.imageView = cachedItems;
    }

    // 読み込み完了: 画像を表示し、プログレスバーを隠す
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Show the image before hiding the bar so the slot is never left empty.
        ViewUtils.setVisible(imageView, true, false);
        ViewUtils.setVisible( progressBar, false, false);
        // false: Glide goes on to set the resource or the error drawable itself.
        return false;
    }

    // プログレスバーだけを隠す
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Only the bar is hidden here; the image keeps whatever visibility it already had.
        ViewUtils.setVisible( progressBar, false, false);
        // false: Glide goes on to set the resource or the error drawable itself.
        return false;
    }
}
