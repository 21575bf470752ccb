/*
 * Three public mutable tallies; both constructors leave every one at zero.
 */
package app.resource;

public final class Counter {
    public int hits;
    public int misses;
    public int failures;

    public Counter() {
        hits = 0;
        misses = 0;
        failures = 0;
    }

    public Counter(int i) {}
}
