package app.enums;

/**
 * A version's release type (1 snapshot, 2 pre-alpha, 3 alpha, 4 beta, 5 rc, 6 release) as the
 * position of that type in the list of types, which SemanticVersion switches on.
 */
public final class ReleaseTypeMapper {
    private ReleaseTypeMapper() {
    }

    public static int ordinal(int type) {
        return type - 1;
    }
}
