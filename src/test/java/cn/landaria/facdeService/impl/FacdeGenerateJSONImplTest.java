/*
 * Tests FacdeGenerateJSONImpl on beans imported by FacdeConfServiceImpl from stubs/data and from
 * temporary files, checking the JSON keys that bean getters produce and the paging arithmetic.
 */
package cn.landaria.facdeService.impl;

import static org.junit.Assert.*;

import cn.landaria.conf.module.HisuMngDataImpl;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//Fed from the configuration imports of stubs/data.
public class FacdeGenerateJSONImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	FacdeConfServiceImpl conf = new FacdeConfServiceImpl();

	FacdeGenerateJSONImpl gen = new FacdeGenerateJSONImpl();

	@Test
	public void generateMainMenuJSON() throws Exception {
		JSONObject jo = gen.generateMainMenuJSON("keyGrp.xml", conf.importHisuMenuGroup("stubs/data/keyGrp.xml"));
		assertEquals("keyGrp.xml", jo.get("menuGrpName"));
		assertEquals("Key list", jo.getJSONArray("menus").getJSONObject(0).get("menuAlias"));
	}

	@Test
	public void generateMenuGroupjson() throws Exception {
		JSONArray ja = gen.generateMenuGroupjson(conf.importHisuMenuGroup("stubs/data/tellerGrp.xml"));
		assertEquals(2, ja.length());
		assertEquals("tellerRole.xml", ja.getJSONObject(1).get("tableName"));
		assertEquals("Teller roles", ja.getJSONObject(1).get("menuAlias"));
	}

	@Test
	public void generateMappingJSON() throws Exception {
		File f = tmp.newFile("m.xml");
		// Only ASCII is written, so the default-charset bytes decode the same under GBK.
		Files.write(f.toPath(), "<HisuMngMapping><mapping id=\"sex\" key=\"m\" value=\"male\"/></HisuMngMapping>".getBytes());
		JSONObject jo = gen.generateMappingJSON(conf.importHisuMngMapping(f.getPath()));
		// similar compares content while ignoring key order.
		assertTrue(jo.similar(new JSONObject("{\"sex\":[{\"key\":\"m\",\"value\":\"male\"}]}")));
	}

	@Test
	public void generateTblAlais() throws Exception {
		JSONArray menu = new JSONArray("[\"add\"]");
		JSONObject jo = gen.generateTblAlais(conf.importHisuTblAlias("stubs/data/teller.xml"), menu, new JSONArray(),
				new JSONArray("[\"tellerNo\"]"));
		assertEquals("Tellers", jo.get("tableAlias"));
		assertEquals("teller", jo.get("tableName"));
		assertEquals("Name", jo.getJSONArray("fields").getJSONObject(1).get("alias"));
		// assertSame shows the passed array is stored as given, not copied.
		assertSame(menu, jo.get("formPopMenu"));
		// An empty array is kept as an empty array, not dropped.
		assertEquals(0, jo.getJSONArray("recPopMenu").length());
		assertEquals("tellerNo", jo.getJSONArray("conditionField").get(0));
	}

	@Test
	public void generateDatajsonPages() throws Exception {
		File f = tmp.newFile("d.xml");
		// Copied because importing a data file is expected to delete it, which keeps stubs/data
		// intact.
		Files.copy(new File("stubs/data/tellerData.xml").toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
		HisuMngDataImpl data = conf.importHisuData(f.getPath());
		// 3 records at 2 per page: page 2 starts at index 2 and holds only the third record.
		JSONObject page2 = gen.generateDatajson(data, "2", "2");
		assertEquals(3, page2.getInt("total"));
		assertEquals(1, page2.getJSONArray("rows").length());
		assertEquals("1003", page2.getJSONArray("rows").getJSONObject(0).get("tellerNo"));
		assertEquals(2, gen.generateDatajson(data, "2", "1").getJSONArray("rows").length());
		// Page 3 would start at 4, which is clamped to 3, so it has no rows.
		assertEquals(0, gen.generateDatajson(data, "2", "3").getJSONArray("rows").length());
	}
}
