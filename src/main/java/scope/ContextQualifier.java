package scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Tells the application Context (no value) from the activity one ("Activity").
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextQualifier {
    /**
     * Qualifiers match by value, so a binding and its injection point must name the same string.
     */
    String value() default "";
}
