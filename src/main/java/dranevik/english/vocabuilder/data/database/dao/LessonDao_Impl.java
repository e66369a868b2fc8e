/*
 * Reads and writes Lesson rows through the shared RoomDatabase. The constructor builds three
 * statement adapters (insert, delete by id, update by id), and each one's SQL and bind positions
 * must stay in step. insertLesson works as an upsert in one transaction: it updates by id first
 * and inserts only when no row matched. getAllLessons returns LiveData backed by LessonLiveData,
 * while getLesson runs a blocking single-row lookup.
 */
package dranevik.english.vocabuilder.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.lifecycle.LiveData;

import java.util.List;

import dranevik.english.vocabuilder.data.database.b.Lesson;

public final class LessonDao_Impl implements LessonDao {
	/**
	 * Package-private so LessonLiveData can reach the database for its query and invalidation
	 * tracker.
	 */
	final RoomDatabase database;

	private final EntityInsertionAdapter insertionAdapter;

	private final EntityDeletionOrUpdateAdapter deletionAdapter;

	private final EntityDeletionOrUpdateAdapter updateAdapter;

	public LessonDao_Impl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<Lesson>(database) {
			@Override
			public final String createQuery() {
				// nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next id. For
				// example, id 0 gets a new row id, while id 7 is inserted as 7, and OR ABORT fails
				// the statement if row 7 already exists.
				return "INSERT OR ABORT INTO `Lesson`(`id`,`score_remember_1`,`score_remember_2`,`score_listen_1`,`score_listen_2`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public final void bind(SupportSQLiteStatement statement, Lesson lesson) {
				statement.bindLong(1, lesson.id);
				statement.bindLong(2, lesson.scoreRemember1);
				statement.bindLong(3, lesson.scoreRemember2);
				statement.bindLong(4, lesson.scoreListen1);
				statement.bindLong(5, lesson.scoreListen2);
			}
		};
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public final void bind(SupportSQLiteStatement statement, Object entity) {
				statement.bindLong(1, ((Lesson) entity).id);
			}

			@Override
			public final String createQuery() {
				return "DELETE FROM `Lesson` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public final void bind(SupportSQLiteStatement statement, Object entity) {
				Lesson lesson = (Lesson) entity;
				// Parameter 1 is the SET value and parameter 6 the WHERE value, both taken from
				// lesson.id, so an update never changes a row's id.
				statement.bindLong(1, lesson.id);
				// Lesson fields bind to the score columns in positional order: scoreRemember1 to
				// score_remember_1, scoreRemember2 to score_remember_2, scoreListen1 to
				// score_listen_1, scoreListen2 to score_listen_2.
				statement.bindLong(2, lesson.scoreRemember1);
				statement.bindLong(3, lesson.scoreRemember2);
				statement.bindLong(4, lesson.scoreListen1);
				statement.bindLong(5, lesson.scoreListen2);
				statement.bindLong(6, lesson.id);
			}

			@Override
			public final String createQuery() {
				return "UPDATE OR ABORT `Lesson` SET `id` = ?,`score_remember_1` = ?,`score_remember_2` = ?,`score_listen_1` = ?,`score_listen_2` = ? WHERE `id` = ?";
			}
		};
	}

	@Override
	public final void insertLesson(Lesson lesson) {
		// The update and a possible insert run as one transaction, so they commit or roll back
		// together.
		this.database.beginTransaction();
		try {
			// A lesson that no row has yet, such as one with id 0, is inserted instead.
			if (this.updateAdapter.handle(lesson) == 0) {
				this.insertionAdapter.insert(lesson);
			}
			this.database.setTransactionSuccessful();
		} finally {
			this.database.endTransaction();
		}
	}

	@Override
	public final LiveData<List<Lesson>> getAllLessons() {
		// The query is not released here, because LessonLiveData reruns it on each invalidation
		// and releases it in its own finalize.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Lesson", 0);
		return new LessonLiveData(this, this.database.getQueryExecutor(), query).getLiveData();
	}

	@Override
	public final Lesson getLesson(int id) {
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Lesson WHERE id = ? LIMIT 1", 1);
		query.bindLong(1, id);
		// Runs on the calling thread and blocks until the cursor is returned.
		Cursor cursor = this.database.query(query);
		try {
			// Column indexes are resolved by name once; getColumnIndexOrThrow throws if a column
			// is missing.
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int remember1Index = cursor.getColumnIndexOrThrow("score_remember_1");
			int remember2Index = cursor.getColumnIndexOrThrow("score_remember_2");
			int listen1Index = cursor.getColumnIndexOrThrow("score_listen_1");
			int listen2Index = cursor.getColumnIndexOrThrow("score_listen_2");
			// With LIMIT 1 there is at most one row; when no lesson has that id the method returns
			// null.
			if (cursor.moveToFirst()) {
				Lesson lesson = new Lesson();
				lesson.id = cursor.getInt(idIndex);
				lesson.scoreRemember1 = cursor.getInt(remember1Index);
				lesson.scoreRemember2 = cursor.getInt(remember2Index);
				lesson.scoreListen1 = cursor.getInt(listen1Index);
				lesson.scoreListen2 = cursor.getInt(listen2Index);
				return lesson;
			}
			return null;
		} finally {
			// Runs even if mapping throws, closing the cursor and returning the query to its pool.
			cursor.close();
			query.release();
		}
	}
}
