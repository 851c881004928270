/*
 * Talks to the back-end server for the teller client. Each operation builds a request from
 * key=value entries with HisuStringUtil.report, encodes it as GBK, and sends it through
 * CommonWithSvr with a fixed resource ID and service ID pair, which forwards to the
 * ConnectService. Download operations write to the given output path and file name, and several
 * skip the request when that file already exists. Failures are not thrown; they are printed or
 * logged and null is returned, so callers must check for null.
 */
package cn.landaria.facdeService.impl;

import cn.landaria.connect.service.ConnectService;
import cn.landaria.connect.serviceimpl.ConnectServiceImpl;
import cn.landaria.connect.util.HisuMngSvrRequest;
import cn.landaria.connect.util.HisuMngSvrResponse;
import cn.landaria.connect.util.HisuResult;
import cn.landaria.facdeService.FacdeConnectService;
import cn.landaria.facdeService.tellerimpl.TellerImpl;
import cn.landaria.service.util.HisuOperatePasswd;
import cn.landaria.service.util.HisuStringUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 
 * 通信的实现
 * 
 */
public class FacdeConnectServiceImpl implements FacdeConnectService{

	private Log logger = LogFactory.getLog(FacdeConnectServiceImpl.class.getName());
	
	/**
	 * Either constructor creates it from host and port, and setCs replaces it; every request goes
	 * through it.
	 */
	private ConnectService cs;
	
	private String menuPath;
	
	private String tblPath;
	
	private String enumPath;
	
	public FacdeConnectServiceImpl(String hisuIp,int hisuPort) {
		cs = new ConnectServiceImpl(hisuIp, hisuPort);
	}
	
	/**
	 * Also hands the request and response objects to ConnectServiceImpl.
	 */
	public FacdeConnectServiceImpl(String hisuIp, int hisuPort, HisuMngSvrRequest hisuReq, HisuMngSvrResponse hisuRsp) {
		cs = new ConnectServiceImpl(hisuIp, hisuPort, hisuReq, hisuRsp);
	}
	
