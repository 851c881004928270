/*
 * Checked exception for configuration reads; its message names the failing file path.
 */
package cn.landaria.conf.exception;

//配置文件读取异常，消息中带文件位置
public class HisuConfException extends Exception {

	private static final long serialVersionUID = 1L;

	public HisuConfException(String message, Throwable cause) {
		super(message, cause);
	}
}
