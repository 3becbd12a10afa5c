/*
 * Declares a per-class lookup that supplies functions for a given Name, constructors, supertypes
 * and nested class names for a ClassDescriptor.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.w0_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.g0_2

interface ClassMemberProvider {
    /**
     * Default that contributes nothing: every query returns an empty list whatever the descriptor
     * or name.
     */
    object EmptyMemberProvider : ClassMemberProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<w0_2> = emptyList<w0_2>()
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2> = emptyList<c_2>()
        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<g0_2> = emptyList<g0_2>()
        override fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name> = emptyList<Name>()
    }

    /**
     * Functions are requested one name at a time, so implementations answer only for that name.
     */
    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<w0_2>
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<c_2>
    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<g0_2>
    fun getNestedClassNames(classDescriptor: ClassDescriptor): Collection<Name>
}
