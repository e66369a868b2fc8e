/*
 * Holds a question with the given and expected answers, and compares them for equality, so two
 * nulls count as correct.
 */
package dranevik.english.vocabuilder.data.a

import java.io.Serializable

class AnswerCheck(var question: String?, var answer: String?, var correctAnswer: String?) : Serializable {
    val isCorrect: Boolean
        get() = answer == correctAnswer
}
