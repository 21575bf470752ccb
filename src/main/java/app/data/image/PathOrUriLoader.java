/*
 * Adapts string paths or URLs into models that the wrapped loader understands. Kind 0 turns a
 * String into a Uri and delegates only if the wrapped loader handles that Uri. Any other kind
 * wraps a URL in UrlModel and always delegates.
 */
package app.data.image;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

import load.BaseUiState;

public final class PathOrUriLoader implements ModelLoader {
    public final ModelLoader uriLoader;
    public final int kind;

    public PathOrUriLoader(ModelLoader modelLoader, int kind) {
        this.kind = kind;
        this.uriLoader = modelLoader;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // Every string is accepted here; unusable ones are rejected later, when
                // buildLoadData returns null.
                return true;
            default:
                URL url = (URL) obj;
                return true;
        }
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, BaseUiState options) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Uri uri = null;
                // A null or empty string leaves uri null, so no load data is built.
                if (!TextUtils.isEmpty(str)) {
                    // A leading '/' marks an absolute file path, so "/sdcard/a.jpg" becomes a file
                    // Uri without being parsed.
                    if (str.charAt(0) == 47) {
                        uri = Uri.fromFile(new File(str));
                    } else {
                        uri = Uri.parse(str);
                        // A string with no scheme, such as "images/a.jpg", is also treated as a
                        // file path.
                        if (uri.getScheme() == null) {
                            uri = Uri.fromFile(new File(str));
                        }
                    }
                }
                if (uri == null || !this.uriLoader.handles(uri)) {
                    return null;
                }
                return this.uriLoader.buildLoadData(uri, i, i2, options);
            default:
                URL url = (URL) obj;
                return this.uriLoader.buildLoadData(new UrlModel(url), i, i2, options);
        }
    }
}
