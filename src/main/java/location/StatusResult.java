/*
 * Parcelable wrapper around a Status, written as one headered block with the status stored in
 * field 1; CREATOR comes from a CreatorFactory given 2.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.ui.handlers.CreatorFactory;

import o8.ImageLoader;

import s0.ParcelBase;

@SuppressWarnings({"WeakerAccess"})
public final class StatusResult extends ParcelBase {
    public final Status status;
    public StatusResult(Status status) {
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header is begun before the field and closed after it, so the status is written
        // inside that one block.
        final int headerPosition = ImageLoader.beginHeader(dest, 20293);
        ImageLoader.writeParcelable(dest, 1, status, flags);
        ImageLoader.endHeader(dest, headerPosition);
    }

    public static final Parcelable.Creator<StatusResult> CREATOR = new CreatorFactory<>(2);
}
