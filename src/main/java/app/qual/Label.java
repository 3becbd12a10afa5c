/*
 * Checker Framework type qualifier carrying one string. It is a direct subtype of Marker and can
 * be placed on type uses and type parameters.
 */
package app.qual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(Marker.class)
public @interface Label {
    // Required string with no default value.
    String value();
}
