/*
 * Frame layout that swaps among three caller-supplied views (loading, empty, aborted) stacked
 * after its own children, tracking which one is meant to show in a private state field. Each
 * public call first reports the current state to an optional listener, then either reports it
 * unchanged or stores the new state and lets applyState detach and attach views to match. Views
 * come from stateResourceView, which has to be set before a show call can succeed.
 */
package cn.bratetia.android.widget.state

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import cn.bratetia.android.widget.R
import cn.bratetia.android.widget.shape.layout.ShapeFrameLayout

class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ShapeFrameLayout(context, attrs, defStyleAttr) {
    /**
     * Nonth is the initial state and the one in which none of the three views is attached.
     */
    enum class State(val value: Int) {Loading(0), Empty(1), Aborted(2), Nonth(3)}


    /**
     * Read again on every call, so a replaced or changed object takes effect on the next call;
     * while it is null, abort, showEmpty and showLoading only report the state unchanged.
     */
    var stateResourceView: StateViews? = null

    private var state = State.Nonth

    init {
        // Every StateLayout gets this same fixed id.
        id = R.id.state_layout
    }

    // Detaches the views of the other states and attaches the one for the given state
    private fun applyState(state: State) {
        when (state) {
            State.Loading -> {
                if (isAttached(stateResourceView?.abortedView)) removeView(stateResourceView!!.abortedView)
                if (isAttached(stateResourceView?.emptyView)) removeView(stateResourceView!!.emptyView)
                // Returning here keeps addView from being given a view that already has this
                // layout as parent, which Android rejects.
                if (isAttached(stateResourceView?.loadingView)) return

                // Index childCount appends the view last, so the frame layout draws it above
                // earlier children.
                stateResourceView?.loadingView?.let { addView(it, childCount) }
            }
            State.Empty -> {
                if (isAttached(stateResourceView?.abortedView)) removeView(stateResourceView!!.abortedView)
                if (isAttached(stateResourceView?.loadingView)) removeView(stateResourceView!!.loadingView)
                if (isAttached(stateResourceView?.emptyView)) return

                stateResourceView?.emptyView?.let { addView(it, childCount) }
            }
            State.Aborted -> {
                if (isAttached(stateResourceView?.emptyView)) removeView(stateResourceView!!.emptyView)
                if (isAttached(stateResourceView?.loadingView)) removeView(stateResourceView!!.loadingView)
                if (isAttached(stateResourceView?.abortedView)) return

                stateResourceView?.abortedView?.let { addView(it, childCount) }
            }
            else -> {
                if (isAttached(stateResourceView?.emptyView)) removeView(stateResourceView!!.emptyView)
                if (isAttached(stateResourceView?.loadingView)) removeView(stateResourceView!!.loadingView)
                if (isAttached(stateResourceView?.abortedView)) removeView(stateResourceView!!.abortedView)
            }
        }
    }

    fun abort(listener: StateListener? = null) {
        // The listener receives the state as it was before this call.
        if (listener != null) listener.onStateRequest(this, state)

        // There is no isState check, so a repeated abort runs applyState again, which then returns
        // early.
        if (stateResourceView?.abortedView == null) {
            listener?.onStateUnchanged(this, state)
            return
        }

        state = State.Aborted
        applyState(state)
    }

    fun reset(listener: StateListener? = null) {
        if (listener != null) listener.onStateRequest(this, state)

        val target = State.Nonth
        // Only reset skips work when the target state is already current.
        if (isState(target)) {
            listener?.onStateUnchanged(this, state)
            return
        }

        state = target
        applyState(target)
    }

    fun showEmpty(listener: StateListener? = null) {
        if (listener != null) listener.onStateRequest(this, state)

        if (stateResourceView?.emptyView == null) {
            listener?.onStateUnchanged(this, state)
            return
        }

        state = State.Empty
        applyState(state)
    }

    fun showLoading(listener: StateListener? = null) {
        if (listener != null) listener.onStateRequest(this, state)

        if (stateResourceView?.loadingView == null) {
            listener?.onStateUnchanged(this, state)
            return
        }

        state = State.Loading
        applyState(state)
    }

    private fun isState(state: State): Boolean = this.state == state
    /**
     * This checks parenthood, not window attachment, so views count as attached while the
     * layout is off-window.
     */
    private fun isAttached(view: View?): Boolean = view != null && view.parent === this

    interface StateViews {

        val loadingView: View?
        val emptyView: View?
        val abortedView: View?
    }
    /**
     * onStateRequest is called first on every request; onStateUnchanged follows only when nothing
     * is switched, and no callback reports a successful change.
     */
    interface StateListener {

        fun onStateRequest(layout: StateLayout, state: State)
        fun onStateUnchanged(layout: StateLayout, state: State)
    }
}
