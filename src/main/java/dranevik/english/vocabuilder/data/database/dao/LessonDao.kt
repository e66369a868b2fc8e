/*
 * Declares Room access to the Lesson table: insert with replace, all rows as LiveData, and a
 * lookup by id.
 */
package dranevik.english.vocabuilder.data.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dranevik.english.vocabuilder.data.database.b.Lesson

@Dao
interface LessonDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLesson(lesson: Lesson)

    /**
     * Room runs a LiveData query off the main thread and emits again whenever the Lesson table
     * changes.
     */
    @Query("select * from Lesson")
    fun getAllLessons(): LiveData<List<Lesson>>

    @Query("select * from Lesson where id=:lessonId")
    fun getLesson(lessonId: Int): Lesson
}
