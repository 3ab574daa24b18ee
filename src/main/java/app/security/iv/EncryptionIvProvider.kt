package app.security.iv

import android.util.Base64
import app.capture.util.SdkUtils
import app.media2.CoreUtils
import app.security.EncryptedPrefs
import com.instabug.library.encryption.iv.StaticIVProvider
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream

/**
 * Class to return the IV for encrypting/decrypting files
 * It checks if there is an IV stored in the EncryptedPrefs and returns it
 * If not, it generates a new random IV using the IvKeyManager and stores it
 */
object EncryptionIvProvider {
    /**
     * Once set, this value is returned for the rest of the process, and the prefs and keystore are
     * not read again.
     */
    private var cachedIv: ByteArray? = null

    @JvmStatic
    fun getIv(): ByteArray {
        if (cachedIv == null) {
            if (EncryptedPrefs.getEncryptedIv().isEmpty()) {
                synchronized(IvKeyManager) {
                    if (EncryptedPrefs.getEncryptedIv().isNotEmpty()) return@synchronized
                    // Generate a new RSA key pair if none is stored yet
                    val keyStore = IvKeyManager.keyStore
                    // A key pair is created only when the alias is absent, so an existing pair can
                    // still decrypt an IV stored earlier.
                    if (keyStore != null && !keyStore.containsAlias("iv_rsa_keys")) {
                        IvKeyManager.generateRsaKeys()
                    }
                    // Generate a new random IV
                    val iv = ByteArray(12)
                    SecureRandom().nextBytes(iv)
                    // Encrypt the IV and store it in the prefs
                    val encryptedIv = IvKeyManager.encryptIv(iv) ?: ""
                    EncryptedPrefs.editor?.let {
                        it.putString("ib_encryption_iv", encryptedIv)
                        it.apply()
                    }
                }

            }
            // Decrypt the IV using RSA private key
            val encryptedIv = EncryptedPrefs.getEncryptedIv()
            val key = IvKeyManager.keyStore
            var iv: ByteArray? = null
            // Without a keystore no decryption is tried, and iv stays null.
            if (key != null) {
                try {
                    val encryptedData = Base64.decode(encryptedIv, Base64.DEFAULT)
                    val keyEntry = key.getEntry(
                        "iv_rsa_keys",
                        null
                    ) as KeyStore.PrivateKeyEntry
                    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                    cipher.init(Cipher.DECRYPT_MODE, keyEntry.privateKey)
                    val inputStream = CipherInputStream(ByteArrayInputStream(encryptedData), cipher)
                    iv = inputStream.readBytes()
                } catch (e: Exception) {
                    CoreUtils.logErrorWithThrowable(
                        "IBG-Core",
                        "Error while decrypting encryption IV using RSA",
                        e
                    )
                    SdkUtils.reportNonFatalError(
                        e,
                        "Error while decrypting encryption IV using RSA",
                        0
                    )
                } catch (e: OutOfMemoryError) {
                    CoreUtils.logErrorWithThrowable(
                        "IBG-Core",
                        "OOM while decrypting IV using RSA",
                        e
                    )
                    SdkUtils.reportNonFatalError(
                        e,
                        "OOM while decrypting encryption IV using RSA",
                        0
                    )
                }
            }
            //If iv is null or empty fallback to StaticIVProvider
            if (iv.isNullOrEmpty()) {
                iv = StaticIVProvider.a()
            }
            // Any result, including the fallback, is cached, so decryption is never retried in
            // this process.
            cachedIv = iv
        }
        return cachedIv!!
    }

}
