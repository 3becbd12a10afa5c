/*
 * Decides, per class descriptor and function descriptor, whether a function is kept.
 */
package app.resolve

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.w0_2

interface FunctionFilter {
    object AcceptAllFilter : FunctionFilter {
        override fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: w0_2) = true
    }

    /**
     * Rejects a function when B0 on its annotations, given
     * PlatformDependentNames.getPlatformDependentName(), returns true; the class descriptor is
     * ignored.
     */
    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: w0_2): Boolean
            = !functionDescriptor.annotations.B0(PlatformDependentNames.getPlatformDependentName())
    }

    fun accepts(classDescriptor: ClassDescriptor, functionDescriptor: w0_2): Boolean
}
