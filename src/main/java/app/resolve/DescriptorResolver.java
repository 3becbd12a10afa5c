/*
 * Declares a contract for class creation. A caller asks whether a package name and a name warrant
 * a class, can build one from an id with a possibly null result, and can list all classes for a
 * package as a non-null collection.
 */
package app.resolve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.f_2;

public interface DescriptorResolver {

    boolean shouldCreateClass(@org.jetbrains.annotations.NotNull kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName, @org.jetbrains.annotations.NotNull f_2 name);


    @org.jetbrains.annotations.Nullable
    kotlin.reflect.jvm.internal.impl.descriptors.d_2 createClass(@org.jetbrains.annotations.NotNull kotlin.reflect.jvm.internal.impl.name.b_2 id);

    @org.jetbrains.annotations.NotNull
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.d_2> getAllClasses(@org.jetbrains.annotations.NotNull kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName);
}
