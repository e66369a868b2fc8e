/*
 * Keeps one process-wide LessonRepository that wraps a LessonDao, created on first request with
 * double-checked locking.
 */
package dranevik.english.vocabuilder.data.database.c

import dranevik.english.vocabuilder.data.database.dao.LessonDao

/***
 * Class that abstracts access to the lesson data.
 ***/
class LessonRepository private constructor(val lessonDao: LessonDao) {


    companion object {

        /**
         * Volatile lets the unsynchronized first check on another thread see a repository that was
         * just stored.
         */
        @Volatile
        private var mInstance: LessonRepository? = null

        fun getInstance(): LessonRepository? {
            return mInstance
        }

        fun setInstance(repository: LessonRepository) {
            mInstance = repository
        }

        /**
         * The lessonDao argument is used only when the first repository is created. Later calls
         * return the existing one and ignore the argument.
         */
        fun getInstance(lessonDao: LessonDao): LessonRepository {
            return getInstance() ?: synchronized(this) {
                getInstance() ?: LessonRepository(lessonDao).also {
                    setInstance(it)
                }
            }
        }
    }
}
