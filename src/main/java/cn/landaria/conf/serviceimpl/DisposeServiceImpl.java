/*
 * Reads configuration files into beans; each file is opened by open, which decodes it as GBK.
 * Properties files go through Properties and JSON through JSONTokener. XML goes through parse,
 * which yields the root element, and then elements, which turns each matching descendant into an
 * attribute map, so the XML readers only pick values out of those maps. Failures to read or parse,
 * and a bad port, are rethrown as HisuConfException naming the path; no state is kept between
 * calls.
 */
package cn.landaria.conf.serviceimpl;

import cn.landaria.conf.exception.HisuConfException;
import cn.landaria.conf.module.HisuMngDataImpl;
import cn.landaria.conf.module.HisuMngMainMenuImpl;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngMenuGroupImpl;
import cn.landaria.conf.module.HisuMngSvrImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;
import cn.landaria.conf.module.HisuMngTcpIpImpl;
import cn.landaria.conf.service.DisposeConfService;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 配置文件解析：properties用Properties，XML用DOM，JSON用org.json
 */
public class DisposeServiceImpl implements DisposeConfService {

	public HisuMngSvrImpl getHisuMngSvr(String path) throws HisuConfException {
		Properties p = new Properties();
		try (Reader r = open(path)) {
			// load reads key=value lines from the GBK reader, so non-ASCII values need no escapes.
			p.load(r);
		} catch (Exception e) {
			throw new HisuConfException("读取文件失败：" + path, e);
		}
		HisuMngSvrImpl hmsi = new HisuMngSvrImpl();
		hmsi.setMenuPath(p.getProperty("menuPath"));
		hmsi.setTblPath(p.getProperty("tblPath"));
		hmsi.setEnumPath(p.getProperty("enumPath"));
		return hmsi;
	}

	public List<HisuMngTcpIpImpl> getHisuTcpIp(String path) throws HisuConfException {
		List<HisuMngTcpIpImpl> list = new ArrayList<HisuMngTcpIpImpl>();
		try {
			// Every tcpip element below the root counts, in document order, whatever its nesting.
			for (Map<String, String> m : elements(parse(path), "tcpip")) {
				HisuMngTcpIpImpl htii = new HisuMngTcpIpImpl();
				htii.setIp(m.get("ip"));
				// A missing port attribute passes null, and parseInt(null) also throws
				// NumberFormatException, so both cases report the path.
				htii.setPort(Integer.parseInt(m.get("port")));
				list.add(htii);
			}
		} catch (NumberFormatException e) {
			throw new HisuConfException("端口格式错误：" + path, e);
		}
		return list;
	}

	public Map<String, List<HisuMngMappingImpl>> getHisuMapping(String path) throws HisuConfException {
		// LinkedHashMap keeps ids in the order they first appear; e.g. mappings status, sex,
		// status give keys status then sex, with status holding two pairs in file order.
		Map<String, List<HisuMngMappingImpl>> map = new LinkedHashMap<String, List<HisuMngMappingImpl>>();
		for (Map<String, String> m : elements(parse(path), "mapping")) {
			List<HisuMngMappingImpl> list = map.get(m.get("id"));
			if (list == null) {
				list = new ArrayList<HisuMngMappingImpl>();
				map.put(m.get("id"), list);
			}
			HisuMngMappingImpl hmmi = new HisuMngMappingImpl();
			hmmi.setKey(m.get("key"));
			hmmi.setValue(m.get("value"));
			list.add(hmmi);
		}
		return map;
	}

	public List<HisuMngMainMenuImpl> getHisuMngMainMenu(String path) throws HisuConfException {
		List<HisuMngMainMenuImpl> list = new ArrayList<HisuMngMainMenuImpl>();
		for (Map<String, String> m : elements(parse(path), "group")) {
			HisuMngMainMenuImpl hmmmi = new HisuMngMainMenuImpl();
			hmmmi.setMenuGrpName(m.get("name"));
			hmmmi.setMenuGrpAlias(m.get("alias"));
			list.add(hmmmi);
		}
		return list;
	}

	public HisuMngTblAliasImpl getHisuTblAlias(String path) throws HisuConfException {
		Element root = parse(path);
		HisuMngTblAliasImpl hmtai = new HisuMngTblAliasImpl();
		// getAttribute returns an empty string, not null, for a missing attribute.
		hmtai.setTableName(root.getAttribute("tableName"));
		hmtai.setTableAlias(root.getAttribute("tableAlias"));
		hmtai.setFields(elements(root, "field"));
		return hmtai;
	}

	public List<HisuMngMenuGroupImpl> getHisuMenuGroup(String path) throws HisuConfException {
		List<HisuMngMenuGroupImpl> list = new ArrayList<HisuMngMenuGroupImpl>();
		for (Map<String, String> m : elements(parse(path), "menu")) {
			HisuMngMenuGroupImpl hmmgi = new HisuMngMenuGroupImpl();
			hmmgi.setMenuAlias(m.get("alias"));
			hmmgi.setTableName(m.get("tableName"));
			list.add(hmmgi);
		}
		return list;
	}

	public HisuMngDataImpl getHisuData(String path) throws HisuConfException {
		HisuMngDataImpl hmdi = new HisuMngDataImpl();
		// Records are the attribute maps of the rec elements; a file with none gives an empty
		// list, not null.
		hmdi.setRecords(elements(parse(path), "rec"));
		return hmdi;
	}

	public JSONObject getHisuJSONfromDataFile(String path) throws HisuConfException {
		try (Reader r = open(path)) {
			// Truncated or invalid JSON throws inside the try and is wrapped with the path just
			// like an I/O failure.
			return new JSONObject(new JSONTokener(r));
		} catch (Exception e) {
			throw new HisuConfException("读取文件失败：" + path, e);
		}
	}

	/**
	 * The caller owns the returned reader and must close it; a missing file throws
	 * FileNotFoundException here.
	 */
	private Reader open(String path) throws Exception {
		return new InputStreamReader(new FileInputStream(path), "GBK");
	}

	//读取XML文件，返回根元素
	private Element parse(String path) throws HisuConfException {
		try (Reader r = open(path)) {
			// The parser receives already-decoded characters, so GBK decoding comes from the
			// reader and any encoding in the XML declaration is disregarded.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(r)).getDocumentElement();
		} catch (Exception e) {
			throw new HisuConfException("读取文件失败：" + path, e);
		}
	}

	//按文件顺序取出名为tag的元素的全部属性
	private List<Map<String, String>> elements(Element root, String tag) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		// getElementsByTagName matches descendants only, never root itself, in document order.
		NodeList nl = root.getElementsByTagName(tag);
		for (int i = 0; i < nl.getLength(); i++) {
			NamedNodeMap attrs = nl.item(i).getAttributes();
			Map<String, String> m = new LinkedHashMap<String, String>();
			for (int j = 0; j < attrs.getLength(); j++) {
				m.put(attrs.item(j).getNodeName(), attrs.item(j).getNodeValue());
			}
			list.add(m);
		}
		return list;
	}
}
