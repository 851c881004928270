/*
 * Result of one server exchange: the return code is 0 until set, and the file name stays null
 * unless a body was saved.
 */
package cn.landaria.connect.util;

//请求结果：返回码(0为成功)和输出文件位置
public class HisuResult {
	int hisuRecode;
	String hisuFileName;

	public int getHisuRecode() {
		return hisuRecode;
	}

	public void setHisuRecode(int hisuRecode) {
		this.hisuRecode = hisuRecode;
	}

	public String getHisuFileName() {
		return hisuFileName;
	}

	public void setHisuFileName(String hisuFileName) {
		this.hisuFileName = hisuFileName;
	}

}
