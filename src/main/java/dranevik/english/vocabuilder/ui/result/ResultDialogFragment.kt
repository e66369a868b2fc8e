package dranevik.english.vocabuilder.ui.result

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.a.AnswerCheck
import dranevik.english.vocabuilder.ui.base.BaseDialogFragment
import dranevik.english.vocabuilder.ui.result.adapter.ResultAdapter
import java.util.Collections

class ResultDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Arguments are set as fields, not a Bundle, so they are lost if the system recreates the
         * fragment.
         */
        fun newInstance(listResult: ArrayList<AnswerCheck>, returnToHome: Boolean, dismissListener: OnResultDismissListener?): ResultDialogFragment {
            val fragment = ResultDialogFragment()
            fragment.listResult = listResult
            fragment.returnToHome = returnToHome
            fragment.dismissListener = dismissListener
            return fragment
        }
    }

    lateinit var listResult: ArrayList<AnswerCheck>
    private var returnToHome: Boolean = false
    private var dismissListener: OnResultDismissListener? = null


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
        // Without an attached activity the list is left unbound.
        if (activity != null) {
            // incorrect answers come first
            if (listResult.size > 1) {
                // A single-item or empty list needs no sort; the list is sorted in place, so the
                // caller's list is reordered.
                Collections.sort(listResult, ResultComparator)
            }
            val adapter = ResultAdapter(listResult, returnToHome)
            with(findCachedView(R.id.rcvResultPractice) as RecyclerView) {
                setAdapter(adapter)
            }

        }
    }

    /**
     * The listener fires only when returnToHome is set; the superclass onDismiss is not called.
     */
    final override fun onDismiss(dialog: DialogInterface?) {
        if (returnToHome && (dismissListener != null)) {
            dismissListener!!.onResultDismissed()
        }
    }
}
