/*
 * Maps one row of the Lesson table to an id and four integer scores.
 */
package dranevik.english.vocabuilder.data.database.b

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lesson")
class Lesson {
    /**
     * With autoGenerate, inserting a Lesson whose id is 0 lets SQLite assign the id. With
     * LessonDao's REPLACE strategy, an existing id overwrites that row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Int = 0
    @ColumnInfo(name = "score_remember_1")
    @JvmField
    var scoreRemember1: Int = 0
    @ColumnInfo(name = "score_remember_2")
    @JvmField
    var scoreRemember2: Int = 0
    @ColumnInfo(name = "score_listen_1")
    @JvmField
    var scoreListen1: Int = 0
    @ColumnInfo(name = "score_listen_2")
    @JvmField
    var scoreListen2: Int = 0
}
