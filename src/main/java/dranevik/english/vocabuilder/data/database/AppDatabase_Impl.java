/*
 * Supplies the concrete Room database for the Lesson and Word tables. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and checks both tables, then hands it to the
 * configured SQLite open helper factory. When the database opens, the delegate stores the
 * connection and initialises the invalidation tracker, which watches Lesson and Word so observers
 * of either table hear of writes. The DAO accessors lazily build one LessonDao_Impl and one
 * WordDao_Impl per database, and each shares this instance for queries and transactions.
 */
package dranevik.english.vocabuilder.data.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

import dranevik.english.vocabuilder.data.database.dao.LessonDao;
import dranevik.english.vocabuilder.data.database.dao.LessonDao_Impl;
import dranevik.english.vocabuilder.data.database.dao.WordDao;
import dranevik.english.vocabuilder.data.database.dao.WordDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {
	/**
	 * Volatile so that the unlocked null check in lessonDao() sees a reference fully published by
	 * another thread under the lock.
	 */
	private volatile LessonDao lessonDaoInstance;

	private volatile WordDao wordDaoInstance;

	@Override
	public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The delegate is built for schema version 1. The first string passed after it is the same
		// identity hash that createAllTables writes into room_master_table.
		final RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
			@Override
			public final void createAllTables(SupportSQLiteDatabase db) {
				// All four score columns are NOT NULL, and id is assigned by AUTOINCREMENT when an
				// insert supplies NULL for it.
				db.execSQL("CREATE TABLE IF NOT EXISTS `Lesson` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `score_remember_1` INTEGER NOT NULL, `score_remember_2` INTEGER NOT NULL, `score_listen_1` INTEGER NOT NULL, `score_listen_2` INTEGER NOT NULL)");
				// Every Word column but id is nullable, and there is no foreign key to Lesson, so
				// lesson_id may hold a value with no matching Lesson row.
				db.execSQL("CREATE TABLE IF NOT EXISTS `Word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lesson_id` INTEGER, `en` TEXT, `description` TEXT, `exam` TEXT)");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The fixed row id 42 keeps a single identity row, and INSERT OR REPLACE
				// overwrites it if this runs again.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a8cea0e2f379c30733dd6b4753c1a2d7\")");
			}

			@Override
			public final void dropAllTables(SupportSQLiteDatabase db) {
				// Only the two entity tables are dropped; room_master_table is left in place.
				db.execSQL("DROP TABLE IF EXISTS `Lesson`");
				db.execSQL("DROP TABLE IF EXISTS `Word`");
			}

			@Override
			public final void onCreate(SupportSQLiteDatabase db) {
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int size = AppDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						AppDatabase_Impl.this.mCallbacks.get(i);
					}
				}
			}

			@Override
			public final void onOpen(SupportSQLiteDatabase db) {
				// The open connection is stored before the invalidation tracker is initialised on
				// it.
				AppDatabase_Impl.this.mDatabase = db;
				internalInitInvalidationTracker(db);
				if (AppDatabase_Impl.this.mCallbacks != null) {
					int size = AppDatabase_Impl.this.mCallbacks.size();
					for (int i = 0; i < size; i++) {
						AppDatabase_Impl.this.mCallbacks.get(i);
					}
				}
			}

			@Override
			public final void validateMigration(SupportSQLiteDatabase db) {
				// Expected columns are given as name, SQL type, NOT NULL flag and primary-key
				// position, with 1 for id and 0 for the rest. The result is compared with what
				// TableInfo.read finds in the live database.
				HashMap<String, TableInfo.Column> hashMap = new HashMap<>(5);
				hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				hashMap.put("score_remember_1", new TableInfo.Column("score_remember_1", "INTEGER", true, 0));
				hashMap.put("score_remember_2", new TableInfo.Column("score_remember_2", "INTEGER", true, 0));
				hashMap.put("score_listen_1", new TableInfo.Column("score_listen_1", "INTEGER", true, 0));
				hashMap.put("score_listen_2", new TableInfo.Column("score_listen_2", "INTEGER", true, 0));
				// No foreign keys or indices are expected, so adding one to the schema without
				// adding it here makes the check throw.
				HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
				HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
				TableInfo expectedLesson = new TableInfo("Lesson", hashMap, hashSet, hashSet2);
				TableInfo existingLesson = TableInfo.read(db, "Lesson");
				// Any difference in columns, types, nullability or keys aborts with both
				// descriptions in the message.
				if (!expectedLesson.equals(existingLesson)) {
					throw new IllegalStateException(
							"Migration didn't properly handle Lesson(dranevik.english.vocabuilder.data.database.entities.Lesson).\n Expected:\n"
									+ expectedLesson + "\n Found:\n" + existingLesson);
				}
				HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(5);
				hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				// notNull is false here to match the nullable lesson_id column in createAllTables.
				hashMap2.put("lesson_id", new TableInfo.Column("lesson_id", "INTEGER", false, 0));
				hashMap2.put("en", new TableInfo.Column("en", "TEXT", false, 0));
				hashMap2.put("description", new TableInfo.Column("description", "TEXT", false, 0));
				hashMap2.put("exam", new TableInfo.Column("exam", "TEXT", false, 0));
				HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
				HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
				TableInfo expectedWord = new TableInfo("Word", hashMap2, hashSet3, hashSet4);
				TableInfo existingWord = TableInfo.read(db, "Word");
				if (!expectedWord.equals(existingWord)) {
					throw new IllegalStateException(
							"Migration didn't properly handle Word(dranevik.english.vocabuilder.data.database.entities.Word).\n Expected:\n"
									+ expectedWord + "\n Found:\n" + existingWord);
				}
			}
		}, "a8cea0e2f379c30733dd6b4753c1a2d7", "7f00eaa0aaffc54418f6ab8530068bb0");
		// The helper configuration combines the app context, the database name and the
		// RoomOpenHelper as its callback, so the delegate above runs on create, open and
		// migration.
		Context context = configuration.context;
		SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
		builder.name(configuration.name);
		builder.callback(openHelperCallback);
		// build() rejects a missing callback or a null context.
		SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
		return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
	}

	@Override
	public final InvalidationTracker createInvalidationTracker() {
		// A write to either named table notifies observers registered for it, such as the
		// LessonObserver used by LessonLiveData.
		return new InvalidationTracker(this, "Lesson", "Word");
	}

	@Override
	public final LessonDao lessonDao() {
		LessonDao lessonDao;
		// Double-checked locking: the fast path skips the lock, and the re-check inside it means
		// two racing threads still create only one instance.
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
		// Same double-checked pattern as lessonDao(), guarded by the same monitor.
		if (this.wordDaoInstance != null)
			return this.wordDaoInstance;
		synchronized (this) {
			if (this.wordDaoInstance == null)
				this.wordDaoInstance = new WordDao_Impl(this);
			wordDao = this.wordDaoInstance;
		}
		return wordDao;
	}

	// RoomDatabase declares this abstract; it empties both tables in one transaction.
	@Override
	public void clearAllTables() {
		// getWritableDatabase opens the database if it is not yet open, which runs the delegate
		// callbacks first.
		SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
		// Both deletes commit together; if either throws, endTransaction runs without
		// setTransactionSuccessful and the transaction rolls back.
		beginTransaction();
		try {
			db.execSQL("DELETE FROM `Lesson`");
			db.execSQL("DELETE FROM `Word`");
			setTransactionSuccessful();
		} finally {
			endTransaction();
		}
	}
}
