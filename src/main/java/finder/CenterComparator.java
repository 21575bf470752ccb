package finder;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Kind 0 orders by count, descending, then by closeness of the module size to the target;
 * other kinds order by closeness of the module size to the target, farthest first.
 */
public final class CenterComparator implements Serializable, Comparator {

    public final float target;
    public final int kind;

    public CenterComparator(float target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CountedCenter countedCenter = (CountedCenter) obj;
                CountedCenter countedCenter2 = (CountedCenter) obj2;
                // The arguments are swapped so that larger counts come first.
                int byCount = Integer.compare(countedCenter2.count, countedCenter.count);
                if (byCount == 0) {
                    return Float.compare(Math.abs(countedCenter.estimatedModuleSize - this.target), Math.abs(countedCenter2.estimatedModuleSize - this.target));
                }
                return byCount;
            default:
                CountedCenter countedCenter3 = (CountedCenter) obj;
                CountedCenter countedCenter4 = (CountedCenter) obj2;
                // The arguments are swapped so that the size farthest from the target comes first.
                // With target 4, size 6 sorts before size 3.5.
                return Float.compare(Math.abs(countedCenter4.estimatedModuleSize - this.target), Math.abs(countedCenter3.estimatedModuleSize - this.target));
        }
    }
}
