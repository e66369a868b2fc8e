/*
 * Lets ViewModelProvider build a LessonViewModel around the repository passed in.
 */
package dranevik.english.vocabuilder.data.b

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dranevik.english.vocabuilder.data.database.c.LessonRepository

/**
 * Factory for creating {@link LessonViewModel} instances.
 */

class ViewModelFactory(private val repository: LessonRepository) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Every request gets a new LessonViewModel on the same repository, whatever modelClass names.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LessonViewModel(repository) as T
    }
}
