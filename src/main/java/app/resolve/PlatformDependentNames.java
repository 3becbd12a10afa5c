/*
 * Holds one c_2 value, built eagerly from the text kotlin.internal.PlatformDependent, and returns
 * that same instance from a static getter.
 */
package app.resolve;

public final class PlatformDependentNames {
    @org.jetbrains.annotations.NotNull
    public static final kotlin.reflect.jvm.internal.impl.name.c_2 getPlatformDependentName() {
        return PLATFORM_DEPENDENT_NAME;
    }

    @org.jetbrains.annotations.NotNull
    private static final kotlin.reflect.jvm.internal.impl.name.c_2 PLATFORM_DEPENDENT_NAME = new kotlin.reflect.jvm.internal.impl.name.c_2("kotlin.internal.PlatformDependent");
}
