/*
 * Gives the app one Room database over the Word and Lesson tables, opened from a file that ships
 * inside the app's assets. On the first call, getDatabase copies that file into place once, using
 * a preference flag to skip the copy on later launches, then builds Room on the same file name and
 * caches the result. Later calls return the cached instance.
 */
package dranevik.english.vocabuilder.data.database

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper
import dranevik.english.vocabuilder.data.database.dao.LessonDao
import dranevik.english.vocabuilder.data.database.dao.WordDao
import dranevik.english.vocabuilder.data.database.b.Lesson
import dranevik.english.vocabuilder.data.database.b.Word

@Database(entities = [Word::class, Lesson::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun wordDao(): WordDao
    abstract fun lessonDao(): LessonDao

    companion object {
        private const val TAG = "RoomAsset"
        private var mInstance: AppDatabase? = null

        val instance: AppDatabase?
            get() = mInstance

        fun setInstance(database: AppDatabase) {
            mInstance = database
        }

        /**
         * Synchronized, so two threads calling at once cannot both build a database.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (null == instance) {
                val appContext = context.applicationContext

                val builder: RoomDatabase.Builder<*>
                val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
                // Copy the bundled database out of the assets only once
                if (!preferences.getBoolean("instantiated", false)) {
                    // Opening the writable database makes SQLiteAssetHelper copy the packaged
                    // assets.db into the app's database folder, and closing it at once frees the
                    // file for Room, which opens the same name below.
                    SQLiteAssetHelper(appContext, "assets.db", null, 1).writableDatabase.close()
                    // apply writes the flag in the background. After it is saved, later launches
                    // go straight to Room without the copy step.
                    preferences.edit().putBoolean("instantiated", true).apply()
                    Log.w(TAG, "RoomAsset is ready ")
                }

                builder = Room.databaseBuilder(
                    appContext,
                    AppDatabase::class.java, "assets.db"
                )
                    .addMigrations(object : Migration(1, 2) {
                        override fun migrate(database: SupportSQLiteDatabase) {
                            Log.w(TAG, "migrate from version 1 to 2")
                        }
                    })

                // allowMainThreadQueries lets the DAO methods that return plain values, such as
                // getWord and getLesson, run on the main thread without Room throwing.
                val builtDatabase = builder.allowMainThreadQueries().build()
                // The builder is typed with a star, so build() yields a RoomDatabase, and it must
                // be cast back to AppDatabase.
                val itemDatabase = builtDatabase as AppDatabase

                setInstance(itemDatabase)
            }
            // Returns whatever setInstance stored last, which may differ from the one built here.
            return instance as AppDatabase
        }
    }
}
