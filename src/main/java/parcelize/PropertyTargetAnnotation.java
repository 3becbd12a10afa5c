/*
 * A member-less annotation with source retention whose empty Java target list allows no Java use
 * site, while its Kotlin target allows properties.
 */
package parcelize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@java.lang.annotation.Retention(RetentionPolicy.SOURCE)
@Target({})
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
public @interface PropertyTargetAnnotation {

}
