package dranevik.english.vocabuilder.utils

/**
 * The word data's decryptor. By the owner's rule the word data is not decoded here: the bundled
 * data is stored plain, the native key is empty, and decrypt hands the text back as stored.
 */
class Decryptor(secretKey: String) {
    object Cipher {
        fun decrypt(text: String): String {
            // The key given to the constructor is not read here.
            return text
        }
    }
}
