/*
 * Stand-in for the management server, which can't be had here: a small working replacement for
 * tests and the example. Run with: java stubs/HisuMngSvrStub.java PORT DIR
 * One request per connection. Resource 7 (login) answers 0 when DIR/tellers.properties maps the
 * teller number to the password sent, else 1. Resources 812, 847, 813, 235, 234 and 238 answer
 * 0 with the bytes of the file in DIR that the request names, or 1 with no body when there is none.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class HisuMngSvrStub {

	static final Map<Integer, String> FILE_KEYS = Map.of(812, "mainMenuName", 847, "menuGrpName", 813, "tableName",
			235, "pageDataGrpID", 234, "pageButtonID", 238, "fileName");

	public static void main(String[] args) throws IOException {
		File dir = new File(args[1]);
		try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
			while (true) {
				try (Socket s = server.accept()) {
					DataInputStream in = new DataInputStream(s.getInputStream());
					String tellerNo = in.readUTF();
					int resID = in.readInt();
					in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					Map<String, String> req = new HashMap<>();
					for (String item : new String(data, "GBK").split("\\|")) {
						String[] kv = item.split("=", 2);
						req.put(kv[0], kv.length > 1 ? kv[1] : "");
					}
					int recode = 1;
					byte[] body = new byte[0];
					if (resID == 7) {
						Properties tellers = new Properties();
						try (Reader r = new FileReader(new File(dir, "tellers.properties"))) {
							tellers.load(r);
						}
						recode = Objects.equals(tellers.getProperty(tellerNo), req.get("password")) ? 0 : 1;
					} else if (FILE_KEYS.containsKey(resID) && req.get(FILE_KEYS.get(resID)) != null) {
						File f = new File(dir, req.get(FILE_KEYS.get(resID)));
						if (f.isFile()) {
							recode = 0;
							body = Files.readAllBytes(f.toPath());
						}
					}
					DataOutputStream out = new DataOutputStream(s.getOutputStream());
					out.writeInt(recode);
					out.writeInt(body.length);
					out.write(body);
					out.flush();
				} catch (IOException e) {
					System.err.println("request failed: " + e);
				}
			}
		}
	}
}
