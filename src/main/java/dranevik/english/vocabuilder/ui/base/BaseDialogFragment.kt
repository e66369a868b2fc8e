/*
 * Base for dialog fragments: every subclass gets the same inflated layout, configures it in
 * setupViews once the view exists, and finds its views through an id cache that lives as long as
 * the current view hierarchy.
 */
package dranevik.english.vocabuilder.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dranevik.english.vocabuilder.R

abstract class BaseDialogFragment : DialogFragment() {
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Final, so every subclass shows this one layout.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_fragment_result_test, container, false)
    }

    abstract fun setupViews()

    private val viewCache: HashMap<Int, View?> = HashMap<Int, View?>()

    /**
     * Returns the cached view or looks it up in the root view and stores it; returns null before a
     * view exists, and a failed lookup is retried on the next call.
     */
    open fun findCachedView(id: Int): View? {
        var view: View? = viewCache.get(id)
        if (view == null) {
            view = getView()
            if (view == null) return null
            view = view.findViewById(id)
            viewCache.put(id, view)
        }
        return view
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Clearing drops views of the destroyed hierarchy, so a recreated view never gets stale
     * references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
