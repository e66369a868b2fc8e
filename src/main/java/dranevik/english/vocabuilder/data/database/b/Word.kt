/*
 * Maps one row of the Word table, whose word, meaning and example columns hold stored text. The
 * Decrypt getters pass that text through Decryptor.Cipher.decrypt on every read, and nothing is
 * kept between calls.
 */
package dranevik.english.vocabuilder.data.database.b

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import dranevik.english.vocabuilder.utils.Decryptor
import java.io.Serializable

@Entity(tableName = "Word")
class Word : Serializable {

    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    @JvmField
    var id: Int = 0
    /**
     * This field is nullable. A row whose lessonId is null never matches getWordsForLesson,
     * because a SQL equality test against null is never true.
     */
    @ColumnInfo(name = "lessonId")
    @JvmField
    var lessonId: Int? = null
    @ColumnInfo(name = "word")
    @JvmField
    var word: String = ""
    @ColumnInfo(name = "meaning")
    @JvmField
    var meaning: String? = null
    @ColumnInfo(name = "exam")
    @JvmField
    var example: String? = null

    @Ignore
    private var cachedWord = ""
    @Ignore
    private var cachedMeaning = ""
    @Ignore
    private var cachedExample = ""
    @Ignore
    private var cachedExtra = ""

    val wordDecrypt: String
        get() {
            return Decryptor.Cipher.decrypt(word)
        }

    val meaningDecrypt: String
        get() {
            // meaning!! throws a NullPointerException for a row whose meaning column is null. The
            // same holds for example below.
            return Decryptor.Cipher.decrypt(meaning!!)
        }

    val exampleDecrypt: String
        get() {
            return Decryptor.Cipher.decrypt(example!!)
        }

}
