/*
 * Implements the JSON generation interface by logging a debug message and passing each call
 * straight to a GenerateJSONService, returning its result unchanged.
 */
package cn.landaria.facdeService.impl;

import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;
import cn.landaria.facdeService.FacdeGenerateJSON;
import cn.landaria.generatejson.service.GenerateJSONService;
import cn.landaria.generatejson.service.impl.GenerateJSONServiceImpl;

import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生成JSON数据结构的实现类
 * 
 */
public class FacdeGenerateJSONImpl implements FacdeGenerateJSON {

	private Log logger = LogFactory.getLog(FacdeGenerateJSONImpl.class.getName());
	
	/**
	 * Defaults to GenerateJSONServiceImpl, and setGjs replaces it; each method reads this field on
	 * every call.
	 */
	private GenerateJSONService gjs = new GenerateJSONServiceImpl();
	
	public GenerateJSONService getGjs() {
		return gjs;
	}
	public void setGjs(GenerateJSONService gjs) {
		this.gjs = gjs;
	}
	
	
	/**
	 * Only the menu group name is logged; the list is forwarded as is.
	 */
	public JSONObject generateMainMenuJSON(String menuGroupName, List<HisuMngMenuGroupImpl> hmmgi) {
		logger.debug("添加菜单组到主菜单JSON，菜单组名："+menuGroupName);
		return gjs.generateMainMenujson(menuGroupName, hmmgi);
	}
	public JSONObject generateMappingJSON(Map<String, List<HisuMngMappingImpl>> map) {
		logger.debug("生成映射json结构！");
		return gjs.generateMappingjson(map);
	}
	
	
	public JSONArray generateMenuGroupjson(List<HisuMngMenuGroupImpl> menuGroupList) {
		logger.debug("生成菜单组json结构");
		return gjs.generateMenuGroupjson(menuGroupList);
	}

	
	/**
	 * The three arrays are forwarded untouched alongside the table alias, so the caller must build
	 * them.
	 */
	public JSONObject generateTblAlais(HisuMngTblAliasImpl hmtai, JSONArray formPopMenu, JSONArray recPopMenu,
			JSONArray conditionField) {
		logger.debug("生成视图json结构！");
		return gjs.generateTblAlais(hmtai, formPopMenu, recPopMenu, conditionField);
	}

	
	/**
	 * pageSize and pageNow go to the delegate as the strings given, with no parsing or range check
	 * here.
	 */
	public JSONObject generateDatajson(HisuMngDataImpl hmdi, String pageSize, String pageNow) {
		logger.debug("生成查询返回文件JSON结构！");
		return gjs.generateDatajson(hmdi, pageSize, pageNow);
	}

}
