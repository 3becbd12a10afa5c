/*
 * Lets the user pick a reason for reporting an item and submits it through ReportReasonPresenter.
 * onCreate creates the presenter and reads the item id and object type from the arguments, and
 * bindViews finds the views. setupSwipeBack parses four fixed reasons from a JSON string, shows
 * them in the list, registers with EventBus and preselects reason "1". A SelectEvent, whether from
 * the bus or that direct call, stores the chosen value and enables the submit button.
 * onReportSuccess closes the host activity, and onDestroyView unsubscribes the presenter and
 * unregisters from EventBus.
 */
package com.galnonia.newsapp.ui.base.report

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bratetia.android.toast.ToastUtil
import cn.bratetia.android.widget.recyclerview.decoration.LinearDecoration
import cn.bratetia.gson.GsonUtils
import com.galnonia.newsapp.R
import com.galnonia.newsapp.base.BaseFragment
import com.galnonia.newsapp.bean.CommentComplaintType
import com.galnonia.newsapp.event.SelectEvent
import com.galnonia.newsapp.lib.click.ClickThrottle
import com.galnonia.newsapp.ui.base.report.adapter.ReportReasonAdapter
import display.DisplayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReportReasonFragment : BaseFragment(), ReportContract.ReportView {
    var titleView: TextView? = null

    var recyclerView: RecyclerView? = null

    var submitButton: TextView? = null

    var container: FrameLayout? = null

    private var presenter: ReportContract.ReportPresenter? = null
    private var complaintTypes: ArrayList<CommentComplaintType>? = null
    private var commentId: String? = null
    private var selectedReason: String? = null
    private var closeButton: View? = null
    /**
     * The "0" default is replaced in onCreate by the argument, which is null when key_object_type
     * is absent.
     */
    private var objectType: String? = "0"
    override fun getLayoutId(): Int = R.layout.R1

    /**
     * The view fields are nullable, but setupSwipeBack and the click handlers use them with !!, so
     * this must run first.
     */
    override fun bindViews(bindSource: View) {
        super.bindViews(bindSource)

        titleView = bindSource.findViewById(R.id.oh)
        recyclerView = bindSource.findViewById(R.id.qe)
        submitButton = bindSource.findViewById(R.id.q2)
        container = bindSource.findViewById(R.id.rh)
        closeButton = bindSource.findViewById(R.id.Z)
        submitButton!!.setOnClickListener { view: View -> submitReport(view) }
        closeButton!!.setOnClickListener { view: View -> goBack(view) }
    }

    override fun initImmersionBar() {
        immersionBar.titleBar(container).statusBarDarkFont(true).init()
    }

    override fun setupSwipeBack(bundle: Bundle?) {
        super.setupSwipeBack(bundle)
        titleView!!.setText(R.string.U6)

        // Fixed report reasons
        complaintTypes = ArrayList<CommentComplaintType>()
        // If parsing yields null, complaintTypes stays empty and the list shows no reasons.
        val list: List<CommentComplaintType>? =
            GsonUtils.fromJsonList(
                COMPLAINT_FIXED_TYPES,
                CommentComplaintType::class.java,
            )
        if (list != null) {
            (complaintTypes as ArrayList<CommentComplaintType>).addAll(list)
        }

        val adapter =
            ReportReasonAdapter(
                context,
                complaintTypes,
                0,
            )

        recyclerView!!.let { recyclerView ->
            recyclerView.addItemDecoration(
                LinearDecoration(
                    DisplayUtils.dp2px(
                        0.5f,
                        requireContext(),
                    ).toFloat(),
                ),
            )
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The button starts dimmed and disabled, but the default selection below enables it
            // straight away.
            submitButton!!.setAlpha(0.4f)
            submitButton!!.setEnabled(false)
            recyclerView.adapter = adapter
            //设置分割线
            val spacingInPixels = DisplayUtils.dp2px(15f, requireContext())
            recyclerView.addItemDecoration(
                LinearDecoration(
                    1f,
                    getColorValue(R.color.v0),
                    true,
                    spacingInPixels,
                    spacingInPixels,
                ),
            )
        }
        // EventBus throws if this object is registered twice, so this must be matched by the
        // unregister call in onDestroyView.
        EventBus.getDefault().register(this)

        // 初始化默认选中状态
        selectCommitEvent(SelectEvent(true, "1"))
    }

    override fun onReportSuccess() {
        ToastUtil.showToast(R.string.V6)
        if (activity != null) {
            activity!!.finish()
        }
    }

    /**
     * presenter was set in onCreate, which always precedes onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter!!.unSubscribe()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = ReportReasonPresenter(this)

        commentId = arguments?.getString("key_comment_id")

        objectType = arguments?.getString("key_object_type")
    }

    /**
     * Taps that ClickThrottle reports as fast for this view id are ignored.
     */
    fun goBack(view: View) {
        if (!ClickThrottle.isFastClick(view.id)) {
            if (activity != null) {
                activity!!.onBackPressed()
            }
        }
    }

    fun submitReport(view: View) {
        if (ClickThrottle.isFastClick(view.id)) {
            return
        }
        // selectedReason is "1" unless a later event changed it; commentId is null if the
        // key_comment_id argument was missing.
        presenter!!.commitReport(commentId, selectedReason, objectType)
    }

    /**
     * An event with ifSelect false only changes selectedReason; nothing here disables the button
     * again once it is enabled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectCommitEvent(event: SelectEvent) {
        selectedReason = event.type
        if (event.ifSelect) {
            submitButton!!.setAlpha(1f)
            submitButton!!.setEnabled(true)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(intent: Intent): ReportReasonFragment {
            val extras = intent.extras
            val fragment: ReportReasonFragment = ReportReasonFragment()
            val bundle: Bundle = Bundle(extras)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Four reasons with values "1" to "4"; the default selection "1" is the first entry.
         */
        private const val COMPLAINT_FIXED_TYPES: String =
            "[\n" +
                "  {\n" +
                "    \"name\": \"色情低俗\",\n" +
                "    \"value\": \"1\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"营销广告\",\n" +
                "    \"value\": \"2\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"攻击谩骂\",\n" +
                "    \"value\": \"3\"\n" +
                "  },\n" +
                "  {\n" +
                "    \"name\": \"有害违法\",\n" +
                "    \"value\": \"4\"\n" +
                "  }\n" +
                "]"
    }
}
