/*
 * Runs a listening quiz for one lesson. Each word of the lesson becomes a question: its word is
 * spoken, and the user picks one of four meanings shown on cards. initViews builds and shuffles
 * the questions, then starts an RxJava timer. The timer's NextQuestionConsumer advances
 * questionIndex, resets and fills the cards, and speaks the word after a short delay. onViewClick
 * records each pick in answers, colours the tapped card, blocks further taps through canAnswer and
 * schedules the next question. When the list runs out, the result dialog opens; dismissing it
 * navigates back, and onStop keeps the lesson's best correct count.
 */
package dranevik.english.vocabuilder.ui.test.listenChoose

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import java.util.concurrent.TimeUnit
import dranevik.english.vocabuilder.AppResources
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.a.AnswerCheck
import dranevik.english.vocabuilder.data.a.Quiz
import dranevik.english.vocabuilder.data.database.dao.WordDao
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.ui.result.ResultDialogFragment
import dranevik.english.vocabuilder.utils.AdsHelper
import dranevik.english.vocabuilder.utils.DatabaseHelper
import dranevik.english.vocabuilder.utils.tts.TtsManager

class ListenAndChooseFragment: BaseFragment(), BaseFragment.OnViewClickListener,
    ResultDialogFragment.OnResultDismissListener {

    companion object

    /**
     * Every pick in the order it was made, handed to the result dialog; it stays empty until the
     * first card is tapped.
     */
    private val answers = ArrayList<AnswerCheck>()
    /**
     * Position in mListQuestion of the question on screen; it starts at -1 so the first advance in
     * NextQuestionConsumer lands on 0.
     */
    private var questionIndex = -1
    private lateinit var wordDao: WordDao
    /**
     * Assigned only when NextQuestionConsumer advances, and read by onViewClick for both the sound
     * button and grading.
     */
    private lateinit var questionCurrent: Quiz
    private lateinit var mListQuestion: List<Quiz>
    /**
     * Lets only one pick count per question; a tap clears it, and showing the next question sets
     * it again.
     */
    private var canAnswer = true
    /**
     * Lesson number from the navigation arguments; it selects the words to quiz and, in onStop,
     * the lesson whose score may be raised.
     */
    private var listId = 0
    /**
     * Correct picks made in this session, compared in onStop with the lesson's stored
     * scoreListen2.
     */
    private var correctCount = 0

    override fun getMenuResId(): Int {
        return R.menu.menu_result_test
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The menu action shows the results so far without finishing the quiz.
        if (item?.itemId == R.id.action_show_result) {
            showResult(false)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * completed is true when reached after the last question and false from the menu; with no
     * answers yet, a message is shown instead of the dialog.
     */
    private fun showResult(completed: Boolean) {
        if (answers.size > 0) {
            val dialog = ResultDialogFragment.newInstance(answers, completed, this)
            dialog.show(parentFragmentManager, "ResultTestFragment")
        } else {
            showMessage(this@ListenAndChooseFragment, getString(R.string.txt_result_empty))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_listen_test_two
    }

    override fun initViews() {

        // The !! throws if the fragment was created without an arguments bundle.
        val args = ListenAndChooseFragmentArgs.fromBundle(arguments!!)
        this.listId = args.lessonNumber


        wordDao = DatabaseHelper.getWordDao(requireContext())

        AdsHelper.loadAds(
            requireContext(),
            requireView().findViewById<FrameLayout>(AppResources.ViewIds.adsTestContainer),
            R.string.adsFb_TestListen2,
            R.string.adsGg_TestListen2
        )

        // All five views share this fragment as click listener; the four cards are answers and the
        // image replays the spoken word.
        val buttons = arrayOf<View>(
            requireView().findViewById<CardView>(AppResources.ViewIds.btnAnswerOne),
            requireView().findViewById<CardView>(AppResources.ViewIds.btnAnswerTwo),
            requireView().findViewById<CardView>(AppResources.ViewIds.btnAnswerThree),
            requireView().findViewById<CardView>(AppResources.ViewIds.btnAnswerFour),
            requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.imgQuestionSound)
        )

        setOnClickListeners(buttons.asList(), this)

        val wordList = wordDao.getWordsForLesson(listId)

        val questionList = ArrayList<Quiz>()

        for (i in wordList.indices) {

            // meaning!! throws if any word of the lesson has a null meaning.
            val question = Quiz(wordList[i].word, wordList[i].meaning!!, wordList[i].meaningDecrypt)

            // Indices into wordList chosen by WordDao.pickRandomIndices for question i; their
            // meanings become answer options. NextQuestionConsumer later reads answers[0] to
            // answers[3], so each question needs at least four entries after this loop.
            val optionsIndices = WordDao.pickRandomIndices(i, wordList.size)

            for (index in optionsIndices) {
                question.addAnswer(wordList[index].meaning!!, wordList[index].meaningDecrypt)
            }

            // Shuffling each question's options moves the correct meaning to a varying card.
            Collections.shuffle(question.answers)

            questionList.add(question)

        }

        // Shuffles the order of questions across the whole lesson.
        Collections.shuffle(questionList)

        this.mListQuestion = questionList

        // A zero delay shows the first question on the next timer emission, delivered on the main
        // thread.
        scheduleNextCheck(0L)

    }

    override fun onViewClick(v: View) {
        when(v.id) {

            // Replays the current word: the word is looked up by correctAnswer and spoken.
            R.id.imgQuestionSound -> {

                val correctAnswer = questionCurrent.correctAnswer

                val word = wordDao.getWord(correctAnswer)

                TtsManager.speak(requireContext(), word.word)

            }

            R.id.btnAnswerOne, R.id.btnAnswerTwo, R.id.btnAnswerThree, R.id.btnAnswerFour -> {

                // Taps between a pick and the next question's appearance are ignored.
                if (canAnswer.not()) return

                // The answer is the card's visible text, which NextQuestionConsumer set from
                // quiz.answers; the fourth card falls to the else branch.
                val answer = when(v.id) {
                    R.id.btnAnswerOne -> {
                        requireView().findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerOne)
                            .text.toString()
                    }
                    R.id.btnAnswerTwo -> {
                        requireView().findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerTwo)
                            .text
                            .toString()
                    }
                    R.id.btnAnswerThree -> {
                        requireView().findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerThree)
                            .text
                            .toString()
                    }
                    else -> {
                        requireView().findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerFour)
                            .text.toString()
                    }
                }

                // Each counted tap is recorded, right or wrong, before it is graded.
                answers.add(
                    AnswerCheck(
                        questionCurrent.question,
                        questionCurrent.correctAnswerDecrypt,
                        answer
                    )
                )

                // Exact string match against correctAnswerDecrypt: a matching card turns green and
                // adds one to correctCount, while any other card turns red.
                if (answer == questionCurrent.correctAnswerDecrypt) {

                    correctCount++

                    (v as CardView).setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.green300)
                    )

                } else {
                    (v as CardView).setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.red300)
                    )
                }

                // Closes the gate so the two-second feedback pause cannot collect a second pick.
                canAnswer = false

                scheduleNextCheck(2000L)

            }
        }
    }

    @SuppressLint("SetTextI18n")

    private fun scheduleNextCheck(delayMills: Long) {
        // The timer runs on the io scheduler but delivers on the main thread, because the consumer
        // touches views; the subscription is passed to addDisposable.
        val disposable = Observable.timer(delayMills, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NextQuestionConsumer(this))
        addDisposable(disposable)
    }


    // Shows the next question and plays its word, or the result once the last question is done.
    private class NextQuestionConsumer(
        private val fragment: ListenAndChooseFragment
    ) : Consumer<Long> {
        /**
         * For example, with 10 questions the indices run 0 to 9. While questionIndex is below 9,
         * the next question is shown. Once it reaches 9, the next call opens the result dialog
         * with completed set to true.
         */
        override fun accept(t: Long) {

            if (fragment.questionIndex < fragment.mListQuestion.size - 1) {

                fragment.canAnswer = true

                // All four cards go back to white so the previous question's green or red does not
                // remain.
                fragment.requireView()
                    .findViewById<CardView>(AppResources.ViewIds.btnAnswerOne)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )

                fragment.requireView()
                    .findViewById<CardView>(AppResources.ViewIds.btnAnswerTwo)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )

                fragment.requireView()
                    .findViewById<CardView>(AppResources.ViewIds.btnAnswerThree)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )

                fragment.requireView()
                    .findViewById<CardView>(AppResources.ViewIds.btnAnswerFour)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.white
                        )
                    )

                // Incremented before use, so the initial -1 becomes 0 on the first call.
                fragment.questionIndex++

                fragment.requireView()
                    .findViewById<TextView>(AppResources.ViewIds.tvNumberQuestion).apply {
                        // Shows a one-based position, such as "3/10" when questionIndex is 2 of
                        // ten questions.
                        text = "${fragment.questionIndex + 1}/${fragment.mListQuestion.size}"
                    }

                fragment.questionCurrent = fragment.mListQuestion[fragment.questionIndex]

                val quiz = fragment.questionCurrent
                // The card texts are the strings onViewClick later reads back and compares.
                fragment.requireView()
                    .findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerOne)
                    .text = quiz.answers[0].answer
                fragment.requireView()
                    .findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerTwo)
                    .text = quiz.answers[1].answer
                fragment.requireView()
                    .findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerThree)
                    .text = quiz.answers[2].answer
                fragment.requireView()
                    .findViewById<AppCompatTextView>(AppResources.ViewIds.tvAnswerFour)
                    .text = quiz.answers[3].answer

                // The word is spoken half a second after the texts are set.
                val disposable = Observable.timer(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Long> {
                        override fun accept(t: Long) {
                            // Reads questionCurrent when the inner timer fires rather than
                            // capturing it earlier.
                            val correctAnswer = fragment.questionCurrent.correctAnswer

                            val word = fragment.wordDao.getWord(correctAnswer)

                            TtsManager.speak(fragment.requireContext(), word.word)

                        }

                    })

                fragment.addDisposable(disposable)


            } else {
                // Reached only after the last question has been answered.
                fragment.showResult(true)
            }
        }

    }

    /**
     * Runs on every stop, including leaving mid-quiz, and only ever raises scoreListen2. For
     * example, with a stored 7, a correctCount of 5 leaves the lesson unchanged, while 8 saves 8.
     */
    override fun onStop() {
        val lessonDao = DatabaseHelper.getLessonDao(requireContext())
        val lesson = lessonDao.getLesson(listId)
        val currentProgress = lesson.scoreListen2
        if (currentProgress < correctCount) {
            lesson.scoreListen2 = correctCount
            lessonDao.insertLesson(lesson)
        }
        super.onStop()
    }

    /**
     * Closing the result dialog leaves the quiz screen.
     */
    override fun onResultDismissed() {
        navigateBack()
    }
}
