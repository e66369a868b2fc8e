package dranevik.english.vocabuilder.data.database.dao;

import android.database.Cursor;

import androidx.i.b_2;
import androidx.i.f;
import androidx.i.i;
import androidx.lifecycle.LiveData;

import java.util.List;

import dranevik.english.vocabuilder.data.database.entities.Lesson;

/**
 * DAO for the Lesson table; each query releases its statement in a finally block.
 */
public final class LessonDao_Impl implements LessonDao {
	final f database;

	private final androidx.i.c insertionAdapter;

	private final b_2 deletionAdapter;

	private final b_2 updateAdapter;

	public LessonDao_Impl(f database) {
		this.database = database;
		this.insertionAdapter = new androidx.i.c<Lesson>(database) {
			@Override
			public final String a() {
				// nullif turns an id of 0 into NULL, so SQLite assigns a new autoincrement id.
				return "INSERT OR ABORT INTO `Lesson`(`id`,`score_remember_1`,`score_remember_2`,`score_listen_1`,`score_listen_2`) VALUES (nullif(?, 0),?,?,?,?)";
			}
		};
		this.deletionAdapter = new b_2(database) {
			@Override
			public final void a(androidx.j.a.f statement, Object entity) {
				statement.a(1, ((Lesson) entity).id);
			}

			@Override
			public final String a() {
				return "DELETE FROM `Lesson` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new b_2(database) {
			@Override
			public final void a(androidx.j.a.f statement, Object entity) {
				Lesson lesson = (Lesson) entity;
				statement.a(1, lesson.id);
				// Lesson fields bind to the score columns in positional order: startIndex to
				// score_remember_1, endIndex to score_remember_2, wordCount to score_listen_1,
				// progress to score_listen_2.
				statement.a(2, lesson.startIndex);
				statement.a(3, lesson.endIndex);
				statement.a(4, lesson.wordCount);
				statement.a(5, lesson.progress);
				// The sixth parameter repeats id for the WHERE clause, so only the row with this
				// id changes.
				statement.a(6, lesson.id);
			}

			@Override
			public final String a() {
				return "UPDATE OR ABORT `Lesson` SET `id` = ?,`score_remember_1` = ?,`score_remember_2` = ?,`score_listen_1` = ?,`score_listen_2` = ? WHERE `id` = ?";
			}
		};
	}

	@Override
	public final void insertLesson(Lesson lesson) {
		f database = this.database;
		database.c();
		androidx.j.a.b writableDatabase = database.c.a();
		// The tracker is synced on the writable connection before the transaction starts, so the
		// change is recorded for observers.
		database.d.a(writableDatabase);
		writableDatabase.a();
		try {
			this.updateAdapter.a(lesson);
			this.database.c.a().c();
		} finally {
			// Ending in finally always closes the transaction; it commits only when success was
			// marked above.
			this.database.d();
		}
	}

	@Override
	public final LiveData<List<Lesson>> getAllLessons() {
		i query = i.a("SELECT * FROM Lesson", 0);
		// The returned value re-runs the query on the database executor whenever Lesson changes.
		return new LessonLiveData(this, this.database.b_3, query).b;
	}

	@Override
	public final Lesson getLesson(int id) {
		i query = i.a("SELECT * FROM Lesson WHERE id = ? LIMIT 1", 1);
		query.a(1, id);
		Cursor cursor = this.database.a(query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int remember1Index = cursor.getColumnIndexOrThrow("score_remember_1");
			int remember2Index = cursor.getColumnIndexOrThrow("score_remember_2");
			int listen1Index = cursor.getColumnIndexOrThrow("score_listen_1");
			int listen2Index = cursor.getColumnIndexOrThrow("score_listen_2");
			// Returns null when no lesson has the id; column indices are looked up before this, so
			// a missing column throws even on an empty result.
			if (cursor.moveToFirst()) {
				Lesson lesson = new Lesson();
				lesson.id = cursor.getInt(idIndex);
				lesson.startIndex = cursor.getInt(remember1Index);
				lesson.endIndex = cursor.getInt(remember2Index);
				lesson.wordCount = cursor.getInt(listen1Index);
				lesson.progress = cursor.getInt(listen2Index);
				return lesson;
			}
			return null;
		} finally {
			cursor.close();
			query.a();
		}
	}
}
