/*
 * Hook for replacing a type computed for a ClassId; IdentityTypeAdjuster returns the computed type
 * unchanged.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.types.o0_2

interface TypeAdjuster {
    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjustType(classId: ClassId, computedType: o0_2): o0_2 = computedType
    }

    fun adjustType(classId: ClassId, computedType: o0_2): o0_2
}
