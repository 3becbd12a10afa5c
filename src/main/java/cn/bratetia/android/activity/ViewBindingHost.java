/*
 * Declares what a host of a ViewBinding type supplies: the binding class, a layout id, and hooks
 * run before and after creation with the saved-state Bundle.
 */
package cn.bratetia.android.activity;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ViewBindingHost<T extends ViewBinding> {


    /**
     * Returns the concrete binding class at runtime, because the type parameter T is erased.
     */
    @NonNull
    Class<T> getGenericClass();

    /**
     * 获取layout "R.layout.aty_xxx"
     *
     * @return the layout id.
     */
    @LayoutRes
    int getLayoutResId();

    /**
     * 创建之前
     */
    void onPreCreate(@Nullable Bundle savedInstanceState);

    /**
     * 创建布局后
     */
    void onAfterCreated(@Nullable Bundle savedInstanceState);

    final class BindingHelper {

        public static <T extends ViewBinding> void prepare(@NonNull ViewBindingHost<T> host, @Nullable Bundle bundle) {
        }
    }
}
