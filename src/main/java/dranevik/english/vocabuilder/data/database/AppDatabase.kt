package dranevik.english.vocabuilder.data.database

import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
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
        private var mInstance: AppDatabase? = null

        val instance: AppDatabase?
            get() = mInstance

        fun setInstance(database: AppDatabase) {
            mInstance = database
        }

        /**
         * Synchronized so concurrent first calls build only one database.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (null == instance) {
                val appContext = context.applicationContext

                val builder: RoomDatabase.Builder<*>
                val preferences = PreferenceManager.getDefaultSharedPreferences(appContext)
                // Copy the bundled database out of the assets only once
                if (!preferences.getBoolean("instantiated", false)) {
                    // Opening through SQLiteAssetHelper copies the bundled assets.db into place,
                    // and Room below opens the same file name.
                    SQLiteAssetHelper(appContext, "assets.db").writableDatabase.close()
                    preferences.edit().putBoolean("instantiated", true).apply()
                    Log.w(com.b.a.a.a(), "RoomAsset is ready ")
                }

                builder = Room.databaseBuilder(
                    appContext,
                    AppDatabase::class.java, "assets.db"
                )
                    .addMigrations(com.b.a.`a$a_2$a`())

                val builtDatabase = builder.b().a().c()
                val itemDatabase = builtDatabase as AppDatabase

                setInstance(itemDatabase)
            }
            // Never null here, because the branch above always sets the instance.
            return instance as AppDatabase
        }
    }
}
