/*
 * Parses a version string such as "1.2.3-beta.4" into numeric components, a pre-release suffix, a
 * release type and a suffix number, all in the constructor, and orders versions by them.
 * Comparison goes component by component with the shorter list padded by zeros, then by release
 * type, so a release ranks above rc, beta, alpha, pre-alpha and snapshot, then by suffix number.
 * equals and hashCode build on the same fields, while toString returns the original text.
 */
package app.version;

import app.enums.ReleaseTypeMapper;
import app.ui.views.ViewUtils;

import java.util.ArrayList;

public final class SemanticVersion implements Comparable {
    /**
     * Numeric components in input order with trailing zeros kept; parts is the stripped copy used
     * for comparison.
     */
    public final ArrayList<Long> rawParts;
    public final ArrayList<Long> parts = new ArrayList<>();
    public final String version;
    /**
     * Everything from the first non-digit character onward, dots included, e.g. "-beta.4" for
     * "1.2.3-beta.4"; empty when there is none.
     */
    public final String preRelease;
    // 1 = snapshot, 2 = pre-alpha, 3 = alpha, 4 = beta, 5 = rc, 6 = release
    public final int type;
    public final long suffixNumber;

    public SemanticVersion(String version) {
        Long zero = 0L;
        long suffix = 0L;
        rawParts = new ArrayList<>();
        this.version = version;
        String trimmed;
        // A null, blank or non-digit-led string skips parsing: parts stay empty and the version
        // compares equal to "0", as "v1.2" does.
        if (version != null && (trimmed = version.trim()).length() > 0 && Character.isDigit(trimmed.charAt(0))) {
            // All whitespace is removed before splitting, so "1 .2" reads as "1.2"; an empty
            // segment such as the middle of "1..2" adds nothing.
            String[] segments = version.replaceAll("\\s", "").split("\\.");
            StringBuilder suffixBuilder = null;
            boolean inPreRelease = false;
            segmentLoop:
            for (String segment : segments) {
                if (!inPreRelease) {
                    int length = segment.length();
                    if (length > 0) {
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                // Purely numeric segment.
                                rawParts.add(ViewUtils.parseLong(segment));
                                continue segmentLoop;
                            }
                            if (!Character.isDigit(segment.charAt(index))) {
                                break;
                            }
                            index++;
                        }
                    }
                    // The first non-numeric segment starts the pre-release suffix.
                    for (int index = 0; index < segment.length(); index++) {
                        if (!Character.isDigit(segment.charAt(index))) {
                            suffixBuilder = new StringBuilder();
                            // Digits before the first non-digit still form a component: "3-beta"
                            // adds 3 and starts the suffix with "-beta".
                            if (index > 0) {
                                rawParts.add(ViewUtils.parseLong(segment.substring(0, index)));
                                suffixBuilder.append(segment.substring(index));
                            } else {
                                suffixBuilder.append(segment);
                            }
                            inPreRelease = true;
                            break;
                        }
                    }
                } else {
                    // Once the suffix has started, every later segment, numeric or not, is
                    // appended with its dot restored.
                    suffixBuilder.append(".");
                    suffixBuilder.append(segment);
                }
            }
            this.preRelease = suffixBuilder != null ? suffixBuilder.toString() : "";
            parts.addAll(rawParts);
            // Trailing zero components do not change the version.
            while (!parts.isEmpty() && parts.lastIndexOf(zero) == parts.size() - 1) {
                parts.remove(parts.lastIndexOf(zero));
            }
        } else {
            this.preRelease = "";
        }

        int releaseType;
        if (preRelease.length() > 0) {
            String lower = preRelease.toLowerCase();
            // Markers are tested in this order, so a suffix holding both "rc" and "beta" counts as
            // rc, and a suffix with none of them counts as a full release.
            if (lower.contains("rc")) {
                releaseType = 5;
            } else if (lower.contains("beta")) {
                releaseType = 4;
            } else if (lower.contains("alpha")) {
                // "pre" before "alpha" marks pre-alpha, so "-prealpha" gives 2 and "-alpha" gives
                // 3.
                releaseType = lower.substring(0, lower.indexOf("alpha")).contains("pre") ? 2 : 3;
            } else if (lower.contains("snapshot")) {
                releaseType = 1;
            } else {
                releaseType = 6;
            }
        } else {
            releaseType = 6;
        }
        type = releaseType;

        if (type != 6 && type != 1) {
            String lower = preRelease.toLowerCase();
            int ordinal = ReleaseTypeMapper.ordinal(type);
            int start;
            if (ordinal != 1 && ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        start = 0;
                    } else {
                        start = lower.indexOf("rc") + 2;
                    }
                } else {
                    start = lower.indexOf("beta") + 4;
                }
            } else {
                start = lower.indexOf("alpha") + 5;
            }
            if (start < preRelease.length()) {
                // A digit within the next two characters starts the suffix number.
                String head = preRelease.substring(start, Math.min(start + 2, preRelease.length()));
                int length = head.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        if (Character.isDigit(head.charAt(i))) {
                            StringBuilder digits = new StringBuilder();
                            // A non-digit at start itself is skipped and the first non-digit after
                            // that ends the scan: for "-beta.4" with start 5, head is ".4" and the
                            // digits collected are "4".
                            for (int j = start; j < preRelease.length(); j++) {
                                char ch = preRelease.charAt(j);
                                if (Character.isDigit(ch)) {
                                    digits.append(ch);
                                } else if (j != start) {
                                    break;
                                }
                            }
                            suffix = ViewUtils.parseLong(digits.toString());
                            break;
                        }
                    }
                }
            }
        }
        suffixNumber = suffix;
    }

    /**
     * Missing components count as 0, so [1, 2] against [1, 2, 1] compares 0 with 1 at the third
     * place and returns -1.
     */
    public final int compareVersion(SemanticVersion other) {
        ArrayList<Long> arrayList = other.parts;
        ArrayList<Long> arrayList2 = this.parts;
        int i = 0;
        int size = arrayList2.size();
        int size2 = arrayList.size();
        int max = Math.max(size, size2);
        int index = 0;
        while (true) {
            if (index >= max) {
                break;
            }
            long otherValue = 0;
            if ((index < size ? arrayList2.get(index).longValue() : 0L) > (index < size2 ? arrayList.get(index).longValue() : 0L)) {
                i = 1;
                break;
            }
            long longValue = index < size ? arrayList2.get(index).longValue() : 0L;
            if (index < size2) {
                otherValue = arrayList.get(index).longValue();
            }
            if (longValue < otherValue) {
                i = -1;
                break;
            }
            index++;
        }
        if (i != 0) {
            return i;
        }
        int otherType = other.type;
        int thisType = this.type;
        // With equal components the type difference is returned as is, not reduced to -1 or 1:
        // "1.2" against "1.2-rc1" gives 6 - 5 = 1.
        if (thisType != 0 && otherType != 0) {
            int typeDiff = thisType - otherType;
            return typeDiff != 0 ? typeDiff : Long.compare(this.suffixNumber, other.suffixNumber);
        }
        throw null;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareVersion((SemanticVersion) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two different strings can be equal here, for example "1.0" and "1", since only parts,
        // type and suffix number are compared.
        return ((obj instanceof SemanticVersion) && compareVersion((SemanticVersion) obj) == 0) || super.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equal versions have identical parts lists after the trailing-zero strip, so hashing
        // parts, type ordinal and suffix number agrees with equals.
        int partial = (ReleaseTypeMapper.ordinal(this.type) + (this.parts.hashCode() * 31)) * 31;
        long number = this.suffixNumber;
        return ((int) (number ^ (number >>> 32))) + partial;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.version);
    }
}
