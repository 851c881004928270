/*
 * Lazily reads HisuMngSvr.properties from the classpath once and hands every caller the same bean,
 * so setter calls on it are seen by all. getInstance is synchronized so concurrent first calls
 * build one instance; if reading fails, instance stays null and the next call tries again.
 */
package cn.landaria.conf.staticconf;

import cn.landaria.conf.exception.HisuConfException;
import cn.landaria.conf.module.HisuMngSvrImpl;
import cn.landaria.conf.serviceimpl.DisposeServiceImpl;

//类路径下HisuMngSvr.properties的缓存，只读取一次
public class HisuMngSvrSingleton {

	private static HisuMngSvrSingleton instance;

	private HisuMngSvrImpl hmsi;

	private HisuMngSvrSingleton() throws HisuConfException {
		hmsi = new DisposeServiceImpl().getHisuMngSvr(HisuTcpIpSingleton.resourcePath("HisuMngSvr.properties"));
	}

	public static synchronized HisuMngSvrSingleton getInstance() throws HisuConfException {
		if (instance == null) {
			instance = new HisuMngSvrSingleton();
		}
		return instance;
	}

	public HisuMngSvrImpl getHmsi() {
		return hmsi;
	}
}
