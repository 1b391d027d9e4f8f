/*
 * Encrypts and decrypts text for the API with AES and carries the cipher bytes as Base64 text.
 */
package com.tordabex.util;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The API's body encoding: AES (ECB, PKCS5 padding) with the key's UTF-8 bytes zero-padded or cut
 * to 16 bytes; the cipher travels as Base64 text.
 */
public class CryptoUtils {

    public static String encrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // Encrypt and decrypt both build the key through keySpec, so the same key string always
        // gives the same 16-byte key.
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        // Padding fills to whole 16-byte blocks: 5 plain bytes become 16 cipher bytes (24 Base64
        // chars), 16 plain bytes become 32 (44 chars).
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        // Invalid Base64 or a key that does not match makes this throw instead of returning text.
        return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    public static String encodeBase64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static SecretKeySpec keySpec(String key) {
        // Arrays.copyOf cuts or zero-pads the UTF-8 bytes to 16: a 5-byte key gets 11 zero bytes
        // added, a 20-byte key loses its last 4; a multi-byte character may be cut apart.
        return new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16), "AES");
    }
}
