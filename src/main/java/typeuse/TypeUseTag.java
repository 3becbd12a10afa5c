/*
 * Root qualifier of the TypeUseTag hierarchy. Empty SubtypeOf puts it at the top, and it applies
 * by default where no qualifier is written. Its value holds optional string arguments, empty by
 * default.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultQualifierInHierarchy
@SubtypeOf({})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseTag {
    String[] value() default {};
}
