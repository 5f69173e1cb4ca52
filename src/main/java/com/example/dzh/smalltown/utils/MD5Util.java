/*
 * Turns text into hex strings. md5Code digests the UTF-8 bytes with MD5, and aes128Ecb encrypts
 * them with AES under the given key. Both write each output byte as two hex digits.
 */
package com.example.dzh.smalltown.utils;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具：登录密码的 MD5，门锁密码的 AES-128 加密
 */
public class MD5Util {
    /**
     * 文字（UTF-8）的 MD5，32 位小写十六进制
     */
    public static String md5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0 to 255 and %02x pads it, so byte -1 gives
                // "ff", byte 5 gives "05", and the whole result is always 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 用 16 位 key 以 AES/ECB/PKCS5Padding 加密 content，结果按 hexDigits 给出的 16 个字符写成十六进制
     * （如 "0123456789ABCDEF" 得到大写）。context 不参与加密。
     */
    public static String aes128Ecb(Context context, String content, String key, String hexDigits) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 byte length sets the AES size, so 16 bytes gives AES-128; a length other
        // than 16, 24 or 32 makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : encrypted) {
            // The & 0x0f drops the sign bits that >> copies in, so byte 0xAB (-85) gives the
            // indexes 10 and 11.
            sb.append(hexDigits.charAt((b >> 4) & 0x0f));
            sb.append(hexDigits.charAt(b & 0x0f));
        }
        return sb.toString();
    }
}
