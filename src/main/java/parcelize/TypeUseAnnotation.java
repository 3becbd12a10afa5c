/*
 * A marker annotation for type uses that stays in the class file but is not visible at run time,
 * declared alike for Java and Kotlin.
 */
package parcelize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
public @interface TypeUseAnnotation {


}
