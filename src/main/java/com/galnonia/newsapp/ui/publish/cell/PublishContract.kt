package com.galnonia.newsapp.ui.publish.cell

import androidx.collection.ArrayMap
import com.galnonia.newsapp.ui.publish.PublishStore
import event.Event
import org.greenrobot.eventbus.EventBus
import state.ModifyCellState
import state.SelectCoverState

interface PublishContract {

    /**
     * 提交
     */
    fun submit(param: ArrayMap<String, Any>)

    /**
     * 结束
     */
    fun clear()

    /**
     * 是否阅读并同意服务条约
     */
    fun isPermissionAgreed(): Boolean

    fun onReceiveEvent(event: Event)

    fun update() = onDetach()

    fun initView() = init()

    /** The video and pictures cells' names for initView and update. */
    fun init() {
    }

    fun onDetach() {
    }

    companion object PublishContractHelper {

        fun postEvent(event: Event) {
            EventBus.getDefault().post(event)
        }

        /** Where the cells' views post their events (as postEvent). */
        val helper: EventBus
            get() = EventBus.getDefault()

        fun getLoginState(): SelectCoverState? = PublishStore.getScope().get(SelectCoverState::class.java)

        // stores a default state when none has been registered yet
        fun registerDefault() {
            // Writes only when absent, so an existing ModifyCellState is never overwritten and
            // repeated calls are harmless.
            if (PublishStore.getScope().get(ModifyCellState::class.java) == null) {
                PublishStore.getScope().put(ModifyCellState(true))
            }
        }

        /** A video was picked: as registerDefault. */
        fun selectedForVideo() = registerDefault()

        fun isSignedIn(): Boolean {
            // This is false when no SelectCoverState is stored. Otherwise it mirrors
            // isGroupPictureSelected().
            return PublishStore.getScope().get(SelectCoverState::class.java)?.isGroupPictureSelected() == true
        }

        fun isVerified(): Boolean {
            // This is false when no SelectCoverState is stored. Otherwise it mirrors
            // isVideoSelected().
            return PublishStore.getScope().get(SelectCoverState::class.java)?.isVideoSelected() == true
        }

    }
}
