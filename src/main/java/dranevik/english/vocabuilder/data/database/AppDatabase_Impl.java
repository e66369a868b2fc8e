package dranevik.english.vocabuilder.data.database;

import android.content.Context;
import android.util.Log;

import androidx.i.a_2;
import androidx.i.d;
import androidx.i.h;

import java.util.HashMap;
import java.util.HashSet;

import dranevik.english.vocabuilder.data.database.dao.LessonDao;
import dranevik.english.vocabuilder.data.database.dao.LessonDao_Impl;
import dranevik.english.vocabuilder.data.database.dao.WordDao;
import dranevik.english.vocabuilder.data.database.dao.WordDao_Impl;

/**
 * Database implementation for the Lesson and Word tables; builds the open helper, the invalidation
 * tracker and one lazily created DAO of each kind.
 */
public final class AppDatabase_Impl extends AppDatabase {
	private volatile LessonDao lessonDaoInstance;

	private volatile WordDao wordDaoInstance;

	@Override
	public final androidx.j.a.c b(a_2 configuration) {
		// The identity hash passed here must match the one written into room_master_table in the
		// create step, or opening an existing file fails the identity check.
		final h openHelperCallback = new h(configuration, new h.a() {
			@Override
			public final void b(androidx.j.a.b db) {
				// Lesson score columns are NOT NULL, so every insert and update must bind all four
				// integers.
				db.c("CREATE TABLE IF NOT EXISTS `Lesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score_remember_1` INTEGER NOT NULL, `score_remember_2` INTEGER NOT NULL, `score_listen_1` INTEGER NOT NULL, `score_listen_2` INTEGER NOT NULL)");
				// Word columns other than id are nullable; lesson_id may be NULL, so readers must
				// test for NULL before reading it as an int.
				db.c("CREATE TABLE IF NOT EXISTS `Word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lesson_id` INTEGER, `en` TEXT, `description` TEXT, `exam` TEXT)");
				db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// Row 42 is overwritten on each create, so exactly one identity hash is stored.
				db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a8cea0e2f379c30733dd6b4753c1a2d7\")");
			}

			@Override
			public final void a(androidx.j.a.b db) {
				// Drops only the two entity tables; room_master_table stays and is rewritten by
				// the create step.
				db.c("DROP TABLE IF EXISTS `Lesson`");
				db.c("DROP TABLE IF EXISTS `Word`");
			}

			@Override
			public final void a() {
				// The callback list may be null when none were registered; the loop only reads
				// each entry and acts on none of them.
				if (AppDatabase_Impl.this.f_2 != null) {
					int size = AppDatabase_Impl.this.f_2.size();
					for (int i = 0; i < size; i++) {
						AppDatabase_Impl.this.f_2.get(i);
					}
				}
			}

			@Override
			public final void c(androidx.j.a.b db) {
				// The database must be stored before the tracker is set up, because tracker setup
				// runs statements against it.
				AppDatabase_Impl.this.a_4 = db;
				initInvalidationTracker(AppDatabase_Impl.this, db);
				if (AppDatabase_Impl.this.f_2 != null) {
					int size = AppDatabase_Impl.this.f_2.size();
					for (int i = 0; i < size; i++) {
						AppDatabase_Impl.this.f_2.get(i);
					}
				}
			}

			@Override
			public final void d(androidx.j.a.b db) {
				// Expected schema for Lesson: id is primary key position 1 and every score column
				// is NOT NULL, with no foreign keys or indices.
				HashMap<String, androidx.i.b.a.a_2> hashMap = new HashMap<>(5);
				hashMap.put("id", new androidx.i.b.a.a_2("id", "INTEGER", true, 1));
				hashMap.put("score_remember_1", new androidx.i.b.a.a_2("score_remember_1", "INTEGER", true, 0));
				hashMap.put("score_remember_2", new androidx.i.b.a.a_2("score_remember_2", "INTEGER", true, 0));
				hashMap.put("score_listen_1", new androidx.i.b.a.a_2("score_listen_1", "INTEGER", true, 0));
				hashMap.put("score_listen_2", new androidx.i.b.a.a_2("score_listen_2", "INTEGER", true, 0));
				HashSet<androidx.i.b.a.b> hashSet = new HashSet<>(0);
				HashSet<androidx.i.b.a.d> hashSet2 = new HashSet<>(0);
				androidx.i.b.a expectedLesson = new androidx.i.b.a("Lesson", hashMap, hashSet, hashSet2);
				androidx.i.b.a existingLesson = androidx.i.b.a.a(db, "Lesson");
				// Any difference from the on-disk table, including nullability or primary key
				// position, aborts opening with both schemas in the message.
				if (!expectedLesson.equals(existingLesson)) {
					throw new IllegalStateException(
							"Migration didn't properly handle Lesson(dranevik.english.vocabuilder.data.database.entities.Lesson).\n Expected:\n"
									+ expectedLesson + "\n Found:\n" + existingLesson);
				}
				HashMap<String, androidx.i.b.a.a_2> hashMap2 = new HashMap<>(5);
				hashMap2.put("id", new androidx.i.b.a.a_2("id", "INTEGER", true, 1));
				// Only id is NOT NULL in Word; the expected schema must keep these flags in step
				// with the create statement above.
				hashMap2.put("lesson_id", new androidx.i.b.a.a_2("lesson_id", "INTEGER", false, 0));
				hashMap2.put("en", new androidx.i.b.a.a_2("en", "TEXT", false, 0));
				hashMap2.put("description", new androidx.i.b.a.a_2("description", "TEXT", false, 0));
				hashMap2.put("exam", new androidx.i.b.a.a_2("exam", "TEXT", false, 0));
				HashSet<androidx.i.b.a.b> hashSet3 = new HashSet<>(0);
				HashSet<androidx.i.b.a.d> hashSet4 = new HashSet<>(0);
				androidx.i.b.a expectedWord = new androidx.i.b.a("Word", hashMap2, hashSet3, hashSet4);
				androidx.i.b.a existingWord = androidx.i.b.a.a(db, "Word");
				if (!expectedWord.equals(existingWord)) {
					throw new IllegalStateException(
							"Migration didn't properly handle Word(dranevik.english.vocabuilder.data.database.entities.Word).\n Expected:\n"
									+ expectedWord + "\n Found:\n" + existingWord);
				}
			}
		}, "a8cea0e2f379c30733dd6b4753c1a2d7", "7f00eaa0aaffc54418f6ab8530068bb0");
		Context context = configuration.b;
		androidx.j.a.c.b.a builder = new androidx.j.a.c.b.a(context);
		builder.b = configuration.c;
		builder.c = openHelperCallback;
		// Set on the line above, so this check cannot fail here; the context check below guards a
		// null configuration context.
		if (builder.c == null) {
			throw new IllegalArgumentException("Must set a callback to create the configuration.");
		}
		if (builder.a == null) {
			throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
		}
		androidx.j.a.c.b helperConfiguration = new androidx.j.a.c.b(builder.a, builder.b, builder.c);
		return configuration.a.a(helperConfiguration);
	}

	@Override
	public final d a() {
		// The tracker watches exactly these two tables; queries on other table names are rejected
		// when observers register.
		return new d(this, "Lesson", "Word");
	}

	@Override
	public final LessonDao lessonDao() {
		LessonDao lessonDao;
		// Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
		// exists, and the locked recheck keeps a single instance.
		if (this.lessonDaoInstance != null)
			return this.lessonDaoInstance;
		synchronized (this) {
			if (this.lessonDaoInstance == null)
				this.lessonDaoInstance = new LessonDao_Impl(this);
			lessonDao = this.lessonDaoInstance;
		}
		return lessonDao;
	}

	@Override
	public final WordDao wordDao() {
		WordDao wordDao;
		if (this.wordDaoInstance != null)
			return this.wordDaoInstance;
		synchronized (this) {
			if (this.wordDaoInstance == null)
				this.wordDaoInstance = new WordDao_Impl(this);
			wordDao = this.wordDaoInstance;
		}
		return wordDao;
	}

	// Sets up the modification log table used by the invalidation tracker, once per tracker.
	static void initInvalidationTracker(AppDatabase_Impl database, androidx.j.a.b db) {
		d tracker = database.d;
		synchronized (tracker) {
			// A second call logs and returns so the temp table is not created twice on the same
			// connection.
			if (tracker.g) {
				Log.e("ROOM", "Invalidation tracker is initialized twice :/.");
				return;
			}
			db.a();
			try {
				db.c("PRAGMA temp_store = MEMORY;");
				db.c("PRAGMA recursive_triggers='ON';");
				db.c("CREATE TEMP TABLE room_table_modification_log(version INTEGER PRIMARY KEY AUTOINCREMENT, table_id INTEGER)");
				db.c();
			} finally {
				db.b();
			}
			tracker.a(db);
			// The compiled cleanup keeps only the highest version per table_id, e.g. versions 1, 3
			// and 5 for table 0 reduce to 5.
			tracker.h = db.a("DELETE FROM room_table_modification_log WHERE version NOT IN( SELECT MAX(version) FROM room_table_modification_log GROUP BY table_id)");
			tracker.g = true;
			return;
		}
	}
}
