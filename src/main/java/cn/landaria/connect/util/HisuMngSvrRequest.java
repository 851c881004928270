/*
 * Writes one request frame with DataOutputStream: writeUTF's two-byte length plus bytes, three
 * big-endian ints, then the data; teller 1001 with 20 data bytes gives 6+12+20 = 38 bytes.
 */
package cn.landaria.connect.util;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

//请求报文：柜员号、资源ID、服务ID、数据长度、数据
public class HisuMngSvrRequest {

	public void write(OutputStream os, String hisuTellerNo, int hisuResID, int hisuServiceID, byte[] hisuReqData)
			throws IOException {
		DataOutputStream dos = new DataOutputStream(os);
		dos.writeUTF(hisuTellerNo);
		dos.writeInt(hisuResID);
		dos.writeInt(hisuServiceID);
		dos.writeInt(hisuReqData.length);
		dos.write(hisuReqData);
		dos.flush();
	}
}
