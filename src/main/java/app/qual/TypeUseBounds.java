package app.qual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ralratix.AllowedLocations;
import ralratix.DefaultLocation;
import ralratix.Supertypes;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Subtype of the other qualifiers of this hierarchy; applied by default to lower bounds.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Supertypes({ConversionCategories.class, Tag.class, Label.class})
@DefaultLocation(TypeUseLocation.LOWER_BOUND)
@AllowedLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface TypeUseBounds {}
