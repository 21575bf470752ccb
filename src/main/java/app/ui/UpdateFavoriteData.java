/*
 * Immutable value carrying one gift id, with equality, hash and text form all based on that id
 * alone; two instances built with 5 are equal and both print UpdateFavorite(gift_id=5).
 */
package app.ui;

public final class UpdateFavoriteData {

    public final int giftId;

    public UpdateFavoriteData(int giftId) {
        this.giftId = giftId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof UpdateFavoriteData) && this.giftId == ((UpdateFavoriteData) obj).giftId;
    }

    public int hashCode() {
        return Integer.hashCode(this.giftId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UpdateFavorite(gift_id=");
        sb.append(this.giftId);
        sb.append(')');
        return sb.toString();
    }
}