	public ConnectService getCs() {
		return cs;
	}
	public void setCs(ConnectService cs) {
		this.cs = cs;
	}
	
	
	public HisuResult CommonWithSvr(String hisuTellerNo, int hisuResID, int hisuServiceID,
			byte[] hisuReqData, String hisuOutPath, String hisuOutFileName) {
		// Any exception from the connection service is caught here and turned into a null result.
		try {
			return cs.CommonWithSvr(hisuTellerNo, hisuResID, hisuServiceID, hisuReqData, hisuOutPath, hisuOutFileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	
	public HisuResult login(String hisuTellerNo, String passwd, String mainMenuName,
			String cliIpAddr) {
		// The password is sent only in the form returned by hisuEncPasswd, and no output file is
		// requested, so the path and name are empty.
		String enpwd = HisuOperatePasswd.hisuEncPasswd(passwd);
		String reqData = HisuStringUtil.report(new String[]{"password="+enpwd,"cliIpAddr="+cliIpAddr});
		try {
			byte[] hisuReqData = reqData.getBytes("GBK");
			return CommonWithSvr(hisuTellerNo, 7, 101, hisuReqData, "", "");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	
	public HisuResult DownloadMainMenu(TellerImpl ti, String cliIpAddr, String hisuOutPath) {
		//判断文件是否已存在
		File file = new File(hisuOutPath+"/"+ti.getSvrMainMenuName());
		// Returns null without contacting the server when the menu file already exists in the
		// output path.
		if (!file.exists()) {
			String reqData = HisuStringUtil.report(new String[]{"mainMenuName=" + ti.getSvrMainMenuName(), "cliIpAddr="+cliIpAddr});
			try {
				byte[] hisuReqData = reqData.getBytes("GBK");
				return CommonWithSvr(ti.getTellerNo(), 812, 757, hisuReqData, hisuOutPath, ti.getSvrMainMenuName());
			} catch (UnsupportedEncodingException e) {
				logger.error("转换报文编码失败！");
				e.printStackTrace();
			}
		}
		return null;
	}

	
	public HisuResult DownloadMenuGroup(TellerImpl ti, String cliIpAddr, String hisuOutPath, String menuGrpName) {
		// Rejects menu group names that resolve outside the output directory before building any
		// path from them.
		if (!isInOutPath(hisuOutPath, menuGrpName)) {
			logger.error("文件名不在输出目录内：" + menuGrpName);
			return null;
		}
		//判断文件是否已存在
		File file = new File(hisuOutPath+"/"+menuGrpName);
		if (!file.exists()) {
			String reqData = HisuStringUtil.report(new String[]{"mainMenuName=" + ti.getSvrMainMenuName(), "menuGrpName="+menuGrpName, "cliIpAddr="+cliIpAddr});
			try {
				byte[] hisuReqData = reqData.getBytes("GBK");
				return CommonWithSvr(ti.getTellerNo(), 847, 758, hisuReqData, hisuOutPath, menuGrpName);
			} catch (UnsupportedEncodingException e) {
				logger.error("转换报文编码失败！");
				e.printStackTrace();
			}
		}
		return null;
	}

	
	public HisuResult DownloadTblAlias(TellerImpl ti, String tableName, String cliIpAddr, String hisuOutPath) {
		if (!isInOutPath(hisuOutPath, tableName)) {
			logger.error("文件名不在输出目录内：" + tableName);
			return null;
		}
		//判断文件是否已存在
		File file = new File(hisuOutPath + "/" + tableName);
		if (!file.exists()) {
			String reqData = HisuStringUtil.report(new String[]{"mainMenuName=" + ti.getSvrMainMenuName(), "tableName="+tableName, "cliIpAddr="+cliIpAddr});
			try {
				byte[] hisuReqData = reqData.getBytes("GBK");
				return CommonWithSvr(ti.getTellerNo(), 813, 743, hisuReqData, hisuOutPath, tableName);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	
	public HisuResult DownloadDataCollection(String tellerNo, String cliIpAddr, String hisuOutPath, String productName,
			String pageID, String pageDataGrpID, String pageDataGrpCondition, String resultFileName) {
		try {
			// The condition is passed as a whole entry with no key prefix, so the caller supplies
			// it already formatted.
			String reqData = HisuStringUtil.report(new String[]{"cliIpAddr=" + cliIpAddr, "productName=" + productName, "pageID=" + pageID, "pageDataGrpID=" + pageDataGrpID, pageDataGrpCondition});
			byte[] hisuReqData = reqData.getBytes("GBK");
			return CommonWithSvr(tellerNo, 235, 110, hisuReqData, hisuOutPath, resultFileName);
		} catch (UnsupportedEncodingException e) {
			logger.error("转化报文数据失败！");
			e.printStackTrace();
		}
		return null;
	}

	
	public HisuResult ButtonOperation(String tellerNo, String cliIpAddr, String hisuOutPath, String productName,
			String pageID, String pageButtonID, String pageButtonCondition, String resultFileName) {
		try {
			String reqData = HisuStringUtil.report(new String[]{"cliIpAddr=" + cliIpAddr, "productName=" + productName, "pageID=" + pageID, "pageButtonID=" + pageButtonID, pageButtonCondition});
			byte[] hisuReqData = reqData.getBytes("GBK");
			// Uses the same service ID as DownloadDataCollection but a different resource ID, and
			// the button condition is passed unprefixed in the same way.
			return CommonWithSvr(tellerNo, 234, 110, hisuReqData, hisuOutPath, resultFileName);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	
	public HisuResult DownloadImg(String tellerNo, String cliIpAddr, String hisuOutPath, String fileName) {
		if (!isInOutPath(hisuOutPath, fileName)) {
			logger.error("文件名不在输出目录内：" + fileName);
			return null;
		}
		try {
			String reqData = HisuStringUtil.report(new String[]{"cliIpAddr=" + cliIpAddr, "fileName=" + fileName});
			byte[] hisuReqData = reqData.getBytes("GBK");
			File file = new File(hisuOutPath+"/"+fileName);
			// An existing image is not downloaded again. Instead, a result with code 0 and the
			// full file path is built locally, whereas the other download methods return null in
			// that case.
			if (!file.exists()) {
				return CommonWithSvr(tellerNo, 238, 111, hisuReqData, hisuOutPath, fileName);
			} else {
				HisuResult result = new HisuResult();
				result.setHisuRecode(0);
				result.setHisuFileName(hisuOutPath+"/"+fileName);
				return result;
			}
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Resolves both paths canonically, following .. segments and symbolic links, and checks that
	 * the target lies under the directory by path components. For example, out path /data/out with
	 * name ../etc/x resolves to /data/etc/x, which fails. /data/outX also fails, because
	 * Path.startsWith compares whole components. A null name passes, an empty or null out path
	 * means the working directory, and any IOException counts as outside.
	 */
	private static boolean isInOutPath(String hisuOutPath, String name) {
		if (name == null) {
			return true;
		}
		try {
			File dir = new File(hisuOutPath == null || hisuOutPath.isEmpty() ? "." : hisuOutPath).getCanonicalFile();
			File target = new File(dir, name).getCanonicalFile();
			return target.toPath().startsWith(dir.toPath());
		} catch (IOException e) {
			return false;
		}
	}

}
