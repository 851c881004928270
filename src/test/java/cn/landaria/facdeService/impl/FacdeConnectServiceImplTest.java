/*
 * Tests FacdeConnectServiceImpl against a server process launched once for the class from
 * stubs/HisuMngSvrStub.java, which serves files from stubs/data. Each download is checked by
 * return code, by the path returned and by a byte-for-byte comparison with the served file.
 * Temporary folders are fresh per test, so download-once behaviour always starts from an empty
 * folder.
 */
package cn.landaria.facdeService.impl;

import static org.junit.Assert.*;

import cn.landaria.connect.util.HisuResult;
import cn.landaria.facdeService.tellerimpl.TellerImpl;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

//Runs each download against stubs/HisuMngSvrStub.java on 127.0.0.1, serving stubs/data.
public class FacdeConnectServiceImplTest {

	static Process stub;

	static FacdeConnectServiceImpl facde;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void startStub() throws Exception {
		int port;
		// Binding port 0 lets the OS pick a free port, which is then closed so the launched server
		// can bind it.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		// The java launcher runs the single source file directly, with the port and data folder as
		// arguments; inheritIO shows its output in the test log.
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/HisuMngSvrStub.java",
				"" + port, "stubs/data").inheritIO().start();
		// Polls up to 300 times, 100 ms apart, about 30 seconds, until a connection succeeds; if
		// none does, the loop just ends and the tests fail on connecting.
		for (int i = 0; i < 300; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (Exception e) {
				Thread.sleep(100);
			}
		}
		facde = new FacdeConnectServiceImpl("127.0.0.1", port);
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
	}

	static TellerImpl teller() {
		TellerImpl ti = new TellerImpl();
		ti.setTellerNo("1001");
		ti.setSvrMainMenuName("mainMenu.xml");
		return ti;
	}

	//the result names out/name, recode 0, and the file there holds the stand-in's file
	void assertDownloaded(String name, HisuResult result, String served) throws Exception {
		assertEquals(0, result.getHisuRecode());
		assertEquals(tmp.getRoot() + "/" + name, result.getHisuFileName());
		assertArrayEquals(Files.readAllBytes(new File("stubs/data", served).toPath()),
				Files.readAllBytes(new File(result.getHisuFileName()).toPath()));
	}

	@Test
	public void commonWithSvr() throws Exception {
		String out = tmp.getRoot().getPath();
		assertDownloaded("a.xml", facde.CommonWithSvr("1001", 813, 743, "tableName=teller.xml".getBytes("GBK"), out, "a.xml"), "teller.xml");
		// A name with no file behind it gets return code 1 and no body, so the response writes
		// nothing and gives no file name.
		HisuResult missing = facde.CommonWithSvr("1001", 813, 743, "tableName=none.xml".getBytes("GBK"), out, "b.xml");
		assertEquals(1, missing.getHisuRecode());
		assertNull(missing.getHisuFileName());
		assertFalse(new File(out, "b.xml").exists());
	}

	@Test
	public void login() {
		assertEquals(0, facde.login("1001", "123456", "mainMenu.xml", "127.0.0.1").getHisuRecode());
		assertNotEquals(0, facde.login("1001", "654321", "mainMenu.xml", "127.0.0.1").getHisuRecode());
	}

	@Test
	public void downloadMainMenuOnceOnly() throws Exception {
		String out = tmp.getRoot().getPath();
		assertDownloaded("mainMenu.xml", facde.DownloadMainMenu(teller(), "127.0.0.1", out), "mainMenu.xml");
		// The file now exists in out, so the second request returns null.
		assertNull(facde.DownloadMainMenu(teller(), "127.0.0.1", out));
	}

	@Test
	public void downloadMenuGroupRefusesNamesOutsideTheFolder() throws Exception {
		String out = tmp.getRoot().getPath();
		// Asked first, while out is still empty, so the null can only come from the ../ name, not
		// from an existing file.
		assertNull(facde.DownloadMenuGroup(teller(), "127.0.0.1", out, "../tellerGrp.xml"));
		assertDownloaded("tellerGrp.xml", facde.DownloadMenuGroup(teller(), "127.0.0.1", out, "tellerGrp.xml"), "tellerGrp.xml");
	}

	@Test
	public void downloadTblAlias() throws Exception {
		assertDownloaded("teller.xml", facde.DownloadTblAlias(teller(), "teller.xml", "127.0.0.1", tmp.getRoot().getPath()), "teller.xml");
	}

	@Test
	public void downloadDataCollection() throws Exception {
		assertDownloaded("r1.xml", facde.DownloadDataCollection("1001", "127.0.0.1", tmp.getRoot().getPath(), "p",
				"page1", "tellerData.xml", "tellerNo=1001", "r1.xml"), "tellerData.xml");
	}

	@Test
	public void buttonOperation() throws Exception {
		assertDownloaded("r2.xml", facde.ButtonOperation("1001", "127.0.0.1", tmp.getRoot().getPath(), "p",
				"page1", "addTeller.xml", "tellerNo=1004", "r2.xml"), "addTeller.xml");
	}

	@Test
	public void downloadImgAnswersAnExistingFileItself() throws Exception {
		String out = tmp.getRoot().getPath();
		assertDownloaded("logo.png", facde.DownloadImg("1001", "127.0.0.1", out, "logo.png"), "logo.png");
		// An empty local.png placed in out is answered with code 0 and its own path.
		tmp.newFile("local.png");
		HisuResult local = facde.DownloadImg("1001", "127.0.0.1", out, "local.png");
		assertEquals(0, local.getHisuRecode());
		assertEquals(out + "/local.png", local.getHisuFileName());
	}
}
