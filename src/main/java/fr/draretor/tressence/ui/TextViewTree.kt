/*
 * Sends Timber log lines into a TextView, posting each write to the main looper so logging may
 * happen on any thread. The view is held weakly and set through setTextView; if no view is present
 * when a post runs, that line is dropped. With append the formatted line is added to the existing
 * text; otherwise it replaces it.
 */
package fr.draretor.tressence.ui

import android.os.Handler
import android.os.Looper
import android.widget.TextView

import fr.draretor.tressence.base.FormatterPriorityTree
import fr.draretor.tressence.common.filters.Filter
import fr.draretor.tressence.common.filters.NoFilter
import fr.draretor.tressence.common.formatter.Formatter
import fr.draretor.tressence.common.formatter.NoTagFormatter

import java.lang.ref.WeakReference

class TextViewTree @JvmOverloads constructor(
    priority: Int,
    filter: Filter = NoFilter.INSTANCE,
    formatter: Formatter = NoTagFormatter.INSTANCE,
    private val append: Boolean = true
) : FormatterPriorityTree(priority, filter, formatter) {

    private val handler = UiHandler()

    /**
     * Weak so this tree does not keep a discarded view alive; it starts empty.
     */
    private var textViewWeakReference: WeakReference<TextView?> = WeakReference<TextView?>(null)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {

        if (skipLog(priority, tag, message, t)) return

        // The text view may only be changed on the main thread
        handler.post {
            if (append) {
                val view = textViewWeakReference.get()
                if (view != null) {
                    // The formatted line is joined directly onto the current text, and no
                    // separator is added here.
                    view.text = (textViewWeakReference.get()?.text?.toString() ?: "") + format(priority, tag, message)
                }
            } else {
                textViewWeakReference.get()?.text = format(priority, tag, message)
            }

        }
    }

    /**
     * Passing null detaches the view, so lines already posted then find no view and are dropped.
     */
    fun setTextView(textView: TextView?) {
        textViewWeakReference = WeakReference<TextView?>(textView)
    }

    class UiHandler : Handler(Looper.getMainLooper())

}
