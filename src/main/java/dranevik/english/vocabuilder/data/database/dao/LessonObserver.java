package dranevik.english.vocabuilder.data.database.dao;

import java.util.Set;

/**
 * Invalidation callback for the Lesson table; it reruns the live data's refresh runnable.
 */
final class LessonObserver extends androidx.i.d.b {
	final LessonLiveData liveData;

	LessonObserver(LessonLiveData liveData, String table, String... otherTables) {
		super(table, otherTables);
		this.liveData = liveData;
	}

	@Override
	public final void a(Set<String> tables) {
		androidx.lifecycle.b lessonLiveData = this.liveData;
		androidx.a.a.a.c executor = androidx.a.a.a.a.a();
		Runnable runnable = lessonLiveData.f;
		// Runs the refresh at once on the main thread, otherwise posts it there.
		if (executor.c()) {
			runnable.run();
			return;
		}
		executor.b(runnable);
	}
}
