/*
 * Tests FacdeConfServiceImpl's import methods against files under src/main/resources and
 * stubs/data, plus temporary files written in GBK so that non-ASCII text exercises the decoding.
 * Relative paths resolve against the working directory, so the tests expect to run from the
 * project root.
 */
package cn.landaria.facdeService.impl;

import static org.junit.Assert.*;

import cn.landaria.conf.exception.HisuConfException;
import cn.landaria.conf.module.HisuMngMappingImpl;
import cn.landaria.conf.module.HisuMngTblAliasImpl;
import cn.landaria.conf.module.HisuMngTcpIpImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FacdeConfServiceImplTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	FacdeConfServiceImpl conf = new FacdeConfServiceImpl();

	/**
	 * TemporaryFolder gives each test a fresh folder, and newFile fails if the name already exists
	 * there, so each name is written once per test.
	 */
	String write(String name, String text) throws Exception {
		File f = tmp.newFile(name);
		Files.write(f.toPath(), text.getBytes("GBK"));
		return f.getPath();
	}

	@Test
	public void importHisuMngSvr() throws Exception {
		assertEquals("target/hisu/tbl", conf.importHisuMngSvr("src/main/resources/HisuMngSvr.properties").getTblPath());
	}

	@Test
	public void importHisuMngTcpIp() throws Exception {
		List<HisuMngTcpIpImpl> list = conf.importHisuMngTcpIp("src/main/resources/HisuMngTcpIp.xml");
		assertEquals("127.0.0.1", list.get(0).getIp());
		assertEquals(9527, list.get(0).getPort());
	}

	@Test
	public void importHisuMngMappingGroupsIdsInFileOrder() throws Exception {
		// The id status appears twice, so the map has two keys and status keeps both pairs in file
		// order, with the later 0=正常 at index 1.
		Map<String, List<HisuMngMappingImpl>> map = conf.importHisuMngMapping(write("m.xml", "<HisuMngMapping>"
				+ "<mapping id=\"status\" key=\"1\" value=\"关闭\"/><mapping id=\"sex\" key=\"m\" value=\"男\"/>"
				+ "<mapping id=\"status\" key=\"0\" value=\"正常\"/></HisuMngMapping>"));
		assertEquals(2, map.size());
		assertEquals("正常", map.get("status").get(1).getValue());
		assertEquals("0", map.get("status").get(1).getKey());
		assertEquals("m", map.get("sex").get(0).getKey());
	}

	@Test
	public void importHisuMainMenu() throws Exception {
		assertEquals("Keys", conf.importHisuMainMenu("stubs/data/mainMenu.xml").get(1).getMenuGrpAlias());
	}

	@Test
	public void importHisuMenuGroup() throws Exception {
		assertEquals("tellerRole.xml", conf.importHisuMenuGroup("stubs/data/tellerGrp.xml").get(1).getTableName());
	}

	@Test
	public void importHisuTblAlias() throws Exception {
		HisuMngTblAliasImpl view = conf.importHisuTblAlias("stubs/data/teller.xml");
		assertEquals("teller", view.getTableName());
		assertEquals("Tellers", view.getTableAlias());
		assertEquals("Name", view.getFields().get(1).get("alias"));
		assertEquals("string", view.getFields().get(1).get("type"));
	}

	@Test
	public void importHisuDataReadsThenDeletesTheFile() throws Exception {
		// The data is copied into a temporary file because the import is expected to delete the
		// file it reads.
		String path = write("d.xml", new String(Files.readAllBytes(new File("stubs/data/tellerData.xml").toPath())));
		assertEquals("Wang", conf.importHisuData(path).getRecords().get(1).get("tellerName"));
		assertFalse(new File(path).exists());
	}

	@Test
	public void importJSONfromFile() throws Exception {
		// Written as GBK bytes, the non-ASCII value must come back unchanged, which checks the
		// JSON import's decoding.
		assertEquals("值", conf.importJSONfromFile(write("j.json", "{\"a\":{\"b\":\"值\"}}")).getJSONObject("a").get("b"));
	}

	@Test
	public void staticSettingsComeFromTheClasspathOnce() throws Exception {
		assertEquals("target/hisu/menu", conf.importStaticHisuMngSvr().getMenuPath());
		// assertSame checks that repeated calls return the very same cached object, not fresh
		// reads.
		assertSame(conf.importStaticHisuMngSvr(), conf.importStaticHisuMngSvr());
		assertEquals(9527, conf.importStaticHisuTcpIp().get(0).getPort());
		assertSame(conf.importStaticHisuTcpIp(), conf.importStaticHisuTcpIp());
	}

	@Test
	public void missingOrMalformedFileNamesThePath() throws Exception {
		// One file that does not exist, one truncated XML element and one truncated JSON object;
		// each failure's message must contain its path.
		String[] paths = { tmp.getRoot() + "/none.properties", write("bad.xml", "<mainMenu><group"),
				write("bad.json", "{\"a\":") };
		assertTrue(assertThrows(HisuConfException.class, () -> conf.importHisuMngSvr(paths[0])).getMessage().contains(paths[0]));
		assertTrue(assertThrows(HisuConfException.class, () -> conf.importHisuMainMenu(paths[1])).getMessage().contains(paths[1]));
		assertTrue(assertThrows(HisuConfException.class, () -> conf.importJSONfromFile(paths[2])).getMessage().contains(paths[2]));
	}
}
