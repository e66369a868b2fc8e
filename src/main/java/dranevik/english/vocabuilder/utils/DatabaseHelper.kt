/*
 * Each getter asks AppDatabase.getDatabase for the database under the given context and returns
 * one of its DAOs, so screens and tests read and write through the same database.
 */
package dranevik.english.vocabuilder.utils

import android.content.Context
import dranevik.english.vocabuilder.data.database.AppDatabase
import dranevik.english.vocabuilder.data.database.dao.LessonDao
import dranevik.english.vocabuilder.data.database.dao.WordDao

/**
 * The DAOs of the one bundled database.
 */
object DatabaseHelper {
    fun getWordDao(context: Context): WordDao {
        return AppDatabase.getDatabase(context).wordDao()
    }

    fun getLessonDao(context: Context): LessonDao {
        return AppDatabase.getDatabase(context).lessonDao()
    }
}
