package example;

import cn.landaria.conf.module.HisuMngMainMenuImpl;
import cn.landaria.conf.module.HisuMngTcpIpImpl;
import cn.landaria.connect.util.HisuResult;
import cn.landaria.facdeService.impl.FacdeConfServiceImpl;
import cn.landaria.facdeService.impl.FacdeConnectServiceImpl;
import cn.landaria.facdeService.impl.FacdeGenerateJSONImpl;
import cn.landaria.facdeService.tellerimpl.TellerImpl;

import java.io.File;

//The library end to end: log in, download and import the main menu and its menu groups, print their JSON.
//Arguments: TELLER PASSWORD MAINMENU. The server's address comes from HisuMngTcpIp.xml.
public class FacdeExample {

	public static void main(String[] args) throws Exception {
		FacdeConfServiceImpl conf = new FacdeConfServiceImpl();
		HisuMngTcpIpImpl svr = conf.importStaticHisuTcpIp().get(0);
		String menuPath = conf.importStaticHisuMngSvr().getMenuPath();
		new File(menuPath).mkdirs();
		TellerImpl ti = new TellerImpl();
		ti.setTellerNo(args[0]);
		ti.setSvrMainMenuName(args[2]);
		FacdeConnectServiceImpl connect = new FacdeConnectServiceImpl(svr.getIp(), svr.getPort());
		HisuResult login = connect.login(args[0], args[1], args[2], "127.0.0.1");
		if (login == null || login.getHisuRecode() != 0) {
			System.out.println("login refused, recode: " + (login == null ? "no answer" : login.getHisuRecode()));
			return;
		}
		// Each download answers null when the file is already in menuPath.
		connect.DownloadMainMenu(ti, "127.0.0.1", menuPath);
		FacdeGenerateJSONImpl json = new FacdeGenerateJSONImpl();
		for (HisuMngMainMenuImpl group : conf.importHisuMainMenu(menuPath + "/" + args[2])) {
			connect.DownloadMenuGroup(ti, "127.0.0.1", menuPath, group.getMenuGrpName());
			System.out.println(json.generateMainMenuJSON(group.getMenuGrpName(),
					conf.importHisuMenuGroup(menuPath + "/" + group.getMenuGrpName())));
		}
	}
}
