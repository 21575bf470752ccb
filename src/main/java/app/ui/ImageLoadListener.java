package app.ui;

import android.widget.ImageView;
import android.widget.ProgressBar;

import app.ui.views.ViewUtils;

// 画像の読み込み状態に合わせてプログレスバーと画像の表示を切り替える
public final class ImageLoadListener implements y.c_2 {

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
    public void a(Object resource) {
        // Show the image before hiding the bar so the slot is never left empty.
        ViewUtils.setVisible(imageView, true, false);
        ViewUtils.setVisible( progressBar, false, false);
    }

    // プログレスバーだけを隠す
    @Override
    public void b() {
        // Only the bar is hidden here; the image keeps whatever visibility it already had.
        ViewUtils.setVisible( progressBar, false, false);
    }
}
