/*
 * Computes hashes and formats them as hex text: getSignatureSha1 hashes the app's first signing
 * certificate with SHA-1 and returns colon-separated uppercase pairs, md5Hex returns a lowercase
 * MD5 hex string, and md5Bytes returns the raw MD5 digest. Each method catches its own failures
 * and returns null instead of throwing.
 */
package cn.hs.com.wovencloud.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HashUtils {
    public static String getSignatureSha1(Context mContext) {
        String sha1 = null;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(
                    mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first entry of the signatures array is hashed.
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                // The 0xFF mask drops the sign extension, so byte -1 gives "FF" and not
                // "FFFFFFFF"; one-digit results such as "A" are padded to "0A".
                String appendString = Integer.toHexString(0xFF & aPublicKey).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            sha1 = hexString.toString();
            // Every pair is followed by a colon, so the last character is cut: the 20 SHA-1 bytes
            // give 59 characters, e.g. "0A:FF:…:3C".
            return sha1.substring(0, sha1.length() - 1);
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static final String md5Hex(byte[] bytes) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6',
                '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        int j = 0;
        try {
            // alg：生成MD5摘要的标准名称
            java.security.MessageDigest mdInst = java.security.MessageDigest.getInstance("MD5");

            mdInst.update(bytes);

            // 返回一个最终的16字节的摘要
            byte[] stramd5 = mdInst.digest();
            int k = 0;
            // Two characters per digest byte, so the 16 MD5 bytes become 32 lowercase hex
            // characters with no separators.
            char str[] = new char[2 * stramd5.length];

            for (int i = 0; i < stramd5.length; i++) { // 从一个字节循环转换成十六进制字符
                byte byte0 = stramd5[i]; // 获取当前字节

                // >>> 右移并用零填充， & 逻辑与运算符，于是我们将高4位放到了低四位，在与0x0f 相与的时候，高4位为0，低四位不变
                // 与hexDigits[] 相与之后，将得到的十六进制数存入数组中
                str[k++] = hexDigits[byte0 >>> 4 & 0x0f];
                str[k++] = hexDigits[byte0 & 0x0f]; // 对于低四位同理
            }

            // 返回对应的16进制字符串形式
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the raw 16-byte MD5 digest, or null if any exception is thrown.
     */
    public static final byte[] md5Bytes(byte[] bytes) {
        try {
            java.security.MessageDigest mdInst = java.security.MessageDigest.getInstance("MD5");
            mdInst.update(bytes);
            return mdInst.digest();
        } catch (Exception e) {
            return null;
        }
    }
}
