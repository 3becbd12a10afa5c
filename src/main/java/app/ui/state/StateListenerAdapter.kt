/*
 * Implements both StateLayout.StateListener callbacks as empty methods, so subclasses override
 * only the ones they need.
 */
package app.ui.state

import cn.bratetia.android.widget.state.StateLayout

open class StateListenerAdapter : StateLayout.StateListener {
    override fun onStateRequest(layout: StateLayout, state: StateLayout.State) {
    }

    override fun onStateUnchanged(layout: StateLayout, state: StateLayout.State) {
    }
}
