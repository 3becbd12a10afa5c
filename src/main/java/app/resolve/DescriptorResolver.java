package app.resolve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.name.f_2;

/**
 * Supplies class descriptors per package: a check per name, creation by id, and the full list for
 * a package.
 */
public interface DescriptorResolver {

    boolean shouldCreateClass(@p8.d_2 kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName, @p8.d_2 f_2 name);


    @p8.e_2
    kotlin.reflect.jvm.internal.impl.descriptors.d_2 createClass(@p8.d_2 kotlin.reflect.jvm.internal.impl.name.b_2 id);

    @p8.d_2
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.d_2> getAllClasses(@p8.d_2 kotlin.reflect.jvm.internal.impl.name.c_2 packageFqName);
}
