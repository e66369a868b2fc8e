/*
 * Lists the five modes a caller can choose between.
 */
package dranevik.english.vocabuilder.data.a

enum class Mode {
    VIEW_LESSON,
    MEANING_TEST,
    VOCABULARY_TEST,
    CHOOSE_PRONOUNCE,
    LISTEN_AND_CHOOSE
}
