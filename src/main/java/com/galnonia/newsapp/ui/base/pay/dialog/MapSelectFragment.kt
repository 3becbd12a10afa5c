/*
 * Shows a bottom-sheet dialog that offers to open a place in one of three map apps, plus a cancel
 * button. newInstance stores a LocationBody in the arguments, and onViewCreated reads it back.
 * onViewCreated also hides the buttons for apps that are not installed and wires each remaining
 * button to MapNavigator followed by dismiss. onStart sets the sheet container to wrap its content
 * and then posts setupBottomSheet. That method takes the BottomSheetBehavior from the container's
 * layout params, turns dragging off, sets the peek height to the screen height, and installs a
 * callback that snaps drags back to collapsed and dismisses on hide.
 */
package com.galnonia.newsapp.ui.base.pay.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import cn.bratetia.android.logger.Logger
import com.galnonia.newsapp.body.LocationBody
import com.galnonia.newsapp.databinding.FragmentMapSelectBinding
import com.galnonia.newsapp.util.MapNavigator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import display.DisplayUtils

class MapSelectFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentMapSelectBinding

    /**
     * Set only in setupBottomSheet, and stays null if the container has no behavior. The callback
     * is registered on that same behavior, so it can only fire once this field is non-null, which
     * is what the !! in the callback relies on.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // Dragging is already turned off in setupBottomSheet, and forcing the
                    // collapsed state here keeps the sheet in place if a drag starts anyway.
                    bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }

                BottomSheetBehavior.STATE_HIDDEN -> dismiss()
            }
            Logger.d("BottomSheetBehavior.STATE_DRAGGING：1")
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            Logger.d("slideOffset：$slideOffset")
        }
    }

    private fun setupBottomSheet(contentView: View) {
        // Both casts throw unless the content view already sits in a sheet container whose layout
        // params are CoordinatorLayout ones, which is why onStart defers this call with post.
        val parentView = contentView.parent as View
        val params = parentView.layoutParams as CoordinatorLayout.LayoutParams
        @Suppress("UNCHECKED_CAST")
        val behavior = params.behavior as BottomSheetBehavior<View>?
        bottomSheetBehavior = behavior
        behavior?.apply {
            setBottomSheetCallback(bottomSheetCallback)
            //设置是否可以拖动
            isDraggable = false
            //最小展开高度
            peekHeight = DisplayUtils.getScreenHeight(requireContext())
        }
        // Clears the container's own background, so only the inflated layout's own drawing shows.
        parentView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMapSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Null when the fragment was not created through newInstance. The three map buttons then
        // do nothing, not even dismiss, while cancel still closes the sheet.
        val body = bundle?.getParcelable<LocationBody>("key_cont_data")

        // 检查是否安装了百度地图应用如果没有安装则将按钮隐藏
        if (!MapNavigator.isBaiduMapInstalled()) {
            binding.tvBaidu.visibility = View.GONE
        }

        // 检查是否安装了高德地图应用如果没有安装则将按钮隐藏
        if (!MapNavigator.isAmapInstalled()) {
            binding.tvGaode.visibility = View.GONE
        }

        // 检查是否安装了腾讯地图应用如果没有安装则将按钮隐藏
        if (!MapNavigator.isTencentMapInstalled()) {
            binding.tvTengxun.visibility = View.GONE
        }

        binding.tvBaidu.setOnClickListener {
            if (body !== null) {
                // Only this app gets coordinates, in the form "lat,lng": latitude 31.2 and
                // longitude 121.5 give "31.2,121.5". The other two apps get just the name, which
                // becomes an empty string when locationName is null.
                MapNavigator.openBaiduMap(
                    requireContext(),
                    body.locationName.orEmpty(),
                    "${body.latitude},${body.longitude}"
                )
                dismiss()
            }
        }

        binding.tvGaode.setOnClickListener {
            if (body !== null) {
                MapNavigator.openAmap(
                    requireContext(),
                    body.locationName.orEmpty(),
                )
                dismiss()
            }
        }

        binding.tvTengxun.setOnClickListener {
            if (body !== null) {
                MapNavigator.openTencentMap(
                    requireContext(),
                    body.locationName.orEmpty(),
                )
                dismiss()
            }
        }

        binding.mShareBtnCancel.setOnClickListener {
            dismiss()
        }

    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The !! throws if the dialog has no view with the Material bottom-sheet id. Setting
            // WRAP_CONTENT sizes the sheet to the inflated layout.
            it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!.layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // view!! holds here because onCreateView always returns binding.root.
        val contentView = view!!
        contentView.post {
            setupBottomSheet(contentView)
        }
    }


    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "Map")
    }

    companion object {

        /**
         * The key must match the one onViewCreated reads, or the buttons get a null body.
         */
        fun newInstance(locationBody: LocationBody): MapSelectFragment {
            val args = Bundle().apply {
                putParcelable("key_cont_data", locationBody)
            }
            val fragment = MapSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
