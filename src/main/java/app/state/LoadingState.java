/*
 * ViewState carrying a single loading flag, with value-based equality so two states with the same
 * flag compare and hash as equal.
 */
package app.state;

public final class LoadingState extends ViewState {
    public final boolean loading;


    public LoadingState(boolean loading) {
        this.loading = loading;
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadingState) {
                LoadingState that = (LoadingState) other;
                return this.loading == that.loading;
            }

            return false;
        }

        return true;
    }


    @Override
    public final int hashCode() {
        // Two distinct constants, one per flag value, keep hashCode consistent with equals.
        return loading ? 1231 : 1237;
    }


    @Override
    public final String toString() {
        return "LoadingState(isLoading=" + this.loading + ')';
    }
}
