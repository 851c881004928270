/*
 * Contract for one request-response exchange with the server, returning its return code and output
 * file.
 */
package cn.landaria.connect.service;

import cn.landaria.connect.util.HisuResult;

/**
 * 与服务器的通信接口
 */
public interface ConnectService {

	public HisuResult CommonWithSvr(String hisuTellerNo, int hisuResID, int hisuServiceID, byte[] hisuReqData,
			String hisuOutPath, String hisuOutFileName) throws Exception;
}
