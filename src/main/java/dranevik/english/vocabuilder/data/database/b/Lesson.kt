package dranevik.english.vocabuilder.data.database.b

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Lesson")
class Lesson {
    /**
     * With id 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @JvmField
    var id: Int = 0
    @ColumnInfo(name = "startIndex")
    @JvmField
    var startIndex: Int = 0
    @ColumnInfo(name = "endIndex")
    @JvmField
    var endIndex: Int = 0
    @ColumnInfo(name = "wordCount")
    @JvmField
    var wordCount: Int = 0
    @ColumnInfo(name = "progress")
    @JvmField
    var progress: Int = 0
}
