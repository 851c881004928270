/*
 * Contract for turning configuration beans into JSON: a named menu group, mapping lists, a table
 * view with three extra arrays, and one page of data records.
 */
package cn.landaria.generatejson.service;

import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生成JSON数据结构
 */
public interface GenerateJSONService {

	public JSONObject generateMainMenujson(String menuGroupName, List<HisuMngMenuGroupImpl> hmmgi);

	public JSONObject generateMappingjson(Map<String, List<HisuMngMappingImpl>> map);

	public JSONArray generateMenuGroupjson(List<HisuMngMenuGroupImpl> menuGroupList);

	public JSONObject generateTblAlais(HisuMngTblAliasImpl hmtai, JSONArray formPopMenu, JSONArray recPopMenu,
			JSONArray conditionField);

	/**
	 * pageSize and pageNow are decimal strings.
	 */
	public JSONObject generateDatajson(HisuMngDataImpl hmdi, String pageSize, String pageNow);
}
