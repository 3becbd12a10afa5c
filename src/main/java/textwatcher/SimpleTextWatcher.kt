package textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that only reacts after a change: subclasses override afterTextChanged, or the
 * given listener hears the new text.
 */
open class SimpleTextWatcher(private val listener: ((Editable?) -> Unit)? = null) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        listener?.invoke(s)
    }
}
