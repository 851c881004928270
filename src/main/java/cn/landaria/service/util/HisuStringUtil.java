/*
 * Joins items with |, e.g. {a=1, b=2} gives a=1|b=2.
 */
package cn.landaria.service.util;

//报文字符串工具
public class HisuStringUtil {

	//以|连接各项，组成请求报文
	public static String report(String[] items) {
		return String.join("|", items);
	}
}
