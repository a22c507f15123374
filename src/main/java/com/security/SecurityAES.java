package com.security;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurityAES {

    /**
     * Encrypts the plain text using the key.
     * This method uses a cipher in CBC mode, initializes it with the key, and uses it to
     * encrypt the value.
     *
     * This method automatically applies the PKCS5Padding padding before encrypting.
     *
     * This method assumes the input string is UTF-8 and returns a base64-encoded string.
     *
     * @param plainText  The plain text to encrypt
     * @param key The key to encrypt with
     * @return A base64 encoded, encrypted string.
     */
    public static String encrypt(String plainText, String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] plainTextbytes = plainText.getBytes("UTF-8");
        byte[] keyBytes = getKeyBytes(key);
        return Base64.encodeToString(encrypt(plainTextbytes, keyBytes, keyBytes), Base64.NO_WRAP);
    }


    /**
     * Encrypts the plain text using the key.
     *
     * This method uses a cipher in CBC mode, initializes it with the key, and uses it to
     * encrypt the value.
     *
     * PKCS5Padding is applied by this method.
     *
     * @param plainText The plain text to encrypt.
     * @param key The AES key to use to encrypt the value. Must be of an approved AES key-length
     * @param iv  The initialization vector to use for CBC mode.
     * @return The encrypted byte[]
     */
    public static byte[] encrypt(byte[] plainText, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        //Get Cipher Instance
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        //Create SecretKeySpec
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        //Create IvParameterSpec
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        //Initialize Cipher for ENCRYPT_MODE
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

        //Perform Encryption
        byte[] cipherText = cipher.doFinal(plainText);

        return cipherText;
    }


    /**
     * Decrypts the cipher using the key.
     * This method uses a cipher in CBC mode, initializes it with the key, and uses it to
     * decrypt the value.
     *
     * This method automatically applies the PKCS5Padding padding.
     *
     * This method assumes the string is base64 and returns a UTF-8 String.
     *
     * @param cipherText The cipher text to decrypt
     * @param key The key to decrypt with
     * @return The decrypted string in UTF-8 format.
     */
    public static String decrypt(String cipherText, String key) throws GeneralSecurityException, IOException {
        byte[] cipherTextbytes = Base64.decode(cipherText, Base64.NO_WRAP);
        byte[] keyBytes = getKeyBytes(key);
        return new String(decrypt(cipherTextbytes, keyBytes, keyBytes), "UTF-8");
    }

    /**
     * Decrypts the cipher using the key.
     *
     * This method uses a cipher in CBC mode, initializes it with the key, and uses it to
     * decrypt the value.
     *
     * PKCS5Padding is removed by this method.
     *
     * @param cipherText The cipher text to decrypt.
     * @param key The AES key to use to decrypt the value. Must be of an approved AES key-length
     * @param iv  The initialization vector to use for CBC mode.
     * @return The decrypted byte[]
     */
    public static byte[] decrypt(byte[] cipherText, byte[] key, byte[] iv) throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        //Get Cipher Instance
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        //Create SecretKeySpec
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");

        //Create IvParameterSpec
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        //Initialize Cipher for DECRYPT_MODE
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);


        //Perform Decryption
        byte[] decryptedText = cipher.doFinal(cipherText);

        return decryptedText;
    }

    /**
     * @param key Given String
     * @return Returns the first 16 bytes of key as UTF-8, zero-padded if shorter.
     */
    private static byte[] getKeyBytes(String key) throws UnsupportedEncodingException {
        byte[] keyBytes= new byte[16];
        byte[] parameterKeyBytes= key.getBytes("UTF-8");
        System.arraycopy(parameterKeyBytes, 0, keyBytes, 0, Math.min(parameterKeyBytes.length, keyBytes.length));
        return keyBytes;
    }

    public static String getKey(){
        Random rnd = new SecureRandom();
        int len = 16;
        StringBuilder sb = new StringBuilder( len );
        for( int i = 0; i < len; i++ )
            sb.append( (char)(97 + (int)(rnd.nextFloat() * 26) )); // 97 is the ASCII value for small a
        return sb.toString();
    }

}
