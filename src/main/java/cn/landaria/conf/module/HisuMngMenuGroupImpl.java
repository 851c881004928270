/*
 * Bean for one menu of a menu group, holding its alias and tableName attributes, each null when
 * missing.
 */
package cn.landaria.conf.module;

//菜单组中的菜单
public class HisuMngMenuGroupImpl {
	String menuAlias;
	String tableName;

	public String getMenuAlias() {
		return menuAlias;
	}

	public void setMenuAlias(String menuAlias) {
		this.menuAlias = menuAlias;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

}
