/*
 * Polymorphic qualifier for the TypeUseTag hierarchy, allowed on type uses and type parameters.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(TypeUseTag.class)
public @interface TypeUseAlias {}
