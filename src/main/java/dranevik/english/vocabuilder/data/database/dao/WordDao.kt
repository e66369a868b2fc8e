/*
 * Reads Word rows through Room and turns a word list into shuffled multiple-choice quizzes.
 * buildQuiz makes one Quiz per word, using its decrypted meaning as the question. It fills the
 * choices from pickRandomIndices, which returns the word's own index plus three more. The choices
 * inside each quiz are shuffled, and so is the list of quizzes.
 */
package dranevik.english.vocabuilder.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import dranevik.english.vocabuilder.data.a.Quiz
import dranevik.english.vocabuilder.data.database.b.Word
import java.util.Random

@Dao
interface WordDao {
    @Query("select * from Word")
    fun getAllWords(): List<Word>

    @Query("select * from Word where lessonId=:lessonId")
    fun getWordsForLesson(lessonId: Int): List<Word>

    /**
     * The match is against the word column as stored, not against its decrypted text.
     */
    @Query("select * from Word where word=:word")
    fun getWord(word: String): Word

    companion object QuizBuilder {
        fun buildQuiz(wordList: List<Word>): List<Quiz> {
            val quizList = ArrayList<Quiz>()
            var quiz: Quiz
            var correctWord: Word
            var i = 0
            val s = wordList.size
            while (i < s) {
                correctWord = wordList[i]
                // correctAnswer takes the stored word, the same form as each choice's answer
                // field. That lets callers compare a picked choice with correctAnswer directly.
                quiz = Quiz(correctWord.meaningDecrypt, correctWord.word, correctWord.wordDecrypt)
                // Add the correct answer and the other answers:
                for (index in pickRandomIndices(i, wordList.size)) {
                    val word = wordList[index].word
                    quiz.addAnswer(word, wordList[index].wordDecrypt)
                }
                quiz.answers.shuffle()
                quizList.add(quiz)
                i++
            }
            quizList.shuffle()
            return quizList
        }

        /**
         * Returns correctIndex plus three distinct others, e.g. (2, 10) -> [2, 7, 0, 5]. Below 4
         * words, the indices repeat once each one is taken, e.g. (1, 2) -> [1, 0, 0, 1].
         */
        fun pickRandomIndices(correctIndex: Int, size: Int): ArrayList<Int> {
            val random = Random()
            // Pick three different index:
            val indices = ArrayList<Int>()
            indices.add(correctIndex)
            while (indices.size < 4) {
                // nextInt needs size above 0. buildQuiz only calls this inside its loop, when the
                // list is not empty.
                val num = random.nextInt(size)
                // Once the list holds as many indices as there are words, every draw is accepted.
                // Without that, a list of fewer than 4 words would loop forever.
                if (!indices.contains(num) || indices.size >= size) {
                    indices.add(num)
                }
            }
            return indices
        }
    }
}
