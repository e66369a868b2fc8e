/*
 * Runs a listening quiz for one lesson: it builds questions from the lesson's words, shows them
 * one at a time, and plays each answer choice aloud through the four speaker buttons. A timer
 * drives the flow: scheduleNextQuestion advances currentIndex and refreshes the screen, or opens
 * the result dialog once the last question is done. On submit, the answer is recorded in
 * resultList and the correct button is highlighted. A correct answer plays a sound and advances
 * when that sound ends; a wrong answer speaks the correct word and advances after TIME_DELAY.
 * onStop saves correctCount to the lesson only when it beats the stored score.
 */
package dranevik.english.vocabuilder.ui.test.choosePronounce

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import dranevik.english.vocabuilder.AppResources
import dranevik.english.vocabuilder.R
import dranevik.english.vocabuilder.data.database.dao.WordDao
import dranevik.english.vocabuilder.data.database.b.Word
import dranevik.english.vocabuilder.data.a.AnswerCheck
import dranevik.english.vocabuilder.data.a.Quiz
import dranevik.english.vocabuilder.ui.base.BaseFragment
import dranevik.english.vocabuilder.ui.result.ResultDialogFragment
import dranevik.english.vocabuilder.utils.AdsHelper
import dranevik.english.vocabuilder.utils.DatabaseHelper
import dranevik.english.vocabuilder.utils.Utils
import dranevik.english.vocabuilder.utils.tts.TtsManager

