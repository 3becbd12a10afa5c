package loading

import androidx.fragment.app.FragmentManager
import com.galnonia.newsapp.ui.dialog.loading.LoadingFragment

/** Shows at most one loading dialog in a fragment manager, and takes it down again. */
class LoadingDialogHelper {
    fun showLoading(fragmentManager: FragmentManager) {
        if (LoadingFragment.findFragment(fragmentManager) == null) {
            LoadingFragment.show(fragmentManager, LoadingFragment.newInstance(false))
        }
    }

    fun dismissLoading(fragmentManager: FragmentManager) {
        LoadingFragment.findFragment(fragmentManager)?.let { LoadingFragment.dismissLoading(it) }
    }
}
