/*
 * Shows one lesson's words as swipeable flash cards, with a seek bar kept in step with the pager.
 * initViews registers this fragment as a listener on both views. It then reads the lesson number
 * from the navigation arguments, loads that lesson's words from the DAO and hands them to
 * WordPagerAdapter. Moving the seek bar changes the page, and selecting a page moves the seek bar.
 */
package dranevik.english.vocabuilder.ui.listword

import androidx.viewpager.widget.ViewPager
import com.xw.repo.BubbleSeekBar
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.ui.listword.adapter.WordPagerAdapter
import dranevik.english.vocabuilder.utils.DatabaseHelper

class ListWordFragment : BaseFragment(), ViewPager.OnPageChangeListener, BubbleSeekBar.OnProgressChangedListener {

    override fun getLayoutResId() = R.layout.fragment_content_lesson

    override fun initViews() {
        requireView().findViewById<ViewPager>(R.id.vpFlashCard).addOnPageChangeListener(this)
        requireView().findViewById<BubbleSeekBar>(R.id.progress).setOnProgressChangedListener(this)

        // Throws if the fragment was opened without arguments, so navigation must always supply a
        // lesson number.
        arguments!!.let {
            val args = ListWordFragmentArgs.fromBundle(it)
            val lessonNumber = args.lessonNumber
            setToolbarTitle(getString(R.string.lesson_name, lessonNumber))

            val wordDao = DatabaseHelper.getWordDao(requireContext())

            val listWordInLesson = wordDao.getWordsForLesson(lessonNumber)

            val adapter = WordPagerAdapter(childFragmentManager, listWordInLesson)
            requireView().findViewById<ViewPager>(R.id.vpFlashCard).adapter = adapter
            // One bar step per word: with 10 words the bar runs to 10 in 9 sections.
            val progressTotal = listWordInLesson.size
            // Size the seek bar to the number of words in the lesson
            requireView().findViewById<BubbleSeekBar>(R.id.progress)
                .configBuilder
                .max(progressTotal.toFloat())
                .sectionCount(progressTotal - 1)
                .build()
        }
    }

    // Seek bar positions start at 1, pager items at 0
    override fun onProgressChanged(progress: Float) {
        requireView().findViewById<ViewPager>(R.id.vpFlashCard).currentItem = progress.toInt() - 1
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Inverse of onProgressChanged: page 4 sets the bar to 5.
        requireView().findViewById<BubbleSeekBar>(R.id.progress).setProgress(position + 1f)
    }

}
