// Stand-in for Yandex MapKit runtime (MapKit is a map renderer, not served by any registry): an image for a placemark's icon, from a bitmap or a drawable resource. See README, "Stand-ins".
package com.yandex.runtime.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public abstract class ImageProvider {
    public abstract Bitmap getImage();

    public static ImageProvider fromBitmap(Bitmap bitmap) {
        return new ImageProvider() {
            @Override
            public Bitmap getImage() {
                return bitmap;
            }
        };
    }

    /** The resource, bitmap or vector, is drawn at its own size when the image is first asked for. */
    public static ImageProvider fromResource(Context context, int resourceId) {
        return new ImageProvider() {
            private Bitmap image;

            @Override
            public Bitmap getImage() {
                if (image == null) {
                    Drawable drawable = context.getDrawable(resourceId);
                    image = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                            Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                    drawable.setBounds(0, 0, image.getWidth(), image.getHeight());
                    drawable.draw(new Canvas(image));
                }
                return image;
            }
        };
    }
}
