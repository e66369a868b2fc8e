/*
 * Maps Word rows to Word objects and back through the shared RoomDatabase. bindColumns is where
 * fields become statement parameters for both the insert and update adapters, so the column order
 * in their SQL must match its positions 1 to 5. Three read methods, by lesson id, all rows, and by
 * text, each acquire a pooled RoomSQLiteQuery and map every row the same way. Each releases its
 * cursor and query in finally.
 */
package dranevik.english.vocabuilder.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import dranevik.english.vocabuilder.data.database.b.Word;

public final class WordDao_Impl implements WordDao {
	private final RoomDatabase database;

	private final EntityInsertionAdapter insertionAdapter;

	private final EntityDeletionOrUpdateAdapter deletionAdapter;

	private final EntityDeletionOrUpdateAdapter updateAdapter;

	/**
	 * Binds a Word's five columns, in table order, to parameters 1 to 5 of an insert or update.
	 */
	private static void bindColumns(SupportSQLiteStatement statement, Word word) {
		statement.bindLong(1, word.id);
		// lessonId is a nullable Integer, so null binds SQL NULL and, for example, 3 binds 3.
		if (word.lessonId == null) {
			statement.bindNull(2);
		} else {
			statement.bindLong(2, word.lessonId.intValue());
		}
		// The fields bind to columns by position: word to en, meaning to description,
		// example to exam.
		if (word.word == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, word.word);
		}
		if (word.meaning == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, word.meaning);
		}
		if (word.example == null) {
			statement.bindNull(5);
		} else {
			statement.bindString(5, word.example);
		}
	}

	public WordDao_Impl(RoomDatabase database) {
		this.database = database;
		this.insertionAdapter = new EntityInsertionAdapter<Word>(database) {
			@Override
			public final String createQuery() {
				// As for Lesson, nullif turns an id of 0 into NULL so SQLite assigns a new id, and
				// OR ABORT fails the statement on a duplicate id.
				return "INSERT OR ABORT INTO `Word`(`id`,`lesson_id`,`en`,`description`,`exam`) VALUES (nullif(?, 0),?,?,?,?)";
			}

			@Override
			public final void bind(SupportSQLiteStatement statement, Word word) {
				bindColumns(statement, word);
			}
		};
		this.deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public final void bind(SupportSQLiteStatement statement, Object entity) {
				statement.bindLong(1, ((Word) entity).id);
			}

			@Override
			public final String createQuery() {
				return "DELETE FROM `Word` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
			@Override
			public final void bind(SupportSQLiteStatement statement, Object entity) {
				Word word = (Word) entity;
				bindColumns(statement, word);
				// Parameters 1 to 5 come from bindColumns, and 6 is the WHERE id, so the update
				// matches and keeps the word's own id.
				statement.bindLong(6, word.id);
			}

			@Override
			public final String createQuery() {
				return "UPDATE OR ABORT `Word` SET `id` = ?,`lesson_id` = ?,`en` = ?,`description` = ?,`exam` = ? WHERE `id` = ?";
			}
		};
	}

	@Override
	public final List<Word> getWordsForLesson(int lessonId) {
		// lesson_id = ? is never true for rows whose lesson_id is NULL, so such words are not
		// returned.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Word WHERE lesson_id = ?", 1);
		query.bindLong(1, lessonId);
		Cursor cursor = this.database.query(query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int lessonIdIndex = cursor.getColumnIndexOrThrow("lesson_id");
			int enIndex = cursor.getColumnIndexOrThrow("en");
			int descriptionIndex = cursor.getColumnIndexOrThrow("description");
			int examIndex = cursor.getColumnIndexOrThrow("exam");
			ArrayList<Word> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				Word word = new Word();
				word.id = cursor.getInt(idIndex);
				// isNull is checked first so a NULL lesson_id stays null instead of being read as
				// a number.
				word.lessonId = cursor.isNull(lessonIdIndex) ? null : Integer.valueOf(cursor.getInt(lessonIdIndex));
				word.word = cursor.getString(enIndex);
				word.meaning = cursor.getString(descriptionIndex);
				word.example = cursor.getString(examIndex);
				arrayList.add(word);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final List<Word> getAllWords() {
		// No filter, so words with and without a lesson_id are both returned.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Word ", 0);
		Cursor cursor = this.database.query(query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int lessonIdIndex = cursor.getColumnIndexOrThrow("lesson_id");
			int enIndex = cursor.getColumnIndexOrThrow("en");
			int descriptionIndex = cursor.getColumnIndexOrThrow("description");
			int examIndex = cursor.getColumnIndexOrThrow("exam");
			ArrayList<Word> arrayList = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()) {
				Word word = new Word();
				word.id = cursor.getInt(idIndex);
				word.lessonId = cursor.isNull(lessonIdIndex) ? null : Integer.valueOf(cursor.getInt(lessonIdIndex));
				word.word = cursor.getString(enIndex);
				word.meaning = cursor.getString(descriptionIndex);
				word.example = cursor.getString(examIndex);
				arrayList.add(word);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.release();
		}
	}

	@Override
	public final Word getWord(String text) {
		// The same text is bound to both parameters, so a match on either description or en is
		// returned. With LIMIT 1 and no ORDER BY, which row wins when several match is left to
		// SQLite.
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Word WHERE description = ? OR en = ? LIMIT 1", 2);
		if (text == null) {
			// binding type 1 marks the argument as NULL
			query.bindNull(1);
		} else {
			query.bindString(1, text);
		}
		// For null text, SQL = NULL is never true, so the query matches no row and the method
		// returns null.
		if (text == null) {
			query.bindNull(2);
		} else {
			query.bindString(2, text);
		}
		Cursor cursor = this.database.query(query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int lessonIdIndex = cursor.getColumnIndexOrThrow("lesson_id");
			int enIndex = cursor.getColumnIndexOrThrow("en");
			int descriptionIndex = cursor.getColumnIndexOrThrow("description");
			int examIndex = cursor.getColumnIndexOrThrow("exam");
			// No matching word gives null rather than an empty Word.
			if (cursor.moveToFirst()) {
				Word word = new Word();
				word.id = cursor.getInt(idIndex);
				word.lessonId = cursor.isNull(lessonIdIndex) ? null : Integer.valueOf(cursor.getInt(lessonIdIndex));
				word.word = cursor.getString(enIndex);
				word.meaning = cursor.getString(descriptionIndex);
				word.example = cursor.getString(examIndex);
				return word;
			}
			return null;
		} finally {
			cursor.close();
			query.release();
		}
	}
}
