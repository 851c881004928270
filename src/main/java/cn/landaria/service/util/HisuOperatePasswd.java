/*
 * Hashes a password with MD5 over its GBK bytes into 32 lowercase hex digits.
 */
package cn.landaria.service.util;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

//密码处理
public class HisuOperatePasswd {

	//密码的MD5，小写十六进制
	public static String hisuEncPasswd(String passwd) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(passwd.getBytes(Charset.forName("GBK")));
			// %032x restores the leading zeros that BigInteger drops, keeping the length at 32.
			return String.format("%032x", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
