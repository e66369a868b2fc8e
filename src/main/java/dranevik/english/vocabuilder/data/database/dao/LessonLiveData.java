package dranevik.english.vocabuilder.data.database.dao;

import android.database.Cursor;

import androidx.i.i;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import dranevik.english.vocabuilder.data.database.entities.Lesson;

/**
 * Live result of the all-lessons query; observer registration happens on the first load only.
 */
final class LessonLiveData extends androidx.lifecycle.b {
	private androidx.i.d.b observer;

	final LessonDao_Impl dao;

	final i query;

	LessonLiveData(LessonDao_Impl dao, Executor executor, i query) {
		super(executor);
		this.dao = dao;
		this.query = query;
	}

	@Override
	public final Object a() {
		return loadLessons();
	}

	private List<Lesson> loadLessons() {
		// Registration is done once; later loads reuse the observer already held by the tracker.
		if (this.observer == null) {
			int index = 0;
			this.observer = new LessonObserver(this, "Lesson");
			// Registers the observer weakly with the invalidation tracker.
			androidx.i.d tracker = this.dao.database.d;
			androidx.i.d.b current = this.observer;
			// The tracker holds the observer weakly, so this object is not kept alive by
			// registration alone.
			androidx.i.d.b weakObserver = new androidx.i.d.d_2(tracker, current);
			String[] tableNames = weakObserver.a_4;
			int[] tableIds = new int[tableNames.length];
			int length = tableNames.length;
			long[] versions = new long[tableNames.length];
			for (; index < length; index++) {
				// Table names are matched in lower case with Locale.US, so the lookup does not
				// depend on the device locale.
				Integer tableId = tracker.a.get(tableNames[index].toLowerCase(Locale.US));
				if (tableId == null) {
					throw new IllegalArgumentException("There is no table with name " + tableNames[index]);
				}
				tableIds[index] = tableId;
				// Every table starts at the tracker's current version, so only later changes
				// trigger a reload.
				versions[index] = tracker.d;
			}
			androidx.i.d.c observerWrapper = new androidx.i.d.c(weakObserver, tableIds, tableNames, versions);
			androidx.i.d.c previous;
			synchronized (tracker.j) {
				previous = tracker.j.a(weakObserver, observerWrapper);
			}
			// The tracker syncs only for a new registration that changes the set of observed
			// tables; re-adding the same observer returns the previous wrapper.
			if (previous == null && tracker.i.a(tableIds)) {
				tracker.a();
			}
		}
		Cursor cursor = this.dao.database.a(this.query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int remember1Index = cursor.getColumnIndexOrThrow("score_remember_1");
			int remember2Index = cursor.getColumnIndexOrThrow("score_remember_2");
			int listen1Index = cursor.getColumnIndexOrThrow("score_listen_1");
			int listen2Index = cursor.getColumnIndexOrThrow("score_listen_2");
			// The list is sized from the row count; an empty table yields an empty list, never
			// null.
			ArrayList<Lesson> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				Lesson lesson = new Lesson();
				lesson.id = cursor.getInt(idIndex);
				lesson.startIndex = cursor.getInt(remember1Index);
				lesson.endIndex = cursor.getInt(remember2Index);
				lesson.wordCount = cursor.getInt(listen1Index);
				lesson.progress = cursor.getInt(listen2Index);
				arrayList.add(lesson);
			}
			return arrayList;
		} finally {
			cursor.close();
		}
	}

	@Override
	protected final void finalize() {
		// The query is released only when this object is finalized, since every reload reuses it.
		this.query.a();
	}
}
