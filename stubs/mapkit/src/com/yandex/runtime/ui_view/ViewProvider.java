// Stand-in for Yandex MapKit runtime (MapKit is a map renderer, not served by any registry): a view used as a placemark's image. See README, "Stand-ins".
package com.yandex.runtime.ui_view;

import android.view.View;

public class ViewProvider {
    private final View view;

    public ViewProvider(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
