/*
 * Turns the dialog layout into a binding whose root is a card: the inflate overloads build the
 * views, then bind checks and casts the root, storing the same card as both root and
 * frameContainer, which holds the dialog content.
 */
package cn.bratetia.android.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.bratetia.android.base.R;

public final class BaseDialogFragmentBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView frameContainer;

    private BaseDialogFragmentBinding(@NonNull CardView rootView, @NonNull CardView frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseDialogFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException when the layout root is not a CardView.
        CardView container = (CardView) rootView;

        return new BaseDialogFragmentBinding(container, container);
    }

    @NonNull
    public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialogFragment, parent, false);
        if (attachToParent) {
            // Here parent must be non-null, so a null parent with attachToParent true fails.
            parent.addView(root);
        }
        return bind(root);
    }
}
