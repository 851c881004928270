/*
 * Bean for one server address, filled from a tcpip element with the port parsed to int.
 */
package cn.landaria.conf.module;

//服务器Socket地址
public class HisuMngTcpIpImpl {
	String ip;
	int port;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

}
