/*
 * Extension helpers that wire retry callbacks into a StateSwitchLayout and map request failures
 * onto its numbered states and server-message view.
 */
package app.view

import android.view.View
import cn.bratetia.http.exception.ApiException
import com.galnonia.newsapp.R
import com.jsheng.stateswitchlayout.StateSwitchLayout

/**
 * Every retry path reruns requestData. The back button's handler is registered only when
 * emptyRequestData is given.
 */
fun StateSwitchLayout.bindStateSwitchLayout(
    requestData: () -> Unit,
    emptyRequestData: (() -> Unit)? = null
) {
    setViewClickListener(R.id.s3) {
        requestData()
    }
    setErrorClickListener {
        requestData()
    }
    setSvrMsgClickListener {
        requestData()
    }
    if (emptyRequestData != null) {
        setBackClickListener(true) {
            emptyRequestData()
        }
    }
}

fun StateSwitchLayout.showError(state: Int, error: Throwable?) {
    // The caller's state is shown first; a null or non-ApiException error stops there, while an
    // ApiException switches state again below.
    showState(state)
    if (error is ApiException) {
        when (error.code) {
            // For example, code 4106 ends on state 3, and 10312 ends on state 5 with a fixed
            // message and changed svrMsgView children, whatever state was passed in.
            4106 -> {
                showState(3)
            }
            10312 -> {
                showState(5)
                setSvrMsgContent("内容不存在")
                svrMsgView.findViewById<View>(R.id.V7)
                    ?.setBackgroundResource(
                        R.drawable.pc
                    )
                svrMsgView.findViewById<View>(R.id.O0)?.visibility = View.GONE
            }
            else -> {
                // Other codes show the exception's message in state 5 only when isApi is true;
                // otherwise state 2 is shown.
                if (error.isApi) {
                    showState(5)
                    setSvrMsgContent(error.message)
                } else {
                    showState(2)
                }
            }
        }
    }
}
