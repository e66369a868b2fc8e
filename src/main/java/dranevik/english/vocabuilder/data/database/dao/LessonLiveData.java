/*
 * Keeps a LiveData list of every Lesson row current. ComputableLiveData runs compute on the given
 * executor, and the first run registers a LessonObserver for the Lesson table with the
 * invalidation tracker. Each later write to Lesson invalidates this object, so compute runs the
 * same query again. One query object is reused across runs and released only in finalize.
 */
package dranevik.english.vocabuilder.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import dranevik.english.vocabuilder.data.database.b.Lesson;

final class LessonLiveData extends ComputableLiveData {
	/**
	 * Null until the first compute, then set once and kept.
	 */
	private InvalidationTracker.Observer observer;

	final LessonDao_Impl dao;

	final RoomSQLiteQuery query;

	LessonLiveData(LessonDao_Impl dao, Executor executor, RoomSQLiteQuery query) {
		super(executor);
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object compute() {
		return loadLessons();
	}

	private List<Lesson> loadLessons() {
		if (this.observer == null) {
			this.observer = new LessonObserver(this, "Lesson");
			// The tracker holds the observer only weakly, so this field is the reference that
			// keeps it registered while this object lives.
			this.dao.database.getInvalidationTracker().addWeakObserver(this.observer);
		}
		// The shared query is not released after each run, because the next invalidation needs it
		// again.
		Cursor cursor = this.dao.database.query(this.query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int remember1Index = cursor.getColumnIndexOrThrow("score_remember_1");
			int remember2Index = cursor.getColumnIndexOrThrow("score_remember_2");
			int listen1Index = cursor.getColumnIndexOrThrow("score_listen_1");
			int listen2Index = cursor.getColumnIndexOrThrow("score_listen_2");
			// Capacity comes from the row count; an empty table yields an empty list, not null.
			ArrayList<Lesson> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				Lesson lesson = new Lesson();
				lesson.id = cursor.getInt(idIndex);
				lesson.scoreRemember1 = cursor.getInt(remember1Index);
				lesson.scoreRemember2 = cursor.getInt(remember2Index);
				lesson.scoreListen1 = cursor.getInt(listen1Index);
				lesson.scoreListen2 = cursor.getInt(listen2Index);
				arrayList.add(lesson);
			}
			return arrayList;
		} finally {
			cursor.close();
		}
	}

	@Override
	protected final void finalize() {
		// Returns the reused query to Room's pool once this object is collected.
		this.query.release();
	}
}
