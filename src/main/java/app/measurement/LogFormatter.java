/*
 * Turns analytics names, bundles and arrays into log text, swapping known event, parameter and
 * user-property names for labelled aliases only in verbose mode. Verbose mode needs both an empty
 * customAppId and the logger's tag loggable at Android's DEBUG level (3); otherwise names pass
 * through unchanged and bundles use Bundle.toString. Each of the three static references caches
 * the built alias strings for one table and is shared by every instance.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.gms.internal.Preconditions;

public final class LogFormatter extends BaseLogFormatter {
    /**
     * Each reference holds a String[] parallel to its alias table, created on the first match.
     */
    public static final AtomicReference redactedEventNames = new AtomicReference();
    public static final AtomicReference redactedParamNames = new AtomicReference();
    public static final AtomicReference redactedUserProperties = new AtomicReference();

    public LogFormatter(AppMeasurement app) {
        super(app);
    }

    /**
     * Scans names in order and returns aliases[i] + "(" + names[i] + ")" for the first entry
     * MeasurementUtils.matches accepts, so alias "x" with name "y" gives "x(y)"; unmatched values
     * come back unchanged, and names and aliases must have the same length.
     */
    public static final String redact(String value, String[] names, String[] aliases, AtomicReference cache) {
        Preconditions.checkNotNull(cache);
        Preconditions.checkArgument(names.length == aliases.length);
        for (int i = 0; i < names.length; i++) {
            if (MeasurementUtils.matches(value, names[i])) {
                // Locking on the cache stops two threads from each creating the array or the same
                // alias entry; the array is sized to the alias table so index i lines up with
                // names[i].
                synchronized (cache) {
                    String[] cached = (String[]) cache.get();
                    if (cached == null) {
                        cached = new String[aliases.length];
                        cache.set(cached);
                    }
                    String alias = cached[i];
                    if (alias == null) {
                        alias = aliases[i] + "(" + names[i] + ")";
                        cached[i] = alias;
                    }
                    return alias;
                }
            }
        }
        return value;
    }

    public final String formatArray(Object[] array) {
        if (array == null) {
            return "[]";
        } else {
            StringBuilder sb = androidx.browser.browseractions.a_2.x("[");
            for (Object item : array) {
                String text;
                if (item instanceof Bundle) {
                    text = formatBundle((Bundle) item);
                } else {
                    text = String.valueOf(item);
                }
                if (text != null) {
                    // A length of 1 means only the opening bracket is present, so the first item
                    // gets no leading comma.
                    if (sb.length() != 1) {
                        sb.append(", ");
                    }
                    sb.append(text);
                }
            }
            return sb.append("]").toString();
        }
    }

    public final String formatBundle(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!isVerbose()) {
            return bundle.toString();
        }
        StringBuilder sb = androidx.browser.browseractions.a_2.x("Bundle[{");
        for (String key : bundle.keySet()) {
            // 8 is the length of "Bundle[{", so the first key has no comma before it.
            if (sb.length() != 8) {
                sb.append(", ");
            }
            sb.append(redactParamName(key));
            sb.append("=");
            Object value = bundle.get(key);
            // Nested bundles are wrapped as a one-element array, so a nested value prints as
            // k=[Bundle[{...}]]; arrays and ArrayLists print through formatArray, and anything
            // else through String.valueOf.
            sb.append(value instanceof Bundle ? formatArray(new Object[]{value}) : value instanceof Object[] ? formatArray((Object[]) value) : value instanceof ArrayList ? formatArray(((ArrayList) value).toArray()) : String.valueOf(value));
        }
        return sb.append("}]").toString();
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final boolean isVerbose() {
        if (TextUtils.isEmpty(((AppMeasurement) this.app).customAppId)) {
            AppLogger logger = ((AppMeasurement) this.app).logger;
            app.measurement.AppMeasurement.checkInitialized(logger);
            if (Log.isLoggable(logger.getTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    public final String redactEventName(String name) {
        if (name == null) {
            return null;
        }
        return isVerbose() ? redact(name, RedactionTables.eventNames, RedactionTables.eventNameAliases, redactedEventNames) : name;
    }

    public final String redactParamName(String name) {
        if (name == null) {
            return null;
        }
        return isVerbose() ? redact(name, RedactionTables.paramNames, RedactionTables.paramNameAliases, redactedParamNames) : name;
    }

    public final String redactUserProperty(String name) {
        if (name == null) {
            return null;
        }
        if (!isVerbose()) {
            return name;
        }
        // Names starting with _exp_ get an experiment_id label and skip the table lookup.
        return name.startsWith("_exp_") ? androidx.browser.browseractions.a_2.o("experiment_id(", name, ")") : redact(name, RedactionTables.userPropertyNames, RedactionTables.userPropertyAliases, redactedUserProperties);
    }
}
