/*
 * Dialog that lists answer results, incorrect ones first, with a close button labelled Home when
 * returnToHome is set. The list and flag are stored in the arguments bundle and the listener as
 * the target fragment, all through property accessors. Closing notifies that listener only in the
 * return-to-home case.
 */
package dranevik.english.vocabuilder.ui.result

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.a.AnswerCheck
import dranevik.english.vocabuilder.ui.base.BaseDialogFragment
import dranevik.english.vocabuilder.ui.result.adapter.ResultAdapter
import java.util.Collections

class ResultDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * The list and returnToHome go in the arguments and the listener fragment is the target, so
         * all three outlive a recreation of the fragment.
         */
        fun newInstance(listResult: ArrayList<AnswerCheck>, returnToHome: Boolean, dismissListener: OnResultDismissListener?): ResultDialogFragment {
            val fragment = ResultDialogFragment()
            // Must come before the assignments below, because each setter writes into arguments
            // and the non-null assertion throws on a missing bundle.
            fragment.arguments = Bundle()
            fragment.listResult = listResult
            fragment.returnToHome = returnToHome
            fragment.dismissListener = dismissListener
            return fragment
        }
    }

    var listResult: ArrayList<AnswerCheck>
        get() = arguments!!.getSerializable("listResult") as ArrayList<AnswerCheck>
        set(value) = arguments!!.putSerializable("listResult", value)
    private var returnToHome: Boolean
        get() = arguments!!.getBoolean("returnToHome")
        set(value) = arguments!!.putBoolean("returnToHome", value)
    /**
     * The setter casts the listener to Fragment, so any non-null listener must be a Fragment; the
     * getter yields null when no target is set.
     */
    private var dismissListener: OnResultDismissListener?
        get() = targetFragment as OnResultDismissListener?
        set(value) = setTargetFragment(value as Fragment?, 0)


    public interface OnResultDismissListener {
        public fun onResultDismissed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        if (returnToHome) {
            (findCachedView(R.id.btnClose) as Button).text = getString(R.string.txt_home)
        }
        (findCachedView(R.id.btnClose) as Button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                this@ResultDialogFragment.dismiss()
            }
        })
        val activity = getActivity()
        // When detached, the RecyclerView gets no adapter.
        if (activity != null) {
            // incorrect answers come first
            if (listResult.size > 1) {
                // Sorts the list returned by the arguments getter in place, so the adapter below
                // receives the reordered list.
                Collections.sort(listResult, ResultComparator)
            }
            val adapter = ResultAdapter(listResult, returnToHome)
            with(findCachedView(R.id.rcvResultPractice) as RecyclerView) {
                setAdapter(adapter)
            }

        }
    }

    /**
     * The listener fires only when returnToHome is set; the superclass onDismiss removes the
     * fragment, also when the back key or a touch outside closes the dialog.
     */
    final override fun onDismiss(dialog: DialogInterface?) {
        // Throws if dialog is null; the listener is read from the target only after the superclass
        // has run.
        super.onDismiss(dialog!!)
        if (returnToHome && (dismissListener != null)) {
            dismissListener!!.onResultDismissed()
        }
    }
}
