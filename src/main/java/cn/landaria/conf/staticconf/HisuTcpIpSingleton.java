/*
 * Lazily reads HisuMngTcpIp.xml from the classpath into one address list shared by all callers,
 * with the same synchronized once-only construction and retry after failure as the settings cache.
 * resourcePath, also used by that cache, turns a classpath name into a file path.
 */
package cn.landaria.conf.staticconf;

import cn.landaria.conf.exception.HisuConfException;
import cn.landaria.conf.module.HisuMngTcpIpImpl;
import cn.landaria.conf.serviceimpl.DisposeServiceImpl;

import java.io.File;
import java.net.URL;
import java.util.List;

//类路径下HisuMngTcpIp.xml的缓存，只读取一次
public class HisuTcpIpSingleton {

	private static HisuTcpIpSingleton instance;

	private List<HisuMngTcpIpImpl> data;

	private HisuTcpIpSingleton() throws HisuConfException {
		data = new DisposeServiceImpl().getHisuTcpIp(resourcePath("HisuMngTcpIp.xml"));
	}

	public static synchronized HisuTcpIpSingleton getInstance() throws HisuConfException {
		if (instance == null) {
			instance = new HisuTcpIpSingleton();
		}
		return instance;
	}

	public List<HisuMngTcpIpImpl> getData() {
		return data;
	}

	//类路径资源的文件位置
	static String resourcePath(String name) throws HisuConfException {
		// getResource returns null for an unknown name, so toURI throws NullPointerException; that
		// case and a resource inside a jar, whose URI has no file form, both end in
		// HisuConfException.
		URL url = HisuTcpIpSingleton.class.getClassLoader().getResource(name);
		try {
			return new File(url.toURI()).getPath();
		} catch (Exception e) {
			throw new HisuConfException("类路径中找不到文件：" + name, e);
		}
	}
}
