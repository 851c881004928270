/*
 * Bean for a table view file: name and alias come from the root element's attributes, empty
 * strings when absent, and fields holds one attribute map per field element in document order.
 */
package cn.landaria.conf.module;

import java.util.List;
import java.util.Map;

//表(视图)信息，fields为每个字段的属性
public class HisuMngTblAliasImpl {
	String tableName;
	String tableAlias;
	List<Map<String, String>> fields;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableAlias() {
		return tableAlias;
	}

	public void setTableAlias(String tableAlias) {
		this.tableAlias = tableAlias;
	}

	public List<Map<String, String>> getFields() {
		return fields;
	}

	public void setFields(List<Map<String, String>> fields) {
		this.fields = fields;
	}

}
