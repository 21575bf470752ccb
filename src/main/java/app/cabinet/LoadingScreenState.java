/*
 * Immutable screen state holding one loading flag, with value equality: two instances with the
 * same flag are equal and hash alike.
 */
package app.cabinet;

public final class LoadingScreenState extends ScreenState {

    public final boolean isLoading;

    public LoadingScreenState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A LoadingState with the same flag is not equal, because this type check fails for it.
        if (!(obj instanceof LoadingScreenState)) {
            return false;
        }
        LoadingScreenState onboardingState = (LoadingScreenState) obj;
        return this.isLoading == onboardingState.isLoading;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "LoadingScreenState(isLoading=" + this.isLoading + ')';
    }
}
