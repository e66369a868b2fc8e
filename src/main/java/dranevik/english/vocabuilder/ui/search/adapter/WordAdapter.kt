/*
 * Adapter that shows words with their meanings and gives the fast scroller each row's first
 * character as its label. It keeps its own copy of the words. The three update methods turn that
 * copy into a target list step by step and report each insert, removal or move, so RecyclerView
 * can animate the rows.
 */
package dranevik.english.vocabuilder.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.l4digital.fastscroll.FastScroller
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.database.b.Word

class WordAdapter(
    vocabularyList: List<Word>,
    private val listener: OnWordClickListener
) : RecyclerView.Adapter<WordAdapter.WordViewHolder>(), FastScroller.SectionIndexer {

    /**
     * Every change to this list is followed by a notify call at the same index, so the list and
     * the rows on screen stay in step.
     */
    private val items: MutableList<Word>

    init {
        this.items = ArrayList(vocabularyList)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): WordViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val itemView = inflater.inflate(R.layout.item_dictionary, viewGroup, false)
        return WordViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val word = items[position]
        val tvWord = holder.itemView.findViewById<AppCompatTextView>(R.id.tvWord)
        tvWord.text = word.word
        val tvDescription = holder.itemView.findViewById<AppCompatTextView>(R.id.tvDescription)
        tvDescription.text = word.meaning
    }

    override fun getSectionText(position: Int): CharSequence {
        // The label is the word's first character, with its case unchanged, so "apple" shows "a".
        return items[position].word[0].toString()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun removeAbsent(vocabularyList: List<Word>) {
        // Walks backward so that removing at i does not shift the indexes still to be visited;
        // items [a,b,c] with target [c] keeps c, then removes b, then a.
        var i = items.size - 1
        while (i >= 0) {
            val name = items[i]

            if (!vocabularyList.contains(name)) {
                items.removeAt(i)
                notifyItemRemoved(i)
            }
            i--
        }
    }

    /**
     * Inserts each missing word at its target index, going forward; items [c] with target [a,c,d]
     * becomes [a,c], then [a,c,d].
     */
    fun addMissing(vocabularyList: List<Word>) {
        val size = vocabularyList.size
        var i = 0
        while (i < size) {
            val name = vocabularyList[i]

            if (!items.contains(name)) {
                items.add(i, name)
                notifyItemInserted(i)
            }
            i++
        }
    }

    fun reorder(vocabularyList: List<Word>) {
        // Places each target word at its index, from the last one down; items [b,a] with target
        // [a,b] moves b from 0 to 1, giving [a,b].
        var toPosition = vocabularyList.size - 1
        while (toPosition >= 0) {
            val name = vocabularyList[toPosition]
            val fromPosition = items.indexOf(name)
            // A word not found (-1) or already in place is skipped.
            if (fromPosition >= 0 && fromPosition != toPosition) {
                val removedName = items.removeAt(fromPosition)
                items.add(toPosition, removedName)
                notifyItemMoved(fromPosition, toPosition)
            }
            toPosition--
        }
    }

    inner class WordViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        init {
            // The click reads the item at the holder's current position, so it follows moves made
            // by filtering; a row that filtering is taking away has none and ignores the tap.
            v.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) listener.onWordClick(items[adapterPosition]) }
        }
    }

    /**
     * Implemented by the fragment, which opens the detail dialog.
     */
    interface OnWordClickListener {
        fun onWordClick(word: Word)
    }
}
