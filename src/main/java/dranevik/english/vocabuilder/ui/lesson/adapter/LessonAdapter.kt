/*
 * Binds lessons to cards that show a numbered title and four score rings, and reports taps on five
 * card buttons to a listener as the lesson plus a Mode. As a ListAdapter it diffs each submitted
 * list with LessonDiffCallback, using the id for identity and the four scores for content. Because
 * every position is its own view type, onCreateViewHolder runs once per position and decides there
 * whether that row's ad container loads an ad. It also implements FastScroller.SectionIndexer to
 * supply the label shown while fast scrolling.
 */
package dranevik.english.vocabuilder.ui.lesson.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.lzyzsd.circleprogress.DonutProgress
import com.l4digital.fastscroll.FastScroller
import dranevik.english.vocabuilder.AppResources
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.a.Mode
import dranevik.english.vocabuilder.data.database.b.Lesson
import dranevik.english.vocabuilder.utils.AdsHelper

class LessonAdapter(private val lessonRecyclerClick: LessonClickListener) : ListAdapter<Lesson, RecyclerView.ViewHolder>(LessonDiffCallback()), FastScroller.SectionIndexer{
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_lesson,viewGroup,false)
        val adView = view.findViewById<View>(R.id.adsTestContainer) as FrameLayout
        // view type equals the position, so every second row gets an ad
        if ((viewType+1) % 2 == 0)
        // Only this call is conditional; for example viewType 1 gives (1+1) % 2 == 0, so the row
        // titled "Lesson 2" loads an ad, while viewTypes 0 and 2 leave their containers empty.
        AdsHelper.loadAds(viewGroup.context,adView,R.string.adsFb_ListLesson, R.string.adsGg_ListLesson)
        return LessonViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LessonViewHolder).apply {
            val item = getItem(position)
            val context = itemView.context
            // The title number comes from the position, not the lesson id, so position 0 reads as
            // lesson 1 through the lesson_name format.
            itemView.findViewById<AppCompatTextView>(AppResources.ViewIds.tvCategoryVocabulary).text = context.getString(R.string.lesson_name,position+1)
            // The four progress rings take scoreRemember1, scoreRemember2, scoreListen1 and
            // scoreListen2 in that order; the same four fields are compared in areContentsTheSame.
            itemView.findViewById<DonutProgress>(AppResources.ViewIds.progressTestOne).progress = item.scoreRemember1
            itemView.findViewById<DonutProgress>(AppResources.ViewIds.progressTestTwo).progress = item.scoreRemember2
            itemView.findViewById<DonutProgress>(AppResources.ViewIds.progressListenTestOne).progress = item.scoreListen1
            itemView.findViewById<DonutProgress>(AppResources.ViewIds.progressListenTestTwo).progress = item.scoreListen2
        }
    }

    /**
     * Declared inner so the click listeners can call getItem and reach lessonRecyclerClick.
     */
    inner class LessonViewHolder (view : View) : RecyclerView.ViewHolder(view){
        init {
            initClickListener()
        }

        /**
         * Listeners are set once per holder and read adapterPosition at click time, so a reused or
         * moved row reports the lesson it currently shows; a tap on a row that has no position
         * while the list updates is ignored.
         */
        private fun initClickListener(){
            itemView.findViewById<CardView>(AppResources.ViewIds.btnLearnWord).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) lessonRecyclerClick.onLessonClick(getItem(adapterPosition), Mode.VIEW_LESSON)
            }

            itemView.findViewById<CardView>(AppResources.ViewIds.btnTestOne).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) lessonRecyclerClick.onLessonClick(getItem(adapterPosition), Mode.VOCABULARY_TEST)
            }

            itemView.findViewById<CardView>(AppResources.ViewIds.btnTestTwo).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) lessonRecyclerClick.onLessonClick(getItem(adapterPosition), Mode.MEANING_TEST)
            }

            itemView.findViewById<CardView>(AppResources.ViewIds.btnListenOne).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) lessonRecyclerClick.onLessonClick(getItem(adapterPosition), Mode.CHOOSE_PRONOUNCE)
            }

            itemView.findViewById<CardView>(AppResources.ViewIds.btnListenTwo).setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) lessonRecyclerClick.onLessonClick(getItem(adapterPosition),Mode.LISTEN_AND_CHOOSE)
            }
        }
    }

    /**
     * Only the four scores count as content, so a change in any other Lesson field does not rebind
     * its row.
     */
    class LessonDiffCallback : DiffUtil.ItemCallback<Lesson>(){
        override fun areItemsTheSame(oldItem: Lesson, newItem: Lesson): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Lesson, newItem: Lesson): Boolean {
            return oldItem.scoreRemember1 == newItem.scoreRemember1 && oldItem.scoreRemember2 == newItem.scoreRemember2 && oldItem.scoreListen1 == newItem.scoreListen1 && oldItem.scoreListen2 == newItem.scoreListen2
        }
    }

    // each row has its own view type, so rows with ads are never reused for other positions
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Uses the same position+1 numbering as the row titles, e.g. position 4 shows "Lesson 5" in
     * the scroll bubble.
     */
    override fun getSectionText(position: Int): CharSequence {
        return "Lesson ${position + 1}"
    }

    /**
     * LessonFragment implements this and chooses the destination from the Mode.
     */
    interface LessonClickListener{
        fun onLessonClick(lesson: Lesson, style: Mode)
    }
}
