package dranevik.english.vocabuilder.data.database.dao;

import android.database.Cursor;

import androidx.i.b_2;
import androidx.i.f;
import androidx.i.i;

import java.util.ArrayList;
import java.util.List;

import dranevik.english.vocabuilder.data.database.entities.Word;

/**
 * DAO for the Word table; every read maps rows the same way and releases its query in finally.
 */
public final class WordDao_Impl implements WordDao {
	private final f database;

	private final androidx.i.c insertionAdapter;

	private final b_2 deletionAdapter;

	private final b_2 updateAdapter;

	public WordDao_Impl(f database) {
		this.database = database;
		this.insertionAdapter = new androidx.i.c<Word>(database) {
			@Override
			public final String a() {
				// A Word with id 0 gets a new autoincrement id because nullif turns 0 into NULL.
				return "INSERT OR ABORT INTO `Word`(`id`,`lesson_id`,`en`,`description`,`exam`) VALUES (nullif(?, 0),?,?,?,?)";
			}
		};
		this.deletionAdapter = new b_2(database) {
			@Override
			public final void a(androidx.j.a.f statement, Object entity) {
				statement.a(1, ((Word) entity).id);
			}

			@Override
			public final String a() {
				return "DELETE FROM `Word` WHERE `id` = ?";
			}
		};
		this.updateAdapter = new b_2(database) {
			@Override
			public final void a(androidx.j.a.f statement, Object entity) {
				Word word = (Word) entity;
				statement.a(1, word.id);
				// Null fields bind SQL NULL, which the nullable Word columns accept.
				if (word.lessonId == null) {
					statement.a(2);
				} else {
					statement.a(2, word.lessonId.intValue());
				}
				// The fields bind to columns by position: word to en, meaning to description,
				// pronunciation to exam.
				if (word.word == null) {
					statement.a(3);
				} else {
					statement.a(3, word.word);
				}
				if (word.meaning == null) {
					statement.a(4);
				} else {
					statement.a(4, word.meaning);
				}
				if (word.pronunciation == null) {
					statement.a(5);
				} else {
					statement.a(5, word.pronunciation);
				}
				// id is bound twice, once for SET and once for the WHERE clause.
				statement.a(6, word.id);
			}

			@Override
			public final String a() {
				return "UPDATE OR ABORT `Word` SET `id` = ?,`lesson_id` = ?,`en` = ?,`description` = ?,`exam` = ? WHERE `id` = ?";
			}
		};
	}

	@Override
	public final List<Word> getWordsForLesson(int lessonId) {
		i query = i.a("SELECT * FROM Word WHERE lesson_id = ?", 1);
		query.a(1, lessonId);
		Cursor cursor = this.database.a(query);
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
				// lesson_id is checked for NULL because getInt would return 0 and make an
				// unassigned word look like it belongs to lesson 0.
				word.lessonId = cursor.isNull(lessonIdIndex) ? null : Integer.valueOf(cursor.getInt(lessonIdIndex));
				word.word = cursor.getString(enIndex);
				word.meaning = cursor.getString(descriptionIndex);
				word.pronunciation = cursor.getString(examIndex);
				arrayList.add(word);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.a();
		}
	}

	@Override
	public final List<Word> getAllWords() {
		i query = i.a("SELECT * FROM Word ", 0);
		Cursor cursor = this.database.a(query);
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
				word.pronunciation = cursor.getString(examIndex);
				arrayList.add(word);
			}
			return arrayList;
		} finally {
			cursor.close();
			query.a();
		}
	}

	@Override
	public final Word getWord(String text) {
		// The same text is bound to both placeholders, so a row matches on either its description
		// or its en value; the first match wins.
		i query = i.a("SELECT * FROM Word WHERE description = ? OR en = ? LIMIT 1", 2);
		// With a null text both comparisons are against NULL, which is never equal in SQL, so no
		// row is found.
		if (text == null) {
			// binding type 1 marks the argument as NULL
			query.e[1] = 1;
		} else {
			query.a(1, text);
		}
		if (text == null) {
			query.e[2] = 1;
		} else {
			query.a(2, text);
		}
		Cursor cursor = this.database.a(query);
		try {
			int idIndex = cursor.getColumnIndexOrThrow("id");
			int lessonIdIndex = cursor.getColumnIndexOrThrow("lesson_id");
			int enIndex = cursor.getColumnIndexOrThrow("en");
			int descriptionIndex = cursor.getColumnIndexOrThrow("description");
			int examIndex = cursor.getColumnIndexOrThrow("exam");
			if (cursor.moveToFirst()) {
				Word word = new Word();
				word.id = cursor.getInt(idIndex);
				word.lessonId = cursor.isNull(lessonIdIndex) ? null : Integer.valueOf(cursor.getInt(lessonIdIndex));
				word.word = cursor.getString(enIndex);
				word.meaning = cursor.getString(descriptionIndex);
				word.pronunciation = cursor.getString(examIndex);
				return word;
			}
			// Returns null when no row matches.
			return null;
		} finally {
			cursor.close();
			query.a();
		}
	}
}
