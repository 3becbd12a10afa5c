/*
 * Declares one hook that builds a non-null array of animators for a target view.
 */
package animation;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 动画工厂类，通过该类可以批量加载一组动画进行处理。
 */
public interface AnimatorFactory {

    @NonNull
    Animator[] createAnimators(@NonNull View target);

}
