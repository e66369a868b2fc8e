package dranevik.english.vocabuilder.data.database.dao;

import androidx.room.InvalidationTracker;

import java.util.Set;

/**
 * Invalidation callback for the Lesson table; it invalidates the live data, which then reloads.
 */
final class LessonObserver extends InvalidationTracker.Observer {
	final LessonLiveData liveData;

	LessonObserver(LessonLiveData liveData, String table, String... otherTables) {
		super(table, otherTables);
		this.liveData = liveData;
	}

	@Override
	public final void onInvalidated(Set<String> tables) {
		this.liveData.invalidate();
	}
}
