/*
 * Carries a teller's number, a server address, port and main menu name, plus extra string
 * properties, through plain getters and setters with no validation.
 */
package cn.landaria.facdeService.tellerimpl;

import java.util.Map;

//柜员信息类
public class TellerImpl {
	String tellerNo;
	String svrIp;
	/**
	 * An int, so it reads zero until set.
	 */
	int svrPort;
	String svrMainMenuName;
	Map<String, String> otherProperites;

	public TellerImpl() {
		super();
	}

	public String getTellerNo() {
		return tellerNo;
	}

	public void setTellerNo(String tellerNo) {
		this.tellerNo = tellerNo;
	}

	public String getSvrIp() {
		return svrIp;
	}

	public void setSvrIp(String svrIp) {
		this.svrIp = svrIp;
	}

	public int getSvrPort() {
		return svrPort;
	}

	public void setSvrPort(int svrPort) {
		this.svrPort = svrPort;
	}

	public String getSvrMainMenuName() {
		return svrMainMenuName;
	}

	public void setSvrMainMenuName(String svrMainMenuName) {
		this.svrMainMenuName = svrMainMenuName;
	}

	public Map<String, String> getOtherProperites() {
		return otherProperites;
	}

	/**
	 * Keeps the caller's map reference itself, so later changes to that map show here.
	 */
	public void setOtherProperites(Map<String, String> otherProperites) {
		this.otherProperites = otherProperites;
	}

}
