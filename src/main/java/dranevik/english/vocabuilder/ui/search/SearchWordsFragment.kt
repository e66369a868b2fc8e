/*
 * Shows every stored word in a fast-scrolling list, sorted without regard to case, and narrows the
 * list to the words containing the search text as it is typed. initViews loads the words once and
 * hands them to the adapter. onQueryTextChange always filters that full list and passes the result
 * to the adapter's removeAbsent, addMissing and reorder calls. A tap on a row opens one reused
 * dialog showing the word, its meaning and its example, and a button in the dialog speaks the
 * word.
 */
package dranevik.english.vocabuilder.ui.search

import android.app.SearchManager
import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import com.l4digital.fastscroll.FastScrollRecyclerView
import java.util.Comparator
import java.util.Locale
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.database.AppDatabase
import dranevik.english.vocabuilder.data.database.b.Word
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.ui.search.adapter.WordAdapter
import dranevik.english.vocabuilder.utils.Utils
import dranevik.english.vocabuilder.utils.tts.TtsManager

/**
 * Search Words Fragment
 */
class SearchWordsFragment : BaseFragment(),
    SearchView.OnCloseListener,
    SearchView.OnQueryTextListener,
    WordAdapter.OnWordClickListener {

    private lateinit var dictionaryAdapter: WordAdapter
    /**
     * Full sorted list, loaded once; filtering always starts from it rather than from the rows on
     * screen, so widening a query brings back words that an earlier query removed.
     */
    private var vocabularyList: List<Word>? = null
    /**
     * Built on the first word click and reused after that; the four view fields below are assigned
     * only at that moment, so they must not be read before a click.
     */
    private var wordDialog: AlertDialog? = null
    private lateinit var tvVocabulary: TextView
    private lateinit var tvMeaning: TextView
    private lateinit var tvExample: TextView
    private lateinit var btnSpeakVocabulary: AppCompatImageButton

    override fun getMenuResId() = R.menu.menu_search

    override fun getLayoutResId() = R.layout.fragment_search_word

    override fun initViews() {
        // Filtering keeps this order, so the list stays alphabetical at every step.
        vocabularyList = AppDatabase.getDatabase(requireContext()).wordDao().getAllWords()
            .sortedWith(WordComparator)

        // The adapter copies this list, so its removals while filtering leave vocabularyList
        // whole.
        dictionaryAdapter = WordAdapter(vocabularyList!!, this)

        requireView().findViewById<FastScrollRecyclerView>(
            R.id.rcvSearchWord
        )
            .addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        requireView().findViewById<FastScrollRecyclerView>(
            R.id.rcvSearchWord
        ).adapter = dictionaryAdapter
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        val searchItem = menu?.findItem(R.id.action_search)
        val searchView = searchItem?.actionView as SearchView
        val searchManager =
            requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Configure search view
        searchView.setIconifiedByDefault(true)
        searchView.isFocusable = true
        // Expands the search field at once, even though it is iconified by default, so the user
        // can type straight away.
        searchView.isIconified = false
        searchView.requestFocusFromTouch()

        // Set the searchable configuration
        searchView.setSearchableInfo(
            searchManager.getSearchableInfo(requireActivity().componentName)
        )

        // Listen for query changes and for closing the search view
        searchView.setOnQueryTextListener(this)
        searchView.setOnCloseListener(this)
    }

    override fun onPause() {
        // Hides the soft keyboard before the screen goes to the background, so it does not stay
        // open over other screens.
        Utils.hideKeyboard(requireActivity())
        super.onPause()
    }

    // Returning false lets the SearchView do its default: the list is filtered as the text
    // changes, and closing clears the text, which shows every word again.
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onClose(): Boolean {
        return false
    }

    override fun onQueryTextChange(s: String?): Boolean {
        // With no text, the list is left as it is.
        if (s == null) return true
        // The query and each word are lowercased with the same locale, so "Ab" matches "table"; an
        // empty query matches every word.
        val query = s.lowercase(Locale.getDefault())
        val filteredModelList = mutableListOf<Word>()

        vocabularyList?.let { list ->
            for (i in list.indices) {
                val item = list[i]
                val text = item.word.lowercase(Locale.getDefault())
                if (text.contains(query)) {
                    filteredModelList.add(item)
                }
            }

            // The order matters: unwanted rows go first, then missing words are inserted at their
            // filtered index, then reorder corrects the positions, and each step notifies its own
            // changes so the rows animate.
            dictionaryAdapter.removeAbsent(filteredModelList)
            dictionaryAdapter.addMissing(filteredModelList)
            dictionaryAdapter.reorder(filteredModelList)
        }

        // Returns to the top so the first match is visible after the list changes.
        requireView().findViewById<FastScrollRecyclerView>(
            R.id.rcvSearchWord
        ).scrollToPosition(0)
        return true
    }

    override fun onWordClick(word: Word) {
        if (wordDialog == null) {
            val builder = AlertDialog.Builder(requireContext())
            val dialogView = View.inflate(requireContext(), R.layout.dialog_detail_word, null)
            builder.setView(dialogView)

            tvVocabulary = dialogView.findViewById(R.id.tvVocabulary)
            tvMeaning = dialogView.findViewById(R.id.tvMeaning)
            tvExample = dialogView.findViewById(R.id.tvExample)
            btnSpeakVocabulary = dialogView.findViewById(R.id.btnSpeakVocabulary)

            wordDialog = builder.create()
            wordDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // The texts are set on every click, so the reused dialog always shows the word that was
        // tapped.
        tvVocabulary.text = Utils.fromHtml(word.word)
        tvMeaning.text = Utils.fromHtml("<b>Meaning</b> : " + word.meaning)
        tvExample.text = Utils.fromHtml("<b>Example</b> : " + word.example)

        // The listener is replaced on each click, so the speak button reads the current word and
        // not an earlier one.
        btnSpeakVocabulary.setOnClickListener(WordClickListener(word))

        wordDialog?.show()
    }

    private inner class WordClickListener(private val word: Word) : View.OnClickListener {
        override fun onClick(view: View) {
            TtsManager.speak(requireContext(), word.word)
        }
    }

    /**
     * Ignores case so that "apple" sorts before "Banana", although a plain comparison puts
     * uppercase 'B' before 'a'.
     */
    private object WordComparator : Comparator<Word> {
        override fun compare(o1: Word, o2: Word): Int {
            return o1.word.compareTo(o2.word, ignoreCase = true)
        }
    }
}
