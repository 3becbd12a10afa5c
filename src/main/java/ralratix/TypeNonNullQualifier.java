/*
 * The top qualifier of this Checker Framework hierarchy, with no supertypes, and the default for
 * every location that no other qualifier's rule covers.
 */
package ralratix;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultQualifierInHierarchy()
@SubtypeOf(value = {})
public @interface TypeNonNullQualifier {
}