class ChoosePronounceFragment : BaseFragment(),
    BaseFragment.OnViewClickListener, ResultDialogFragment.OnResultDismissListener {
    /**
     * The result dialog calls this when it is dismissed, and the fragment then leaves the quiz
     * screen.
     */
    override fun onResultDismissed() {
        navigateBack()
    }

    companion object {
        /**
         * The delay, in milliseconds, before moving on after the correct word is spoken for a
         * wrong answer. The timer starts right after the speak call, not when speech ends.
         */
        private const val TIME_DELAY = 2000
    }

    private lateinit var wordDao: WordDao
    private var testId = 0
    private lateinit var mListQuestion: List<Quiz>
    private lateinit var listBtnAnswer: List<View>
    /**
     * This counts correct submissions in this run, and onStop compares it with the stored lesson
     * score.
     */
    private var correctCount = 0
    private lateinit var questionCurrent: Quiz
    /**
     * This starts at -1 so that the first scheduleNextQuestion(0) raises it to 0 and shows the
     * first question.
     */
    private var currentIndex = -1
    /**
     * This holds the 0–3 index of the chosen speaker button, or -1 when nothing is chosen. Submit
     * does nothing while it is -1.
     */
    private var selectedIndex = -1

    /**
     * This holds one AnswerCheck per submitted question, in order, and it is what the result
     * dialog shows.
     */
    private val resultList = arrayListOf<AnswerCheck>()

    /**
     * If no question has been answered yet, a message is shown instead of an empty dialog. This
     * happens for a quiz with no questions, because scheduleNextQuestion goes straight to this
     * method.
     */
    private fun showResultDialog(isCallbackHome: Boolean) {
        if (resultList.size > 0) {
            ResultDialogFragment.newInstance(resultList, isCallbackHome, this)
                .show(parentFragmentManager, "ResultTestFragment")
        } else {
            showMessage(
                this@ChoosePronounceFragment,
                getString(R.string.txt_result_empty)
            )
        }
    }

    override fun getMenuResId(): Int {
        return R.menu.menu_result_test
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // This opens the results in the middle of a test with isCallbackHome set to false. The
            // end of the test passes true instead.
            R.id.action_show_result -> showResultDialog(false)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_listen_test_one
    }

    override fun initViews() {
        // The list order sets the answer index: button one maps to answers[0] through button four
        // to answers[3]. onViewClick uses the same mapping.
        listBtnAnswer = listOf(
            requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakOne),
            requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakTwo),
            requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakThree),
            requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakFour)
        )
        // This needs navigation arguments. lessonNumber is both the key for loading words and the
        // lesson whose score onStop updates.
        val args = ChoosePronounceFragmentArgs.fromBundle(arguments!!)
        testId = args.lessonNumber
        wordDao = DatabaseHelper.getWordDao(requireContext())
        val listWords = wordDao.getWordsForLesson(testId)
        mListQuestion = WordDao.QuizBuilder.buildQuiz(listWords)
        AdsHelper.showAds(
            requireContext(),
            requireView().findViewById<FrameLayout>(AppResources.ViewIds.adsTestContainer),
            R.string.adsFb_TestListen1,
            R.string.adsGg_TestListen1
        )
        // A zero delay shows the first question straight away through the same path every later
        // question uses.
        scheduleNextQuestion(0)
    }

    /**
     * With isAutoNext false, the word is only spoken. With true, the next question is also
     * scheduled TIME_DELAY ms later.
     */
    private fun speakWord(word: Word, isAutoNext: Boolean) {
        TtsManager.speak(requireContext(), word.word)
        if (isAutoNext) {
            scheduleNextQuestion(TIME_DELAY)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun scheduleNextQuestion(duration: Int) {
        // The timer waits off the main thread, but the subscriber runs on the main thread because
        // it touches views. Example: with 10 questions, the call made after index 9 fails the size
        // check and opens the result dialog with true.
        addDisposable(
            Observable.timer(duration.toLong(), TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    if (currentIndex < mListQuestion.size - 1) {
                        // This re-attaches the click listeners that submit removed and clears the
                        // button highlights from the last question.
                        resetButtons()
                        resetSelection()
                        // The submit card goes back to the idle colour until an answer is chosen.
                        requireView().findViewById<CardView>(AppResources.ViewIds.btnSubmitTest)
                            .setCardBackgroundColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.colorHighLight
                                )
                            )
                        // currentIndex must be raised before the counter and the question are
                        // read. Index 0 of 10 shows "1/10".
                        currentIndex++
                        requireView().findViewById<AppCompatTextView>(AppResources.ViewIds.tvNumberQuestion).text =
                            "${currentIndex + 1}/${mListQuestion.size}"
                        questionCurrent = mListQuestion[currentIndex]
                        requireView().findViewById<AppCompatTextView>(AppResources.ViewIds.tvQuestion).text =
                            questionCurrent.question

                    } else {
                        showResultDialog(true)
                    }
                }
        )
    }

    private fun resetButtons() {
        // The submit listener is restored here as well, so the buttons react again only after a
        // new question is shown.
        setOnClickListeners(
            listOf<View>(
                requireView().findViewById<View>(AppResources.ViewIds.btnSpeakOne),
                requireView().findViewById<View>(AppResources.ViewIds.btnSpeakTwo),
                requireView().findViewById<View>(AppResources.ViewIds.btnSpeakThree),
                requireView().findViewById<View>(AppResources.ViewIds.btnSpeakFour),
                requireView().findViewById<View>(AppResources.ViewIds.btnSubmitTest)
            ), this
        )
        requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakOne).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_speaker)
        requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakTwo).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_speaker)
        requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakThree).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_speaker)
        requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakFour).background =
            ContextCompat.getDrawable(requireContext(), R.drawable.background_speaker)
    }

    private fun resetSelection() {
        selectedIndex = -1
    }

    override fun onViewClick(v: View) {
        val answer = questionCurrent.answers
        when (v.id) {
            R.id.btnSpeakOne,
            R.id.btnSpeakTwo,
            R.id.btnSpeakThree,
            R.id.btnSpeakFour -> {
                // selectedIndex is set before the lookup below, which uses it to pick the answer
                // to play.
                when (v.id) {
                    R.id.btnSpeakOne -> selectedIndex = 0
                    R.id.btnSpeakTwo -> selectedIndex = 1
                    R.id.btnSpeakThree -> selectedIndex = 2
                    R.id.btnSpeakFour -> selectedIndex = 3
                }
                // The submit card switches to the accent colour to show that an answer is chosen.
                requireView().findViewById<CardView>(AppResources.ViewIds.btnSubmitTest)
                    .setCardBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.accent
                        )
                    )
                val idBackground = v.id
                // Only the tapped speaker is marked active, and the other three are reset. This
                // way one highlight is shown at a time.
                listBtnAnswer.forEach {
                    if (it.id == idBackground) {
                        it.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_speaker_active
                        )
                    } else {
                        it.background = ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.background_speaker
                        )
                    }
                }
                // This plays the chosen answer's word without moving on, so the user can listen to
                // each choice before submitting. It assumes there are at least four answers.
                val word = wordDao.getWord(questionCurrent.answers[selectedIndex].answer)
                speakWord(word, false)
            }

            R.id.btnSubmitTest -> {
                if (selectedIndex != -1) {
                    // Detaching every listener blocks a second submit or a new choice until the
                    // next question's resetButtons runs.
                    setOnClickListeners(
                        listOf<View>(
                            requireView().findViewById<View>(AppResources.ViewIds.btnSpeakOne),
                            requireView().findViewById<View>(AppResources.ViewIds.btnSpeakTwo),
                            requireView().findViewById<View>(AppResources.ViewIds.btnSpeakThree),
                            requireView().findViewById<View>(AppResources.ViewIds.btnSpeakFour),
                            requireView().findViewById<View>(AppResources.ViewIds.btnSubmitTest)
                        ), null
                    )
                    val answerCheck: AnswerCheck
                    val correctDecrypt = questionCurrent.correctAnswerDecrypt
                    // Each record stores the question, the correct value and the chosen value, all
                    // taken from the answerDecrypt side.
                    answerCheck = AnswerCheck(questionCurrent.question, correctDecrypt, answer[selectedIndex].answerDecrypt)
                    resultList.add(answerCheck)
                    // Correctness is judged by comparing the answerDecrypt values. The word lookup
                    // and the highlight below use the answer values instead.
                    if (answer[selectedIndex].answerDecrypt == correctDecrypt) {
                        correctCount++
                        val player = Utils.createPlayer(requireContext())
                        // The move to the next question happens in PreparedListener, timed to the
                        // length of the sound, so this branch schedules nothing itself.
                        player.setOnPreparedListener(PreparedListener())
                        player.setOnCompletionListener(CompletionListener)
                    } else {
                        val correctWord = wordDao.getWord(questionCurrent.correctAnswer)
                        // The correct word is spoken so the user hears it, and the next question
                        // follows TIME_DELAY ms later.
                        speakWord(correctWord, true)
                    }
                    // Highlight the button holding the correct answer
                    var indexTrue = 0
                    // The last matching index wins. If nothing matches, indexTrue stays 0 and the
                    // first button is marked.
                    for (i in 0 until questionCurrent.answers.size) {
                        if (questionCurrent.correctAnswer == questionCurrent.answers[i].answer) {
                            indexTrue = i
                        }
                    }
                    when (indexTrue) {
                        0 -> requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakOne).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_speaker_correct
                            )
                        1 -> requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakTwo).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_speaker_correct
                            )
                        2 -> requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakThree).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_speaker_correct
                            )
                        3 -> requireView().findViewById<AppCompatImageView>(AppResources.ViewIds.btnSpeakFour).background =
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.background_speaker_correct
                            )
                    }
                }
            }
        }
    }

    /**
     * This runs every time the fragment stops, so a test left partway through still saves its
     * count if that count is higher.
     */
    override fun onStop() {
        val lessonDao = DatabaseHelper.getLessonDao(requireContext())
        val lesson = lessonDao.getLesson(testId)
        // Only the best score is kept. A run with fewer correct answers than the stored
        // scoreListen1 leaves the lesson untouched.
        if (lesson.scoreListen1 < correctCount) {
            // Example: if the stored score is 3 and this run got 5 right, 5 is written. If this
            // run got 2, nothing is written.
            lesson.scoreListen1 = correctCount
            lessonDao.insertLesson(lesson)
        }
        super.onStop()
    }

    /**
     * One shared object releases each player once its sound finishes, for every correct answer.
     */
    private object CompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(player: MediaPlayer) {
            player.release()
        }
    }

    /**
     * This is an inner class because it calls the fragment's scheduleNextQuestion.
     */
    private inner class PreparedListener : MediaPlayer.OnPreparedListener {
        override fun onPrepared(player: MediaPlayer) {
            // player.duration is in milliseconds, so the next question appears about when the
            // sound ends.
            scheduleNextQuestion(player.duration)
            player.start()
        }
    }

}
