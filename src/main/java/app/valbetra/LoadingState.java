/*
 * View state that carries only whether loading is in progress. Equality and hashing use that flag
 * alone, so two separate LoadingState(true) instances are equal.
 */
package app.valbetra;

public final class LoadingState extends ViewState {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        super();
        this.isLoading = isLoading;
    }

    /**
     * True only for another LoadingState with the same flag; hashCode hashes that same flag, so it
     * stays consistent with equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadingState)){
            return false;
        } else if (this.isLoading != ((LoadingState)other).isLoading){
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    public String toString() {
        return "LoadingState(isLoading=" + this.isLoading + ')';
    }
}
