/*
 * Decodes one reply frame and, on success, saves its body as hisuOutPath/hisuOutFileName,
 * recording that path in the result.
 */
package cn.landaria.connect.util;

import java.io.DataInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

//响应报文：返回码、数据长度、数据；成功且给出文件名时数据写入输出文件
public class HisuMngSvrResponse {

	public HisuResult read(InputStream is, String hisuOutPath, String hisuOutFileName) throws IOException {
		DataInputStream dis = new DataInputStream(is);
		HisuResult result = new HisuResult();
		result.setHisuRecode(dis.readInt());
		// The body is always read in full so the frame is consumed; a stream ending early throws
		// EOFException.
		byte[] body = new byte[dis.readInt()];
		dis.readFully(body);
		// Return code 1, or a null or empty file name, leaves the file name null and writes
		// nothing.
		if (result.getHisuRecode() == 0 && hisuOutFileName != null && !hisuOutFileName.isEmpty()) {
			String fileName = hisuOutPath + "/" + hisuOutFileName;
			try (FileOutputStream fos = new FileOutputStream(fileName)) {
				fos.write(body);
			}
			result.setHisuFileName(fileName);
		}
		return result;
	}
}
