/*
 * Lists lessons in a fast-scroll recycler view and sends each tapped lesson action to a navigation
 * destination. initViews connects an adapter that reports clicks back to this fragment, then
 * builds the repository, factory and view model and observes the lessons LiveData, so each emitted
 * list reaches the adapter through submitList. onLessonClick turns the adapter's Mode into a
 * generated Directions action that carries the lesson id, while the search menu item navigates on
 * its own. Every navigation call finds its controller through the recycler view, so it needs the
 * fragment's view to exist.
 */
package dranevik.english.vocabuilder.ui.lesson

import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.l4digital.fastscroll.FastScrollRecyclerView
import dranevik.english.vocabuilder.AppResources
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.a.Mode
import dranevik.english.vocabuilder.data.b.LessonViewModel
import dranevik.english.vocabuilder.data.b.ViewModelFactory
import dranevik.english.vocabuilder.data.database.b.Lesson
import dranevik.english.vocabuilder.data.database.c.LessonRepository
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.ui.lesson.adapter.LessonAdapter
import dranevik.english.vocabuilder.utils.DatabaseHelper

class LessonFragment : BaseFragment(), LessonAdapter.LessonClickListener{
    override fun initViews() {
        val adapter = LessonAdapter(this)
        requireView().findViewById<FastScrollRecyclerView>(AppResources.ViewIds.rcvLesson).apply {
            (itemAnimator as SimpleItemAnimator).run {
                supportsChangeAnimations = false
            }
            setAdapter(adapter)
            addItemDecoration(DividerItemDecoration(this@LessonFragment.context,RecyclerView.VERTICAL))
        }
        val repository = LessonRepository.getInstance(DatabaseHelper.getLessonDao(requireActivity()))
        val factory = ViewModelFactory(repository)
        // Passing this to ViewModelProviders.of scopes the view model to the fragment, so it
        // survives configuration changes, and the factory supplies it with the repository.
        val viewModel = ViewModelProviders.of(this, factory).get(LessonViewModel::class.java)
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view adds one fresh observer instead of stacking them.
        viewModel.lessons.observe(viewLifecycleOwner, LessonObserver(adapter))
    }

    /**
     * Only the search item is handled here, and the base class result is returned whether or not
     * it matched.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_search -> {
                val action = LessonFragmentDirections.toSearchWord()
                requireView().findViewById<FastScrollRecyclerView>(AppResources.ViewIds.rcvLesson).findNavController().navigate(action)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null list handed to submitList clears the adapter.
     */
    private class LessonObserver (private val adapter: LessonAdapter) : Observer<List<Lesson>>{
        override fun onChanged(t: List<Lesson>?) {
            adapter.submitList(t)
        }
    }

    override fun onLessonClick(lesson: Lesson, style: Mode) {
        when (style){
            Mode.VIEW_LESSON -> {
                val action = LessonFragmentDirections.toListWordFragment(lesson.id)
                requireView().findViewById<FastScrollRecyclerView>(AppResources.ViewIds.rcvLesson).findNavController().navigate(action)
            }
            Mode.CHOOSE_PRONOUNCE -> {
                val action = LessonFragmentDirections.toListenTestOneFragment(lesson.id)
                requireView().findViewById<FastScrollRecyclerView>(AppResources.ViewIds.rcvLesson).findNavController().navigate(action)
            }
            // Both tests share one destination and are told apart by the enum name passed as a
            // string, e.g. VOCABULARY_TEST arrives as "VOCABULARY_TEST".
            Mode.MEANING_TEST,Mode.VOCABULARY_TEST -> {
                val action = LessonFragmentDirections.toRememberTestFragment(lesson.id, style.name)
                requireView().findViewById<FastScrollRecyclerView>(AppResources.ViewIds.rcvLesson).findNavController().navigate(action)
            }
            Mode.LISTEN_AND_CHOOSE -> {
                val action = LessonFragmentDirections.toListenTestTwoFragment(lesson.id)
                requireView().findViewById<FastScrollRecyclerView>(AppResources.ViewIds.rcvLesson).findNavController().navigate(action)
            }
        }
    }

    override fun getMenuResId() = R.menu.menu_lesson

    override fun getLayoutResId() = R.layout.fragment_lesson

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
