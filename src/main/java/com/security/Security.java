/*
 * Keeps one RSA key pair for the app, cached in static fields and stored as Base64 strings inside
 * a Gson-serialized SecurityData record under the "securityData" preference entry. Every read of
 * that record goes through getSecurityDataFromPreferences, which creates and saves a fresh
 * 2048-bit pair when the entry is missing, so any FromPreference getter can generate keys as a
 * side effect. intilialieKeysIfReq fills the static keys from preferences or by generation;
 * RSAEncrypt calls it and encrypts with the private key, while RSADecrypt reverses this with the
 * cached public key.
 */
package com.security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.models.security.SecurityData;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import pk.jalnonix.Navigator;

public class Security {

	/**
	 * In-memory copies of the pair; null until intilialieKeysIfReq or generation fills them, and
	 * reset by clearOnLogout.
	 */
	private static PublicKey publicKey;
	private static PrivateKey privateKey;
	private static KeyPair keyPair;
	private static Cipher cipher, cipher1;
	private static KeyPairGenerator keyPairGenerator;  
	private static SecretKey secretKey;
	/**
	 * Raw encodings (X.509 public, PKCS#8 private) set only by processKeyPair; the AsString
	 * getters encode these, not the stored strings.
	 */
	private static byte[] privateKeyEncoded,publicKeyEncoded,secreteKeyEncoded;
    private  static KeyGenerator keyGeneratorAES;


	public Security()  {
		
		
		
	}


	/**
	 * Needs keyPairGenerator already initialized, as generateKeyPair does; any failure is
	 * swallowed, leaving the previous keys and encodings in place.
	 */
	private static void processKeyPair() {
		try{
		keyPair = keyPairGenerator.generateKeyPair();
		publicKey = (PublicKey) keyPair.getPublic();
		privateKey =(PrivateKey) keyPair.getPrivate();
		setEncodedPublicPrivateString();
		
		}catch(Exception e){
			
		}
		
	}
	
	private static void setEncodedPublicPrivateString(){
		
		byte[] temp = publicKey.getEncoded();
		publicKeyEncoded = temp;
		temp = privateKey.getEncoded();
		privateKeyEncoded = temp;
		
	}
	
	
	// Create a new RSA key pair and store it in the preferences
	private static void generateKeyPair() {
		try {			
			
			keyPairGenerator = KeyPairGenerator.getInstance("RSA");
			keyPairGenerator.initialize(2048);
			processKeyPair();
			// Only the two key fields are set here, and saving replaces the whole "securityData"
			// entry.
			SecurityData data = new SecurityData();
			data.setPrivateKey(getPrivateKeyAsString());
			data.setPublicKey(getPublicKeyAsString());
			saveSecurityDataInPreferences(data);
		
			
			
		} catch (Exception e1) {

		}

	}
	
	public static void saveSecurityDataInPreferences(SecurityData data){
		
		String secureData = null;
		// A null record writes nothing, so an existing entry is kept rather than cleared.
		if(data==null){
			secureData = null;
			
		}
		else{
			Gson gson = new Gson();
			secureData = gson.toJson(data);
		}
		// commit writes synchronously, which lets getSecurityDataFromPreferences re-read the entry
		// right after generating it.
		if(secureData!=null)
		Navigator.userInfoPrefs.edit().putString("securityData", secureData).commit();
		
	}
	
	
	public static void intilialieKeysIfReq(){
		if(publicKey==null || privateKey==null)
		{
			// On an empty store the first getter here already generates and saves a pair, so this
			// branch then loads that pair back; the else runs when no record could be produced or
			// a key string is empty.
			if(!getPublicKeyAsStringFromPreference().equalsIgnoreCase("") && !TextUtils.isEmpty(getPrivateKeyAsStringFromPrefrenece()))
			{
				
				publicKey =getPublicKey();
				privateKey = getPrivateKey();
			}
			else
				generateKeyPair();
		}
                
	}

	// Perform Encryption of the String

	public static String RSAEncrypt(String plain) {
		byte[] cipherText = null;
		try {
			
			intilialieKeysIfReq();
				
			// The bare "RSA" transformation takes the provider's default mode and padding;
			// encrypting with the private key means only the matching public key, as in
			// RSADecrypt, reverses it.
			cipher = Cipher.getInstance("RSA");
			// Perform Encryption
			cipher.init(Cipher.ENCRYPT_MODE, privateKey);
			// Bytes use the platform default charset, and the text must fit in one RSA block
			// because doFinal is called once.
			cipherText = cipher.doFinal(plain.getBytes());
			System.out.println("Encrypted Text?????" + Base64.encodeToString(cipherText, Base64.NO_WRAP));

		} catch (Exception e) {
			Log.i("Exception:", e.toString());
			// Any failure, including a null input, yields null instead of throwing.
			return null;
		}
		return Base64.encodeToString(cipherText, Base64.NO_WRAP);
	}

