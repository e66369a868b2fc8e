/*
 * Supplies the flash card pager with one new WordFragment per word, in list order. Pages that are
 * scrolled away can be destroyed and rebuilt from saved state.
 */
package dranevik.english.vocabuilder.ui.listword.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import dranevik.english.vocabuilder.data.database.b.Word
import dranevik.english.vocabuilder.ui.listword.WordFragment

class WordPagerAdapter(fm: FragmentManager, private val words: List<Word>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        val word = words[position]
        val fragment = WordFragment()
        // Stored in the fragment's arguments, so a rebuilt page still finds its word.
        fragment.word = word
        return fragment
    }

    override fun getCount(): Int {
        return words.size
    }
}
