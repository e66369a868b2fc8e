/*
 * Sorts incorrect answers before correct ones; Collections.sort is stable, so order within each
 * group is kept.
 */
package dranevik.english.vocabuilder.ui.result

import dranevik.english.vocabuilder.data.a.AnswerCheck

object ResultComparator : Comparator<AnswerCheck> {
    override fun compare(o1: AnswerCheck, o2: AnswerCheck): Int {
        return (if (o1.isCorrect) 1 else 0).compareTo(if (o2.isCorrect) 1 else 0)
    }
}
