/*
 * Contract for turning one configuration file, given by its path, into beans or JSON: a properties
 * file for directories, XML files for addresses, mappings, menus, table views and data, and a JSON
 * file. Each method declares HisuConfException for failed reads.
 */
package cn.landaria.conf.service;

import cn.landaria.conf.exception.HisuConfException;
import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMainMenuImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngSvrImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;
import cn.landaria.conf.module.HisuMngTcpIpImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 配置文件解析接口，文件均为GBK编码
 */
public interface DisposeConfService {

	public HisuMngSvrImpl getHisuMngSvr(String path) throws HisuConfException;

	public List<HisuMngTcpIpImpl> getHisuTcpIp(String path) throws HisuConfException;

	/**
	 * Keyed by mapping id, each list holding that id's pairs.
	 */
	public Map<String, List<HisuMngMappingImpl>> getHisuMapping(String path) throws HisuConfException;

	public List<HisuMngMainMenuImpl> getHisuMngMainMenu(String path) throws HisuConfException;

	public HisuMngTblAliasImpl getHisuTblAlias(String path) throws HisuConfException;

	public List<HisuMngMenuGroupImpl> getHisuMenuGroup(String path) throws HisuConfException;

	public HisuMngDataImpl getHisuData(String path) throws HisuConfException;

	/**
	 * The whole file is parsed as one JSON object.
	 */
	public JSONObject getHisuJSONfromDataFile(String path) throws HisuConfException;
}
