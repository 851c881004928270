/*
 * Loads client configuration by passing each file path to a DisposeConfService and returning its
 * parsed result, after logging the path. Two methods take no path and instead return what the
 * server and TCP/IP singletons hold. Query result files are parsed and then deleted, so each such
 * file can be imported only once. Any HisuConfException from the delegate propagates unchanged,
 * since nothing here catches it.
 */
package cn.landaria.facdeService.impl;

import cn.landaria.conf.exception.HisuConfException;
import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMainMenuImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngSvrImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;
import cn.landaria.conf.module.HisuMngTcpIpImpl;
import cn.landaria.conf.service.DisposeConfService;
import cn.landaria.conf.serviceimpl.DisposeServiceImpl;
import cn.landaria.conf.staticconf.HisuMngSvrSingleton;
import cn.landaria.conf.staticconf.HisuTcpIpSingleton;
import cn.landaria.facdeService.FacdeConfService;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONObject;

/**
 * 配置文件读取实现
 */
public class FacdeConfServiceImpl implements FacdeConfService {

	private Log logger = LogFactory.getLog(FacdeConfServiceImpl.class.getName());

	/**
	 * Defaults to DisposeServiceImpl, and setCs can swap in another implementation; every import
	 * method reads this field at call time.
	 */
	private DisposeConfService cs = new DisposeServiceImpl();

	public DisposeConfService getCs() {
		return cs;
	}

	public void setCs(DisposeConfService cs) {
		this.cs = cs;
	}

	public HisuMngSvrImpl importHisuMngSvr(String path) throws HisuConfException{
		logger.info("HisuMngSvr.properties文件位置："+path);
		return cs.getHisuMngSvr(path);
	}

	
	public List<HisuMngTcpIpImpl> importHisuMngTcpIp(String path) throws HisuConfException{
		logger.info("HisuMngTcpIp.xml文件位置："+path);
		return cs.getHisuTcpIp(path);
	}

	
	public Map<String, List<HisuMngMappingImpl>> importHisuMngMapping(String path) throws HisuConfException{
		logger.info("HisuMngMapping.xml文件位置："+path);
		return cs.getHisuMapping(path);
	}

	
	public List<HisuMngMainMenuImpl> importHisuMainMenu(String path) throws HisuConfException{
		logger.info("主菜单文件位置："+path);
		return cs.getHisuMngMainMenu(path);
	}

	
	public HisuMngTblAliasImpl importHisuTblAlias(String path) throws HisuConfException{
		logger.info("视图文件位置："+path);
		return cs.getHisuTblAlias(path);
	}

	
	public List<HisuMngMenuGroupImpl> importHisuMenuGroup(String path) throws HisuConfException{
		logger.info("菜单组文件位置："+path);
		return cs.getHisuMenuGroup(path);
	}

	
	public HisuMngDataImpl importHisuData(String path) throws HisuConfException{
		logger.info("查询返回文件位置："+path);
		// Parsing comes before deletion: if getHisuData throws, the exception propagates and the
		// file stays in place.
		HisuMngDataImpl hmdi = cs.getHisuData(path); 
		HisuMngDelDataFile(path);
		return hmdi;
	}
	
	/**
	 * 查询返回数据解析完毕后，删除文件
	 * @param path
	 */
	public void HisuMngDelDataFile(String path) {
		// Nothing happens when the path does not exist, so a second call on the same path has no
		// further effect.
		File file = new File(path);
    	if (file.exists()) {
    		file.delete();
    		logger.debug("删除文件："+path+"成功！");
    	}
	}

	
	/**
	 * Takes no path and returns the server settings held by the HisuMngSvrSingleton instance.
	 */
	public HisuMngSvrImpl importStaticHisuMngSvr() throws HisuConfException{
		return HisuMngSvrSingleton.getInstance().getHmsi();
	}

	
	public List<HisuMngTcpIpImpl> importStaticHisuTcpIp() throws HisuConfException{
		return HisuTcpIpSingleton.getInstance().getData();
	}

	
	/**
	 * Logged at debug level, unlike the other path-based imports, which log at info.
	 */
	public JSONObject importJSONfromFile(String path) throws HisuConfException{
		logger.debug("json文件位置："+path);
		return cs.getHisuJSONfromDataFile(path);
	}
}
