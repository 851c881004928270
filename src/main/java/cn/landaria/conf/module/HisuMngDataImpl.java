/*
 * Holds parsed data records, each an attribute-name-to-value map taken from one record element.
 */
package cn.landaria.conf.module;

import java.util.List;
import java.util.Map;

//查询返回数据，records为每条记录的属性
public class HisuMngDataImpl {
	List<Map<String, String>> records;

	public List<Map<String, String>> getRecords() {
		return records;
	}

	public void setRecords(List<Map<String, String>> records) {
		this.records = records;
	}

}
