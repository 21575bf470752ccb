/*
 * Immutable three-part key built from two KeyPart fields and a KeyMarker, whose equals, hashCode
 * and toString all derive from those parts so it can serve as a map or set key.
 */
package app.cachekey;

import app.keyparts.KeyMarker;
import app.keyparts.KeyPart;

public final class CacheKey {
    public final KeyPart first;
    public final KeyPart second;
    public final KeyMarker third;


    public CacheKey(KeyPart first, KeyPart second, KeyMarker third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey other) {
            // The second part is compared null-safely, so a null second matches only another null
            // second; first and third are compared with equals.
            return this.first.equals(other.first) && (this.second == null ? other.second == null : this.second.equals(other.second)) && this.third.equals(other.third);
        }

        return false;
    }


    @Override
    public final int hashCode() {
        return this.first.hashCode() ^ (this.second == null ? 0 : this.second.hashCode()) ^ this.third.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        sb.append(this.first);
        sb.append(" , ");
        sb.append(this.second);
        sb.append(" : ");
        // The marker prints as its int value field rather than through its own toString.
        sb.append(this.third == null ? "null" : Integer.valueOf(this.third.value));
        sb.append(" ]");
        return sb.toString();
    }
}
