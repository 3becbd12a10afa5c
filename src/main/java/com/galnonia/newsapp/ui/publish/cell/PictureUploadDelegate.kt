package com.galnonia.newsapp.ui.publish.cell

import state.SelectCoverState

/**
 * The pictures cell's name for PublishContract, with the helpers it calls.
 */
interface PictureUploadDelegate : PublishContract {

    companion object {

        fun getSelectCoverState(): SelectCoverState? = PublishContract.getLoginState()

        fun isSignedIn(): Boolean = PublishContract.isSignedIn()

        fun resetState() = PublishContract.registerDefault()
    }
}
