/*
 * Checker Framework type qualifier that attaches I18nConversionCategory values to a type use or
 * type parameter. It is a direct subtype of Marker and is kept at run time.
 */
package app.qual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

import org.checkerframework.checker.i18nformatter.qual.I18nConversionCategory;

/**
 * Qualifier carrying a list of i18n conversion categories.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SubtypeOf(Marker.class)
public @interface ConversionCategories {
    // This element has no default, so each use must list the categories.
    I18nConversionCategory[] value();
}
