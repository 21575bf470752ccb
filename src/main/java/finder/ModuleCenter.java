/*
 * Point that also carries an estimated module size, which is compared when deciding whether two
 * candidates are the same center.
 */
package finder;

import com.google.zxing.ResultPoint;

public final class ModuleCenter extends ResultPoint {
    public final float estimatedModuleSize;

    public ModuleCenter(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }
}
