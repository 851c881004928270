package cn.landaria.facdeService;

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
 * 配置文件读取接口
 */
public interface FacdeConfService {
	
	/**
	 * 通信配置导入
	 * @return
	 */
	public HisuMngSvrImpl importHisuMngSvr(String path)throws HisuConfException;
	
	/**
	 * Socket Ip和Port配置导入
	 * @return 
	 */
	public List<HisuMngTcpIpImpl> importHisuMngTcpIp(String path)throws HisuConfException;
	
	/**
	 * Mapping对象配置导入
	 * @return Map类型Mapping对象MappingID=list<HisuMngMappingImpl>
	 */
	public Map<String, List<HisuMngMappingImpl>> importHisuMngMapping(String path)throws HisuConfException;
	
	/**
	 * 主菜单导入
	 * @param path
	 * @return
	 */
	public List<HisuMngMainMenuImpl> importHisuMainMenu(String path)throws HisuConfException;
	
	
	/**
	 * 表(视图)信息导入
	 * @param path
	 * @return
	 */
	public HisuMngTblAliasImpl importHisuTblAlias(String path)throws HisuConfException;
	
	/**
	 * 菜单组导入
	 * @param path
	 * @return 菜单组数据List
	 */
	public List<HisuMngMenuGroupImpl> importHisuMenuGroup(String path)throws HisuConfException;
	
	/**
	 * 通用报文数据导入
	 * @param path 
	 * @return 通用报文数据
	 */
	public HisuMngDataImpl importHisuData(String path)throws HisuConfException;
	
	/**
	 * 通信配置导入
	 * @return 配置文件在服务器缓存中
	 */
	public HisuMngSvrImpl importStaticHisuMngSvr()throws HisuConfException;
	
	/**
	 * Socket Ip和Port配置导入
	 * @return 配置文件在服务器缓存中
	 */
	public List<HisuMngTcpIpImpl> importStaticHisuTcpIp()throws HisuConfException;
	
	/**
	 * 直接将json数据文件转成JSONObject数据结构
	 * @param path
	 * @return
	 * @throws HisuConfException
	 */
	public JSONObject importJSONfromFile(String path)throws HisuConfException;
}
