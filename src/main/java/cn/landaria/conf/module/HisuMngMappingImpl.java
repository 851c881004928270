/*
 * Bean for one key-value pair of a mapping list; the reader groups these by id.
 */
package cn.landaria.conf.module;

//映射项
public class HisuMngMappingImpl {
	String key;
	String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
