/*
 * Sets up a two-way hybrid exchange with a server: getPublicKeyToShareWithServer creates an RSA
 * pair, stores the private half under "securityDataOwnPrivate" and returns the public half as PEM,
 * while savePublicKeySharedByServer stores the server's key under "securityDataServerPublic".
 * Outgoing data is encrypted by SecurityAESdn with a generated key that is then RSA-encrypted for
 * the server; incoming data carries an RSA-encrypted key that the stored private key unlocks. Both
 * RSA keys are parsed lazily into static fields and reset by clearOnLogout.
 */
package com.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import pk.jalnonix.Navigator;
import pk.jalnonix.payninja_feature.SecurityAESdn;

public class SecurityET {

    /**
     * Indices into the array returned by encodeDataForServer.
     */
    public static final short ENCRYPTED_DATA = 0;
    public static final short ENCRYPTED_KEY = 1;

    private static PublicKey serverPublicKeyToEncrypt;
    private static PrivateKey ownPrivateKeyToDecrypt;


    /**
     * Encrypts the data with a fresh AES key and the AES key with the server's RSA public key.
     *
     * @return {encrypted data, encrypted key}, both base64 encoded, or null on failure.
     */
    public static String [] encodeDataForServer(String dataForServer){

        // Parsed once and cached; if parsing fails the field stays null, cipher.init below throws
        // so null is returned, and the load is retried on the next call.
        if(serverPublicKeyToEncrypt ==null){
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                String key = Navigator.userInfoPrefs.getString("securityDataServerPublic", "");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP));
                serverPublicKeyToEncrypt = keyFactory.generatePublic(keySpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try{
            String aesKey = SecurityAESdn.getKey();
            String encryptedData = SecurityAESdn.encrypt(dataForServer,aesKey);
            // PKCS#1 padding with a 2048-bit key allows at most 245 bytes of plain text, so the
            // key string must stay within that.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, serverPublicKeyToEncrypt);
            // The key string's bytes are encrypted as they are, without Base64, and only the RSA
            // output is Base64 encoded.
            String encryptedKey = new String(Base64.encode(cipher.doFinal(aesKey.getBytes()), Base64.NO_WRAP));
            return new String[]{encryptedData,encryptedKey};
        }catch (Exception e){e.printStackTrace();}
        return null;
    }

    public static String decodeDataOFServer(String sendDataFromServer, String aesKey){
        if(ownPrivateKeyToDecrypt==null){
            try {
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                String key = Navigator.userInfoPrefs.getString("securityDataOwnPrivate", "");
                PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP));
                ownPrivateKeyToDecrypt = keyFactory.generatePrivate(keySpec);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try{
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, ownPrivateKeyToDecrypt);
            byte[] decodedValue = Base64.decode(aesKey, Base64.NO_WRAP);
            byte[] strAesKeyByte = cipher.doFinal(decodedValue);
            // The RSA plain text is Base64-decoded before use as the key, so the server must
            // Base64 encode its key before encrypting it, unlike encodeDataForServer.
            String strAesKey = new String(Base64.decode(strAesKeyByte, Base64.NO_WRAP));
            return SecurityAESdn.decrypt(sendDataFromServer, strAesKey);

        }catch (Exception e){e.printStackTrace();}
        return null;


    }

    @SuppressWarnings("all")
    public static boolean isPublicOrPrivateKeyAvailable(){
        // Both entries are needed; clearOnLogout writes null for them, which removes them, so this
        // turns false after logout.
        if (Navigator.userInfoPrefs.getString("securityDataOwnPrivate", null) == null || Navigator.userInfoPrefs.getString("securityDataServerPublic", null) == null) {
            return false;
        }
        return true;

    }


    @SuppressWarnings("all")
    public static String getPublicKeyToShareWithServer(){
        try{
            // Generate a new key pair; the private key is kept, the public key is shared
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
            keyPairGenerator.initialize(2048);
            KeyPair kp = keyPairGenerator.generateKeyPair();
            PublicKey publicKey = kp.getPublic();


            // Each call makes a new pair and overwrites the stored private key with apply, which
            // writes asynchronously; ownPrivateKeyToDecrypt is not reset, so a key already loaded
            // keeps being used until clearOnLogout.
            Navigator.userInfoPrefs.edit().putString("securityDataOwnPrivate", new String(Base64.encode(kp.getPrivate().getEncoded(), Base64.NO_WRAP))).apply();

            StringBuilder publicStr = new StringBuilder();
            // The body is one unwrapped Base64 line between the PEM markers.
            publicStr.append("-----BEGIN PUBLIC KEY-----\n");
            String tmp = new String(Base64.encode(publicKey.getEncoded(), Base64.NO_WRAP));
            publicStr.append(tmp);
            publicStr.append("\n-----END PUBLIC KEY-----");
            return publicStr.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void savePublicKeySharedByServer(String publicKeyFromServer){
        StringBuilder publicStr = new StringBuilder();
        // Only the markers and \r\n pairs are removed before storing; a cached server key is not
        // replaced until clearOnLogout.
        publicStr.append(publicKeyFromServer.replace("-----BEGIN PUBLIC KEY-----","").replace("-----END PUBLIC KEY-----","").replace("\r\n",""));
        Navigator.userInfoPrefs.edit().putString("securityDataServerPublic",  publicStr.toString()).apply();
    }

    public static void clearOnLogout(){
        ownPrivateKeyToDecrypt = null;
        serverPublicKeyToEncrypt = null;
        Navigator.userInfoPrefs.edit().putString("securityDataOwnPrivate",  null).putString("securityDataServerPublic", null).apply();
    }

}
