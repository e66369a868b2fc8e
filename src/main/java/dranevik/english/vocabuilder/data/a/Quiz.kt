/*
 * Holds a question, its correct answer in stored and decrypted form, and answer choices added as
 * pairs of the same two forms.
 */
package dranevik.english.vocabuilder.data.a

class Quiz(val question: String, val correctAnswer: String, val correctAnswerDecrypt: String) {
    val answers: ArrayList<Answer> = ArrayList()

    fun addAnswer(answer: String, answerDecrypt: String) {
        answers.add(Answer(answer, answerDecrypt))
    }

    class Answer(val answer: String, val answerDecrypt: String)
}
