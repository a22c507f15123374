/*
 * Builds a key by XORing two Base64-decoded parts byte for byte. It then XORs a byte array against
 * that key, repeating the key as needed, and returns the result Base64-encoded.
 */
package com.alrino.eatmubaraklibrary.api;

public class XorHelper {

    private static final String[] parts = {"", ""};

    public static String combineParts() {
        byte[] part1 = Base64Codec.decode(parts[0], 0);
        byte[] part2 = Base64Codec.decode(parts[1], 0);
        // The key takes part1's length, so part2 must be at least that long.
        byte[] key = new byte[part1.length];
        for (int i = 0; i < part1.length; i++) {
            key[i] = (byte) (part1[i] ^ part2[i]);
        }
        byte[] result = "".getBytes();
        return xorToString(result, key);
    }

    private static void xorInPlace(byte[] data, byte[] key) {
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ key[i % key.length]);
        }
    }

    private static String xorToString(byte[] data, byte[] key) {
        xorInPlace(data, key);
        return Base64Codec.encodeToString(data, 0);
    }
}
