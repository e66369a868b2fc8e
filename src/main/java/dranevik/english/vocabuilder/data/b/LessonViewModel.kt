package dranevik.english.vocabuilder.data.b

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dranevik.english.vocabuilder.data.database.b.Lesson
import dranevik.english.vocabuilder.data.database.c.LessonRepository

/**
 * Holds the lesson list loaded through the [LessonRepository].
 */
class LessonViewModel(lessonRepository: LessonRepository) : ViewModel() {

    // Lessons loaded from the local database
    var lessons: LiveData<List<Lesson>>

    /**
     * Room's LiveData runs the query only while observed and updates the list when the Lesson
     * table changes.
     */
    init {
        lessons = lessonRepository.lessonDao.getAllLessons()
    }
}
