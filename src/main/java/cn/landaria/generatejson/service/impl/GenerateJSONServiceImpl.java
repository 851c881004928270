/*
 * Builds JSON from configuration beans, letting org.json turn each bean into an object keyed by
 * its getter names and each list into an array; generateMainMenujson nests generateMenuGroupjson's
 * array under menus.
 */
package cn.landaria.generatejson.service.impl;

import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;
import cn.landaria.generatejson.service.GenerateJSONService;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 生成JSON数据结构的实现，bean和Map由org.json按属性转换
 */
public class GenerateJSONServiceImpl implements GenerateJSONService {

	public JSONObject generateMainMenujson(String menuGroupName, List<HisuMngMenuGroupImpl> hmmgi) {
		return new JSONObject().put("menuGrpName", menuGroupName).put("menus", generateMenuGroupjson(hmmgi));
	}

	public JSONObject generateMappingjson(Map<String, List<HisuMngMappingImpl>> map) {
		// Each list value becomes an array of key/value objects, e.g. {sex:[{key:m,value:male}]}.
		return new JSONObject(map);
	}

	public JSONArray generateMenuGroupjson(List<HisuMngMenuGroupImpl> menuGroupList) {
		return new JSONArray(menuGroupList);
	}

	public JSONObject generateTblAlais(HisuMngTblAliasImpl hmtai, JSONArray formPopMenu, JSONArray recPopMenu,
			JSONArray conditionField) {
		// put with a null array removes that key, so a null argument leaves it out of the result.
		return new JSONObject(hmtai).put("formPopMenu", formPopMenu).put("recPopMenu", recPopMenu)
				.put("conditionField", conditionField);
	}

	//total为记录总数，rows为第pageNow页(从1起)的记录
	public JSONObject generateDatajson(HisuMngDataImpl hmdi, String pageSize, String pageNow) {
		List<Map<String, String>> records = hmdi.getRecords();
		int size = Integer.parseInt(pageSize);
		// With 3 records and size 2: page 1 spans 0..2, page 2 spans 2..3, and page 3 clamps to
		// 3..3, an empty page; pageNow must be at least 1.
		int from = Math.min((Integer.parseInt(pageNow) - 1) * size, records.size());
		int to = Math.min(from + size, records.size());
		return new JSONObject().put("total", records.size()).put("rows", records.subList(from, to));
	}
}
