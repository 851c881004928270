/*
 * Declares conversions from parsed configuration objects into org.json structures: a main menu
 * entry for a named menu group, the mapping table, the menu group list, a table view, and a page
 * of query data.
 */
package cn.landaria.facdeService;

import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 生成JSON数据结构
 * 
 */
public interface FacdeGenerateJSON {
	public JSONObject generateMainMenuJSON(String menuGroupName, List<HisuMngMenuGroupImpl> hmmgi);
	
	public JSONObject generateMappingJSON(Map<String, List<HisuMngMappingImpl>> mapping);

	public JSONArray generateMenuGroupjson(List<HisuMngMenuGroupImpl> menuGroupList);

	public JSONObject generateTblAlais(HisuMngTblAliasImpl hmtai, JSONArray formPopMenu, JSONArray recPopMenu,
			JSONArray conditionField);

	/**
	 * Page size and current page are passed as strings, not numbers.
	 */
	public JSONObject generateDatajson(HisuMngDataImpl hmdi, String pageSize, String pageNow);
}
