package mlkit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention lets paths() be read by reflection; it defaults to an empty array.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PathList {
    String[] paths() default {};
}
