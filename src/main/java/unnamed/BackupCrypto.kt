/*
 * Turns a backup into a password-protected blob and back: encrypt and decrypt each derive a fresh
 * Cipher through cipher from the password with the salt and IV, and isEncrypted tells the two
 * formats apart by the header.
 */
package unnamed

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/** Password encryption of a backup: AES-GCM under a PBKDF2 key, stored as magic, salt, IV, ciphertext. */
object BackupCrypto {
    private val MAGIC = "BKTENC1".toByteArray()
    private const val SALT_SIZE = 16
    private const val IV_SIZE = 12

    /**
     * The size test is strictly greater, so a blob that holds only the magic bytes counts as
     * unencrypted.
     */
    fun isEncrypted(data: ByteArray): Boolean =
        data.size > MAGIC.size && data.copyOfRange(0, MAGIC.size).contentEquals(MAGIC)

    fun encrypt(data: ByteArray, password: CharArray): ByteArray {
        val random = SecureRandom()
        val salt = ByteArray(SALT_SIZE).also(random::nextBytes)
        val iv = ByteArray(IV_SIZE).also(random::nextBytes)
        // Layout: 7 magic bytes, 16 salt, 12 IV, then ciphertext with its 16-byte tag. So 100
        // input bytes become 7+16+12+100+16 = 151.
        return MAGIC + salt + iv + cipher(Cipher.ENCRYPT_MODE, password, salt, iv).doFinal(data)
    }

    /** Throws (AEADBadTagException) when the password is wrong or the file was changed. */
    fun decrypt(data: ByteArray, password: CharArray): ByteArray {
        val saltEnd = MAGIC.size + SALT_SIZE
        val salt = data.copyOfRange(MAGIC.size, saltEnd)
        val iv = data.copyOfRange(saltEnd, saltEnd + IV_SIZE)
        // Ciphertext starts at offset 7+16+12 = 35. Input shorter than 35 bytes makes copyOfRange
        // throw before any decryption happens.
        return cipher(Cipher.DECRYPT_MODE, password, salt, iv).doFinal(data, saltEnd + IV_SIZE, data.size - saltEnd - IV_SIZE)
    }

    private fun cipher(mode: Int, password: CharArray, salt: ByteArray, iv: ByteArray): Cipher {
        // 100,000 iterations yield a 256-bit key. The same password and salt always give the same
        // key, so decrypt rebuilds it from the salt it reads out of the header.
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password, salt, 100_000, 256)).encoded
        // GCMParameterSpec(128, iv) sets the tag length that decrypt checks.
        return Cipher.getInstance("AES/GCM/NoPadding").apply { init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv)) }
    }
}
