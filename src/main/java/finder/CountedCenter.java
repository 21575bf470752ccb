/*
 * Point that also records an estimated module size and a count, the two values CenterComparator
 * uses to order candidate centers.
 */
package finder;

import com.google.zxing.ResultPoint;

public final class CountedCenter extends ResultPoint {
    public final float estimatedModuleSize;
    public final int count;

    public CountedCenter(float posX, float posY, float estimatedModuleSize, int count) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
        this.count = count;
    }
}
