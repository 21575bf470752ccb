/*
 * A ServiceCardState case with no fields, whose instances all compare equal to each other.
 */
package app.models;

public final class ErrorElse extends ServiceCardState {

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ErrorElse;
    }

    @Override
    public final String toString() {
        return "ErrorElse(message=null)";
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with equals, which treats every ErrorElse as equal.
        return 0;
    }
}
