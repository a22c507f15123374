/*
 * Encrypts and decrypts strings with AES in ECB mode and PKCS5 padding, encoding the ciphertext as
 * Base64 without line breaks. It also offers MD5 hex hashing and random key generation. Both
 * cipher methods print and swallow any exception and return null, so null is the only failure
 * signal callers get. getKey yields 16 one-byte letters, which the two-argument cipher methods
 * turn into a 16-byte key.
 */
package pk.jalnonix.payninja_feature;

import android.util.Base64;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SecurityAESdn {

    // encrypt
    public static String encrypt(String data) {
        return encrypt(data, "YOUR_AES_KEY_16B");

    }

    public static String encrypt(String data, String key) {
        byte[] encrypted = null;
        try {
            // The key string's bytes are used directly, so their length must be 16, 24 or 32
            // bytes; otherwise init throws and null is returned.
            Key aesKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            // encrypt
            encrypted = cipher.doFinal(data.getBytes());
        } catch (Exception ex) {
            System.out.println(ex.toString());
        }
        if (encrypted == null) {
            return null;
        }

        return new String(android.util.Base64.encode(encrypted, 2 /* Base64.NO_WRAP */));
    }


    // decrypt
    public static String decrypt(String data) {
        return decrypt(data, "YOUR_AES_KEY_16B");
    }


    public static String decrypt(String data, String key) {
        byte[] decrypted = null;
        try {
            Key aesKey = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // decrypt
            decrypted = cipher.doFinal(android.util.Base64.decode(data, Base64.NO_WRAP));

        } catch (Exception ex) {
            System.out.println(ex.toString());
        }

        if (decrypted == null) {
            return null;
        }
        return new String(decrypted);
    }


    /**
     * MD5 hash
     *
     * @param s
     * @return MD5 string
     */
    public static final String md5(final String s) {
        try {
            // Create MD5 digest, add string bytes, and get hash as byte array
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create hex string from digest bytes and return it
            StringBuilder hexString = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                String b = Integer.toHexString(0xFF & aMessageDigest);
                // Pads single-digit bytes: 0x0A gives "a", padded to "0a", so the result is always
                // 32 hex characters.
                while (b.length() < 2)
                    b = "0" + b;
                hexString.append(b);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getKey() {
        Random r = new SecureRandom();
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++)
            sb.append((char) ('a' + (int) (r.nextFloat() * 26)));
        return sb.toString();
    }


}
