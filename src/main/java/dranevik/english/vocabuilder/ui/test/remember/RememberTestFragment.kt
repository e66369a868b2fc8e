/*
 * Runs a four-choice quiz over the words of one lesson, using either a vocabulary style or a
 * meaning style taken from the fragment arguments. initViews builds the question list and starts a
 * timer-driven cycle in which scheduleNextQuestion shows a question and onViewClick grades a tap
 * and schedules the next one. The fields currentIndex, answerable, correctCount and answers are
 * shared across that cycle. The collected answers go to a result dialog when the questions run out
 * or the menu action is chosen, and onStop stores the best score for the lesson.
 */
package dranevik.english.vocabuilder.ui.test.remember

import android.annotation.SuppressLint
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.database.dao.WordDao
import dranevik.english.vocabuilder.data.database.b.Word
import dranevik.english.vocabuilder.data.a.AnswerCheck
import dranevik.english.vocabuilder.data.a.Mode
import dranevik.english.vocabuilder.data.a.Quiz
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.ui.result.ResultDialogFragment
import dranevik.english.vocabuilder.utils.AdsHelper
import dranevik.english.vocabuilder.utils.DatabaseHelper

class RememberTestFragment : BaseFragment(), BaseFragment.OnViewClickListener,
    ResultDialogFragment.OnResultDismissListener {

    private lateinit var wordDao: WordDao
    private var testId = 0
    private lateinit var testStyle: String
    /**
     * Counts correctly graded taps; onStop compares it with the stored score for this style.
     */
    private var correctCount = 0
    private lateinit var questions: List<Quiz>
    /**
     * Cleared by a graded tap and set again when the next question appears, so taps during the
     * 2000 ms feedback pause are ignored.
     */
    private var answerable = true
    /**
     * Starts at -1 so that the first timer tick raises it to 0 before the first question is read.
     */
    private var currentIndex = -1
    /**
     * Holds one AnswerCheck per graded tap, in order; if it is still empty, showResult shows a
     * message instead of the dialog.
     */
    private val answers = ArrayList<AnswerCheck>()

    override fun initViews() {
        // The `!!` throws if the fragment was created without arguments.
        testId = RememberTestFragmentArgs.fromBundle(arguments!!).getLessonNumber();
        testStyle = RememberTestFragmentArgs.fromBundle(arguments!!).getTestStyle();
        wordDao = DatabaseHelper.getWordDao(requireContext())


        AdsHelper.loadAds(
            requireContext(),
            requireView().findViewById<FrameLayout>(R.id.adsTestContainer),
            R.string.adsFb_TestRemember,
            R.string.adsGg_TestRemember
        )

        val list: List<Word> = wordDao.getWordsForLesson(testId)
        // valueOf throws IllegalArgumentException if testStyle is not the name of a Mode constant.
        if (Mode.valueOf(testStyle) == Mode.VOCABULARY_TEST) {
            this.setToolbarTitle(getString(R.string.txt_test_vocabulary))
            // One question per word; the other answers come from the words at the picked indices
            questions = ArrayList<Quiz>()
            for (i in list.indices) {
                val currentWord = list[i]
                val quiz = Quiz(
                    currentWord.word,
                    currentWord.meaning!!,
                    currentWord.meaningDecrypt
                )
                val otherIndexes = WordDao.QuizBuilder.pickRandomIndices(i, list.size)
                for (otherIndex in otherIndexes) {
                    quiz.addAnswer(
                        list[otherIndex].meaning!!,
                        list[otherIndex].meaningDecrypt
                    )
                }
                // Shuffling each quiz's answers and then the question list varies both the slot of
                // each answer and the order of the questions.
                quiz.answers.shuffle()
                (questions as ArrayList<Quiz>).add(quiz)
            }
            (questions as ArrayList<Quiz>).shuffle()
        } else {
            // Any style other than VOCABULARY_TEST, including MEANING_TEST, takes this branch.
            this.setToolbarTitle(getString(R.string.txt_meaning_test))
            questions = WordDao.QuizBuilder.buildQuiz(list)
        }
        // A zero delay puts the first question up as soon as the timer fires.
        scheduleNextQuestion(0)
        // All four answer cards route their taps to onViewClick.
        setOnClickListeners(
            listOf(
                requireView().findViewById<CardView>(R.id.btnA),
                requireView().findViewById<CardView>(R.id.btnB),
                requireView().findViewById<CardView>(R.id.btnC),
                requireView().findViewById<CardView>(R.id.btnD)
            ), this
        )
    }

    override fun getMenuResId(): Int {
        return R.menu.menu_result_test
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_show_result) {
            // Passing false marks the dialog as opened before the last question was reached.
            showResult(false)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId() = R.layout.fragment_test_remember

    @SuppressLint("SetTextI18n")
    private fun scheduleNextQuestion(delayInMillis: Long) {
        // The timer runs on the io scheduler but is observed on the main thread, because the
        // consumer changes views.
        addDisposable(Observable.timer(delayInMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                // With 10 questions, ticks at currentIndex 0 through 8 advance to the next
                // question; the tick at 9 opens the result dialog with isCompleted true.
                if (currentIndex < questions.size - 1) {
                    // All four cards are reset to white, which clears the green or red colour left
                    // by the previous answer.
                    requireView().findViewById<CardView>(R.id.btnA)
                        .setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    requireView().findViewById<CardView>(R.id.btnB)
                        .setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    requireView().findViewById<CardView>(R.id.btnC)
                        .setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    requireView().findViewById<CardView>(R.id.btnD)
                        .setCardBackgroundColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.white
                            )
                        )
                    answerable = true
                    // The index is raised only after the cards are reset and answering is
                    // reopened, so the counter and texts below read the new question.
                    currentIndex++
                    requireView().findViewById<TextView>(R.id.txtQuesNumber)
                        .setText((currentIndex + 1).toString() + "/" + questions.size)
                    val quiz = currentQuestion
                    requireView().findViewById<TextView>(R.id.txtQuestion).text =
                        currentQuestion.question

                    // Answers 0 to 3 are read directly, so each quiz must hold at least four
                    // answers or this throws.
                    requireView().findViewById<TextView>(R.id.txtA).text =
                        quiz.answers[0].answer
                    requireView().findViewById<TextView>(R.id.txtB).text =
                        quiz.answers[1].answer
                    requireView().findViewById<TextView>(R.id.txtC).text =
                        quiz.answers[2].answer
                    requireView().findViewById<TextView>(R.id.txtD).text =
                        quiz.answers[3].answer
                } else {
                    showResult(true)
                }
            })
        )
    }

    override fun onViewClick(v: View) {
        if (answerable) {
            // Stays empty if the tapped view is not one of the four cards.
            var selectedAnswer = ""
            when (v.id) {
                R.id.btnA -> selectedAnswer = requireView().findViewById<TextView>(R.id.txtA)
                    .getText().toString()

                R.id.btnB -> selectedAnswer = requireView().findViewById<TextView>(R.id.txtB)
                    .getText().toString()

                R.id.btnC -> selectedAnswer = requireView().findViewById<TextView>(R.id.txtC)
                    .getText().toString()

                R.id.btnD -> selectedAnswer = requireView().findViewById<TextView>(R.id.txtD)
                    .getText().toString()
                else -> {}
            }
            // Records the question, the expected decrypted answer and the text that was tapped,
            // for the result dialog.
            val ac = AnswerCheck(
                currentQuestion.question,
                currentQuestion.correctAnswerDecrypt,
                selectedAnswer
            )
            answers.add(ac)
            // Grading is an exact string comparison between the tapped card's label and
            // correctAnswerDecrypt.
            val isCorrect = selectedAnswer == currentQuestion.correctAnswerDecrypt
            if (isCorrect) {
                correctCount++
                (v as CardView).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green300
                    )
                )
            } else {
                (v as CardView).setCardBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.red300
                    )
                )
            }
            answerable = false
            // The 2000 ms delay keeps the colour visible before scheduleNextQuestion clears it.
            scheduleNextQuestion(2000)
        }
    }

    private fun showResult(isCompleted: Boolean) {
        if (answers.size > 0) {
            // Passes this fragment as the dismiss listener, so closing the dialog triggers
            // onResultDismissed.
            ResultDialogFragment.newInstance(answers, isCompleted, this)
                .show(parentFragmentManager, "ResultTestFragment")
        } else {
            showMessage(this, getString(R.string.txt_result_empty))
        }
    }

    override fun onResultDismissed() {
        // Leaves the test once the result dialog is dismissed.
        navigateBack()
    }

    override fun onStop() {
        // Runs on every stop, including one that happens part-way through a test, so a partial
        // count can still become the stored best.
        val db = DatabaseHelper.getLessonDao(requireContext())
        val entity = db.getLesson(testId)
        // The vocabulary score is kept in scoreRemember1 and the meaning score in scoreRemember2;
        // each is only raised, never lowered. For example, a stored 7 and a new correctCount of 5
        // leave 7, while 9 replaces it.
        if (testStyle == Mode.VOCABULARY_TEST.name) {
            if (entity.scoreRemember1 < correctCount) {
                entity.scoreRemember1 = correctCount
                db.insertLesson(entity)
            }
        } else if (testStyle == Mode.MEANING_TEST.name) {
            if (entity.scoreRemember2 < correctCount) {
                entity.scoreRemember2 = correctCount
                db.insertLesson(entity)
            }
        }

        super.onStop()
    }

    /**
     * Only valid after the first timer tick has raised currentIndex to 0; at -1 the list lookup
     * throws.
     */
    private val currentQuestion: Quiz
        get() = questions[currentIndex]
}
