/*
 * Confirms candidate centers found along one scan line by re-measuring across them, and pools the
 * confirmed ones. checkPatternCenter takes three run lengths that end at a position and estimates
 * their center. It re-measures the three runs on the crossing line through that center and checks
 * them against the original total and the expected module size. A passing candidate is either
 * merged with a nearby stored center of similar size and returned, or stored in possibleCenters
 * and null returned. stateCount is scratch that each call overwrites.
 */
package finder;

import matrix.BitMatrix;

import java.util.ArrayList;

public final class FinderPatternFinder {

    public final BitMatrix image;
    public final ArrayList possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    public final int[] stateCount;

    public FinderPatternFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize) {
        this.image = image;
        this.possibleCenters = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
    }

    /**
     * True only when each count is strictly within half a module of moduleSize: with moduleSize 4,
     * counts 3 to 5 pass and 2 or 6 fail.
     */
    public final boolean isMatchingModuleSize(int[] iArr) {
        float f = this.moduleSize;
        float f2 = f / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(f - ((float) iArr[i])) >= f2) {
                return false;
            }
        }
        return true;
    }

    public final ModuleCenter checkPatternCenter(int x, int y, int[] iArr) {
        int i = iArr[0];
        int i2 = iArr[1];
        int i3 = iArr[2];
        int i4 = (i + i2) + i3;
        // The runs end at y, so stepping back over the last run and half the middle run gives the
        // middle's center: counts {4,4,4} ending at 20 give 14.
        float f = ((float) y) - (((float) i3) + (((float) i2) / 2.0f));
        int i5 = (int) f;
        // A re-measured run longer than twice the original middle run rejects the candidate; the
        // limit also bounds each scan loop.
        int i6 = i2 * 2;

        BitMatrix image = this.image;
        int height = image.height;
        int[] iArr2 = this.stateCount;
        iArr2[0] = 0;
        iArr2[1] = 0;
        iArr2[2] = 0;
        // Scan backwards over the center run, then over the run before it.
        int i9 = x;
        // The first get argument stays at i5 while the second steps back from x.
        while (i9 >= 0 && image.get(i5, i9)) {
            if (iArr2[1] > i6) {
                break;
            }
            iArr2[1] = iArr2[1] + 1;
            i9--;
        }
        // Reaching the start edge while still inside the middle run, or an overlong middle run,
        // rejects the candidate.
        if (i9 < 0 || iArr2[1] > i6) {
            return null;
        }
        while (i9 >= 0 && !image.get(i5, i9)) {
            if (iArr2[0] > i6) {
                return null;
            }
            iArr2[0] = iArr2[0] + 1;
            i9--;
        }
        if (iArr2[0] > i6) {
            return null;
        }
        // Scan forwards over the rest of the center run, then over the run after it.
        i9 = x + 1;
        while (i9 < height && image.get(i5, i9)) {
            if (iArr2[1] > i6) {
                break;
            }
            iArr2[1] = iArr2[1] + 1;
            i9++;
        }
        i2 = i9;
        // Reaching image.height while still inside the middle run also rejects the candidate.
        if (i2 == height || iArr2[1] > i6) {
            return null;
        }
        while (i2 < height && !image.get(i5, i2)) {
            if (iArr2[2] > i6) {
                return null;
            }
            iArr2[2] = iArr2[2] + 1;
            i2++;
        }
        if (iArr2[2] > i6) {
            return null;
        }
        // Rejects when the new total differs from the original by 40% or more, so an original
        // total of 12 accepts only 8 to 16. It also rejects when any run fails the module-size
        // test.
        if (Math.abs(((iArr2[0] + iArr2[1]) + iArr2[2]) - i4) * 5 >= i4 * 2 || !isMatchingModuleSize(iArr2)) {
            return null;
        }
        // Center on the crossing line: step back from the scan's end over the trailing run and
        // half the middle run.
        float f1 = (((float) i2) - ((float) iArr2[2])) - (((float) iArr2[1]) / 2.0f);
        // The size estimate is the mean of the original three runs, for example 12 / 3 = 4.
        float f4 = ((float) ((iArr[0] + iArr[1]) + iArr[2])) / 3.0f;
        // Merge with a nearby center of similar size, otherwise remember this one.
        ArrayList arrayList = this.possibleCenters;
        int size = arrayList.size();
        for (int i7 = 0; i7 < size; i7++) {
            ModuleCenter module = (ModuleCenter) arrayList.get(i7);
            float f5 = module.x;
            float f6 = module.y;
            // A stored center matches when both coordinates lie within one estimated module and
            // the sizes differ by at most 1 or by no more than the stored size.
            if (Math.abs(f1 - f6) <= f4 && Math.abs(f - f5) <= f4) {
                float abs = Math.abs(f4 - module.estimatedModuleSize);
                if (!(abs <= 1.0f)) {
                    if (!(abs <= module.estimatedModuleSize)) continue;
                }
                // The confirmed center averages the stored and new positions and sizes; the stored
                // entry stays in the list.
                return new ModuleCenter(((f5 + f) / 2.0f), ((f6 + f1) / 2.0f), ((module.estimatedModuleSize + f4) / 2.0f));
            }
        }
        arrayList.add(new ModuleCenter(f, f1, f4));
        // Null here means only that the candidate was remembered, not confirmed.
        return null;
    }
}
