/*
 * Sends one request per call over a fresh TCP connection: HisuMngSvrRequest writes the frame, then
 * HisuMngSvrResponse reads the reply and saves its body. The socket closes when the call returns
 * or throws, and connection or read errors propagate to the caller.
 */
package cn.landaria.connect.serviceimpl;

import cn.landaria.connect.service.ConnectService;
import cn.landaria.connect.util.HisuMngSvrRequest;
import cn.landaria.connect.util.HisuMngSvrResponse;
import cn.landaria.connect.util.HisuResult;

import java.net.Socket;

/**
 * 通信的实现，每次请求一个TCP连接
 */
public class ConnectServiceImpl implements ConnectService {

	private String hisuIp;

	private int hisuPort;

	private HisuMngSvrRequest hisuReq;

	private HisuMngSvrResponse hisuRsp;

	public ConnectServiceImpl(String hisuIp, int hisuPort) {
		this(hisuIp, hisuPort, new HisuMngSvrRequest(), new HisuMngSvrResponse());
	}

	/**
	 * Taking the request and response objects lets callers substitute their own framing; the
	 * two-argument constructor uses the default ones.
	 */
	public ConnectServiceImpl(String hisuIp, int hisuPort, HisuMngSvrRequest hisuReq, HisuMngSvrResponse hisuRsp) {
		this.hisuIp = hisuIp;
		this.hisuPort = hisuPort;
		this.hisuReq = hisuReq;
		this.hisuRsp = hisuRsp;
	}

	public HisuResult CommonWithSvr(String hisuTellerNo, int hisuResID, int hisuServiceID, byte[] hisuReqData,
			String hisuOutPath, String hisuOutFileName) throws Exception {
		try (Socket socket = new Socket(hisuIp, hisuPort)) {
			hisuReq.write(socket.getOutputStream(), hisuTellerNo, hisuResID, hisuServiceID, hisuReqData);
			return hisuRsp.read(socket.getInputStream(), hisuOutPath, hisuOutFileName);
		}
	}
}
