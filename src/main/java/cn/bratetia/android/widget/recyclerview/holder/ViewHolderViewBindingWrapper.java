package cn.bratetia.android.widget.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.ViewBindingFactory;

/**
 * A ViewHolder that binds its itemView to the ViewBinding class given by getBindingClass() when
 * it is built, and keeps the item and position of the last bind. bind, bindData and bindView are
 * the hooks the adapters call, and a holder writes one of them: whichever name is called, it
 * stores the item and hands the call on to the other two once, so the one the holder writes runs
 * (overrides call super first).
 *
 * @param <VB> the item layout's binding
 * @param <T>  the bound item
 */
public abstract class ViewHolderViewBindingWrapper<VB extends ViewBinding, T> extends RecyclerView.ViewHolder {

    /** The binding, under the names the holders use. */
    protected final VB mBinding;
    protected final VB mViewBinding;

    private T data;
    private int itemPosition = RecyclerView.NO_POSITION;
    /** True while a call is being handed on to the other two names. */
    private boolean handingOn;

    public ViewHolderViewBindingWrapper(@NonNull View itemView) {
        super(itemView);
        mBinding = ViewBindingFactory.BindingFactory.bindClass(itemView, getBindingClass());
        mViewBinding = mBinding;
    }

    @NonNull
    public abstract Class<VB> getBindingClass();

    public VB getBinding() {
        return mBinding;
    }

    public VB binding() {
        return mBinding;
    }

    /** The item of the last bind, null before any. */
    public T getData() {
        return data;
    }

    public T getBody() {
        return data;
    }

    public T getItem() {
        return data;
    }

    /** The position given to the last bind. */
    public int getItemPosition() {
        return itemPosition;
    }

    public void bind(T data, int position) {
        if (store(data, position)) {
            handOn(() -> bindData(data, position), () -> bindView(data, position));
        }
    }

    public void bindData(T data, int position) {
        if (store(data, position)) {
            handOn(() -> bind(data, position), () -> bindView(data, position));
        }
    }

    public void bindView(T data, int position) {
        if (store(data, position)) {
            handOn(() -> bind(data, position), () -> bindData(data, position));
        }
    }

    /** Runs the two other hooks, then ends the hand-on. */
    private void handOn(Runnable first, Runnable second) {
        try {
            first.run();
            second.run();
        } finally {
            handingOn = false;
        }
    }

    /** Stores the item; true when the call is to be handed on (it is not itself a handed-on one). */
    private boolean store(T data, int position) {
        this.data = data;
        this.itemPosition = position;
        if (handingOn) {
            return false;
        }
        handingOn = true;
        return true;
    }
}