	// Perform Decryption of String

	public static String RSADecrypt(byte[] text) throws NoSuchAlgorithmException, NoSuchPaddingException,
			InvalidKeyException, IllegalBlockSizeException, BadPaddingException {

		// Uses the cached publicKey without loading it, so intilialieKeysIfReq or RSAEncrypt must
		// have run first; exceptions propagate to the caller.
		cipher1 = Cipher.getInstance("RSA");
		// Perform Decryption

		cipher1.init(Cipher.DECRYPT_MODE, publicKey);
		byte[] decryptedText = cipher1.doFinal(text);

		String decrypted = new String(decryptedText);

		return decrypted;
	}
	
	public static boolean isSecurityDataAvailable(){
		// Each getter re-reads and parses the JSON entry, and && stops at the first empty field.
		boolean isSecurityDataAvailable = !getmobilAccountNumberFromPrefrenece().equalsIgnoreCase("")
				&& !getCustomerIdFromPrefrenece().equalsIgnoreCase("")
				&& !getCustomerNameFromPrefrenece().equalsIgnoreCase("")
				&& !getPrivateKeyAsStringFromPrefrenece().equalsIgnoreCase("")
				&& !getPublicKeyAsStringFromPreference().equalsIgnoreCase("");
		
		
		return isSecurityDataAvailable;
	}

	public static PublicKey getPublicKey() {
		// get an RSA public key
		byte[] pkEncoded = Base64.decode(getPublicKeyAsStringFromPreference(), Base64.NO_WRAP);
		X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(pkEncoded);
		
		KeyFactory keyFactory = null;
		// This local shadows the static field, so the key is only returned; callers such as
		// intilialieKeysIfReq assign it.
		PublicKey publicKey = null;
		try {
			keyFactory = KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			publicKey = keyFactory.generatePublic(publicKeySpec);
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		return publicKey;

	}
	
	public static PrivateKey getPrivateKey() {
		byte[] pkEncoded = Base64.decode(getPrivateKeyAsStringFromPrefrenece(), Base64.NO_WRAP);
		PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(pkEncoded);
		
		KeyFactory keyFactory = null;
		PrivateKey privateKey = null;
		try {
			keyFactory = KeyFactory.getInstance("RSA");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			privateKey = keyFactory.generatePrivate(privateKeySpec);
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		return privateKey;

	}
	
	// Returns the public key as a Base64 String
	public static String getPublicKeyAsString() {
		// Reflects the last pair made by processKeyPair in this process, not a pair loaded from
		// preferences.
		return Base64.encodeToString(publicKeyEncoded, Base64.NO_WRAP);
	}
	
	public static SecurityData getSecurityDataFromPreferences(){
		String securityData = Navigator.userInfoPrefs.getString("securityData", null);
		// A missing entry triggers generation and a re-read; null is returned only if that save
		// did not happen.
		if(securityData==null){
			generateKeyPair();
			securityData = Navigator.userInfoPrefs.getString("securityData", null);
		}
		
		SecurityData secureDate = null;
		if(securityData!=null){
			Gson gson = new Gson();
			secureDate = gson.fromJson(securityData, SecurityData.class);
		}

		return secureDate;
		
	}
	public static String getPublicKeyAsStringFromPreference() {
		SecurityData secureDate = getSecurityDataFromPreferences();
		return secureDate==null?"":secureDate.getPublicKey();
	}
	
	public static String getPrivateKeyAsString() {
		return Base64.encodeToString(privateKeyEncoded, Base64.NO_WRAP);
	}
	
	public static String getSecretKeyAsString() {
		return Base64.encodeToString(secreteKeyEncoded, Base64.NO_WRAP);
	}
	


	public static String getCustomerNameFromPrefrenece() {
		SecurityData secureDate = getSecurityDataFromPreferences();
		return secureDate==null?"":secureDate.getCustomerName();
		
	}
	
	public static String getCustomerIdFromPrefrenece() {
		SecurityData secureDate = getSecurityDataFromPreferences();
		return secureDate==null?"":secureDate.getCustomerId();
		
	}
	
	public static String getmobilAccountNumberFromPrefrenece() {
		SecurityData secureDate = getSecurityDataFromPreferences();
		return secureDate==null?"":secureDate.getMobileAccountNumber();
		
	}
	
	public static String getPrivateKeyAsStringFromPrefrenece() {
		SecurityData secureDate = getSecurityDataFromPreferences();
		return secureDate==null?"":secureDate.getPrivateKey();
		
	}

	/**
	 * Clears only the in-memory keys; the "securityData" entry stays, so the next
	 * intilialieKeysIfReq reloads the same pair.
	 */
	public static void clearOnLogout(){
		privateKey = null;
		publicKey = null;
		privateKeyEncoded = null;
		publicKeyEncoded = null;
		keyPair = null;
		
		}

}
