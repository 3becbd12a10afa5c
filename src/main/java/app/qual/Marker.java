package app.qual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import ralratix.AllowedLocations;
import ralratix.HiddenQualifier;
import ralratix.HierarchyDefault;
import ralratix.Supertypes;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Top qualifier of this hierarchy; it has no supertypes.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Supertypes({})
@AllowedLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@HierarchyDefault
@HiddenQualifier
public @interface Marker {}
