package cn.bratetia.android.widget.recyclerview.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.ViewBindings2;

/**
 * A ViewHolder that binds its itemView to the ViewBinding class given by getBindingClass() when
 * it is built, and keeps the item and position of the last bind. bind, bindData and bindView are
 * the hooks the adapters call; bindData and bindView go on to bind, which stores the item, so
 * overrides call super first.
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

    public ViewHolderViewBindingWrapper(@NonNull View itemView) {
        super(itemView);
        mBinding = ViewBindings2.BindingFactory.bindClass(itemView, getBindingClass());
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
        store(data, position);
    }

    public void bindData(T data, int position) {
        bind(data, position);
    }

    public void bindView(T data, int position) {
        bind(data, position);
    }

    private void store(T data, int position) {
        this.data = data;
        this.itemPosition = position;
    }
}
