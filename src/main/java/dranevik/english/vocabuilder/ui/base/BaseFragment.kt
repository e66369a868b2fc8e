/*
 * Base for screen fragments: subclasses supply a layout id, an optional menu id and initViews,
 * which runs after the view is created. Rx subscriptions passed to addDisposable are disposed
 * together in onDestroy, while the view-id cache is cleared earlier, in onDestroyView. The toolbar
 * and back helpers require the host activity to be MainActivity. Snackbars are shown on the
 * activity's content view.
 */
package dranevik.english.vocabuilder.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.ui.MainActivity

abstract class BaseFragment : Fragment() {

    /**
     * Created lazily on the first add, so it stays null for fragments that never subscribe;
     * onDestroy checks for that.
     */
    private var disposables: CompositeDisposable? = null
    fun addDisposable(d: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables!!.add(d)
    }

    /**
     * Final, so no subclass can skip disposing; disposal runs before the superclass teardown.
     */
    final override fun onDestroy() {
        if (disposables != null)
            disposables!!.dispose()
        super.onDestroy()
    }

    abstract fun getLayoutResId(): Int

    /**
     * Zero means no menu; onCreateView and onCreateOptionsMenu both test for it.
     */
    protected open fun getMenuResId(): Int {
        return 0
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * The options menu is requested only when a menu id is given, so fragments without one never
     * receive onCreateOptionsMenu.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (getMenuResId() != 0)
            setHasOptionsMenu(true)
        return inflater.inflate(getLayoutResId(), container, false)
    }

    abstract fun initViews()

    fun setToolbarTitle(title: String) {
        // The fragment must be attached to a MainActivity whose cached toolbar view is a Toolbar;
        // otherwise a cast here throws.
        val toolbar = (getActivity() as MainActivity).findCachedView(R.id.toolbar) as Toolbar
        toolbar.title = title
    }

    /**
     * Sends a back press to the host activity.
     */
    fun navigateBack() {
        val activity = getActivity() as MainActivity
        activity.onBackPressed()
    }

    final override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        if (getMenuResId() != 0 && inflater != null)
            inflater.inflate(getMenuResId(), menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    interface ActionListener {
        fun onAction()
    }

    /**
     * Shows nothing when the fragment has no activity or no content view; the action is added only
     * when a listener is given.
     */
    fun showSnackbar(message: String, duration: Int, actionText: String?, listener: ActionListener?) {
        val activity = getActivity()
        val contentView = if (activity != null) activity.findViewById<View>(android.R.id.content) else null
        if (contentView != null) {
            val snackbar = Snackbar.make(contentView, message, duration)
            if (listener != null)
                snackbar.setAction(actionText, SnackbarClickListener(snackbar, message, duration, listener, actionText))
            snackbar.show()
        }
    }

    interface OnViewClickListener {
        fun onViewClick(view: View)
    }

    private val viewCache: HashMap<Int, View?> = HashMap<Int, View?>()

    /**
     * Same lookup as the dialog base: a null root view returns null and a missed id is looked up
     * again next time.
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

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    companion object {
        /**
         * Short snackbar with no action.
         */
        fun showMessage(fragment: BaseFragment, message: String) {
            fragment.showSnackbar(message, Snackbar.LENGTH_SHORT, null, null)
        }

        /**
         * Each view gets its own listener that passes the clicked view on; with a null listener
         * the clicks do nothing.
         */
        fun setOnClickListeners(listOfView: List<View>, listener: OnViewClickListener?) {
            for (view: View in listOfView) {
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        listener?.onViewClick(v)
                    }
                })
            }
        }
    }
}
