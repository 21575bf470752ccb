/*
 * Holds the outcome of one detection: a bit grid, an array of points, a mirrored flag, and a width
 * and height, all set once by the constructor.
 */
package app.detector;

import app.geometry.DetectorPoint;
import app.grid.BitGrid;

public final class DetectorResult {
    public final DetectorPoint[] points;
    public final BitGrid matrix;
    public final boolean mirrored;
    public final int width, height;

    /**
     * The constructor takes the grid before the points, although the fields declare the points
     * first.
     */
    public DetectorResult(BitGrid matrix, DetectorPoint[] point, boolean mirrored, int width, int height) {
        this.matrix = matrix;
        this.points = point;
        this.mirrored = mirrored;
        this.width = width;
        this.height = height;
    }
}
