/*
 * Creates a lazily loaded fragment from one ActNodeDetailBody argument. newInstance stores the
 * argument under "key_cont_data", and afterViewCreated reads it back from arguments. The two
 * overrides give the LazyXCompatFragment base its binding class and layout resource.
 */
package com.galnonia.newsapp.ui.post.act.content

import android.os.Bundle
import android.view.View
import cn.bratetia.android.fragment.LazyXCompatFragment
import com.galnonia.newsapp.R
import com.galnonia.newsapp.body.ActNodeDetailBody
import com.galnonia.newsapp.databinding.FragmentActLinkBinding

class ActLinkFragment : LazyXCompatFragment<FragmentActLinkBinding>() {

    companion object {
        /**
         * Putting the body in the arguments Bundle rather than a field lets it survive when
         * Android re-creates the fragment.
         */
        fun newInstance(nodeBody: ActNodeDetailBody): ActLinkFragment {
            val args = Bundle()
            args.putParcelable("key_cont_data", nodeBody)
            val fragment = ActLinkFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.getParcelable<ActNodeDetailBody>("key_cont_data")
    }

    override fun getGenericClass(): Class<FragmentActLinkBinding> {
        return FragmentActLinkBinding::class.java
    }

    override fun getLayoutResId(): Int {
        return R.layout.N0
    }
}
