/*
 * Shows a finished test as a list: row 0 is a header with a verdict, a score bar and a native ad
 * slot, and each later row shows the AnswerCheck at index position minus one. The header is filled
 * once when its holder is created, while answer rows are filled in onBindViewHolder. Each position
 * is its own view type, so a holder is only ever bound to its own position and the colours and
 * visibility set on a row stay with that row.
 */
package dranevik.english.vocabuilder.ui.result.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.a.AnswerCheck
import dranevik.english.vocabuilder.utils.AdsHelper

class ResultAdapter(private val resultTestList: ArrayList<AnswerCheck>, private val showAds: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Counted once at construction, so later changes to the list reach neither the header nor the
     * right-answers header position.
     */
    private val correctCount = resultTestList.count { it.correctAnswer == it.answer }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = viewGroup.context
        return if (viewType == 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_result_header, viewGroup, false)
            val adsLayout = view.findViewById<FrameLayout>(R.id.resultAdsContainer)
            // Only the headerResult visibility depends on showAds; both branches load native ads
            // whenever the container has no children yet.
            if (showAds) {
                if (adsLayout.childCount == 0) AdsHelper.loadNativeAds(context, adsLayout, R.string.adsFb_ResultTestFragmentTop, R.string.adsGg_ResultTestFragmentTop)
                val header = view.findViewById<ConstraintLayout>(R.id.headerResult)
                header.visibility = View.VISIBLE
            } else {
                if (adsLayout.childCount == 0) AdsHelper.loadNativeAds(context, adsLayout, R.string.adsFb_ResultTestFragmentTop, R.string.adsGg_ResultTestFragmentTop)
            }
            // The pass mark is 70% with integer division: 10 questions need 7, and 9 need 63 / 10
            // = 6. A full score shows perfect instead of passed; an empty list counts as perfect
            // because 0 >= 0 and 0 == 0.
            if (correctCount >= 7 * resultTestList.size / 10) {
                if (correctCount == resultTestList.size) view.findViewById<TextView>(R.id.txtResult).text = context.getString(R.string.perfect)
                else view.findViewById<TextView>(R.id.txtResult).text = context.getString(R.string.passed)
            } else view.findViewById<TextView>(R.id.txtResult).text = context.getString(R.string.failed)

            view.findViewById<TextView>(R.id.txtProgress).text = context.getString(R.string.txt_progress, correctCount, resultTestList.size)
            view.findViewById<ProgressBar>(R.id.resultProgress).progress = correctCount
            view.findViewById<ProgressBar>(R.id.resultProgress).max = resultTestList.size
            ResultViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_result, viewGroup, false)
            ResultViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as ResultViewHolder
        val itemView = itemViewHolder.itemView
        val context = itemView.context
        // Position 0 is the header, which has nothing to bind.
        if (position > 0) {
            val item = resultTestList[position - 1]
            // Rows whose correctAnswer is empty are hidden and skip all further binding; the !!
            // throws if it is null.
            if (item.correctAnswer!!.isEmpty()) {
                itemView.visibility = View.GONE
                return
            }
            // Each literal backslash-n followed by a space in the question becomes the platform
            // line separator.
            itemView.findViewById<TextView>(R.id.txtQuestion).text = item.question!!.replace("\\n ", System.getProperty("line.separator")!!)
            itemView.findViewById<TextView>(R.id.txtUserAns).text = context.getString(R.string.your_choose, item.correctAnswer)
            itemView.findViewById<TextView>(R.id.txtCorrectAns).text = context.getString(R.string.correct_ans, item.answer)
            // The bottom ad loads only on the last row, and only when the list has at least 8
            // entries.
            if (position == resultTestList.size && position >= 8) {
                val layout = itemView.findViewById<FrameLayout>(R.id.resultAdsContainerBottom)
                AdsHelper.loadBottomNativeAds(context, layout)
            }
            // Mismatches are coloured red; the wrong-answers header goes only on row 1, so it
            // relies on wrong answers coming first in the list.
            if (item.answer != item.correctAnswer) {
                itemView.findViewById<TextView>(R.id.txtUserAns).setTextColor(ContextCompat.getColor(context, R.color.red500))
                if (position == 1) {
                    itemView.findViewById<TextView>(R.id.txtHeader).text = context.getString(R.string.wrong_ans)
                    itemView.findViewById<TextView>(R.id.txtHeader).visibility = View.VISIBLE
                }
            } else {
                // With 10 items and 7 correct, the right-answers header lands on row 10 - 7 + 1 =
                // 4, the first row after the 3 wrong ones.
                itemView.findViewById<TextView>(R.id.txtCorrectAns).visibility = View.GONE
                // header row above the right answers
                if (position == resultTestList.size - correctCount + 1) {
                    itemView.findViewById<TextView>(R.id.txtHeader).text = context.getString(R.string.right_ans)
                    itemView.findViewById<TextView>(R.id.txtHeader).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun getItemCount() = resultTestList.size + 1 // plus the header row; a row with an empty choice is bound hidden
    /**
     * Because types are unique per position, onCreateViewHolder sees type 0 only for the header.
     */
    override fun getItemViewType(position: Int) = position

    inner class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
