package app.qual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Subtype of the other qualifiers of this hierarchy; applied by default to lower bounds.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf({ConversionCategories.class, Tag.class, Label.class})
@DefaultFor(TypeUseLocation.LOWER_BOUND)
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface TypeUseBounds {}
