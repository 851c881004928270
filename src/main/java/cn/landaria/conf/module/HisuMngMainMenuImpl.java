/*
 * Bean for one main-menu group, filled from a group element's name and alias attributes; each
 * stays null when its attribute is absent.
 */
package cn.landaria.conf.module;

//主菜单中的菜单组
public class HisuMngMainMenuImpl {
	String menuGrpName;
	String menuGrpAlias;

	public String getMenuGrpName() {
		return menuGrpName;
	}

	public void setMenuGrpName(String menuGrpName) {
		this.menuGrpName = menuGrpName;
	}

	public String getMenuGrpAlias() {
		return menuGrpAlias;
	}

	public void setMenuGrpAlias(String menuGrpAlias) {
		this.menuGrpAlias = menuGrpAlias;
	}

}
