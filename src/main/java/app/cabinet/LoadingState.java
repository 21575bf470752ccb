/*
 * Immutable screen state holding one loading flag, with value equality based on that flag alone.
 */
package app.cabinet;

public final class LoadingState extends ScreenState {

    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A LoadingScreenState carrying the same flag fails this check, so the two types never
        // compare equal.
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState onboardingState = (LoadingState) obj;
        return this.isLoading == onboardingState.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "LoadingState(isLoading=" + this.isLoading + ')';
    }
}
