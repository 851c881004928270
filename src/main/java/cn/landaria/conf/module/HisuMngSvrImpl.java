/*
 * Bean for three directory settings read from a properties file under the keys menuPath, tblPath
 * and enumPath; any key missing from the file leaves its field null.
 */
package cn.landaria.conf.module;

//通信配置：菜单、视图、映射文件的本地目录
public class HisuMngSvrImpl {
	String menuPath;
	String tblPath;
	String enumPath;

	public String getMenuPath() {
		return menuPath;
	}

	public void setMenuPath(String menuPath) {
		this.menuPath = menuPath;
	}

	public String getTblPath() {
		return tblPath;
	}

	public void setTblPath(String tblPath) {
		this.tblPath = tblPath;
	}

	public String getEnumPath() {
		return enumPath;
	}

	public void setEnumPath(String enumPath) {
		this.enumPath = enumPath;
	}

}
