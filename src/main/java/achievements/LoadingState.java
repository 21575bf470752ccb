/*
 * A ProfileUiState that carries a loading flag; two instances are equal exactly when their flags
 * match.
 */
package achievements;

public final class LoadingState extends ProfileUiState {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof LoadingState state) {
                if (this.isLoading == state.isLoading) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, which agrees with equals.
     */
    public int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    public String toString() {
        return "LoadingState(isLoading=" + this.isLoading + ')';
    }
}
