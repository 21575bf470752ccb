/*
 * Runtime-visible annotation holding one required string and optional alternate strings.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Localized {
    String value();
    String[] alternate() default {};
}
