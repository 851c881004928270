package cn.landaria.facdeService;

import cn.landaria.connect.util.HisuResult;
import cn.landaria.facdeService.tellerimpl.TellerImpl;

/**
 * Client side of the server exchange. Every call sends a GBK-encoded request through
 * CommonWithSvr, tagged with a resource ID and a service ID. In the implementation, a null
 * HisuResult can mean several things: the request failed, encoding failed, the target file already
 * existed, or the name resolved outside the output directory. Callers must check for null before
 * reading the result.
 */
public interface FacdeConnectService {
	
	/**
	 * 通用与服务器的交互过程：客户端请求报文加密-->通信-->服务端回文解密
	 * @param hisuTellerNo 柜员号
	 * @param hisuResID 资源ID
	 * @param hisuServiceID 服务ID
	 * @param hisuReqData 请求报文
	 * @param hisuOutPath 输出路径
	 * @param hisuOutFileName 输出文件名
	 * @return 请求结果HisuResult
	 */
	HisuResult CommonWithSvr(String hisuTellerNo, int hisuResID, int hisuServiceID, byte[] hisuReqData, String hisuOutPath, String hisuOutFileName);
	
	/**
	 * 用户登陆
	 * @param hisuTellerNo 柜员号
	 * @param passwd 密码
	 * @param mainMenuName 主菜单名
	 * @param cliIpAddr 客户端IP
	 * @return 登陆结果HisuResult
	 */
	public HisuResult login(String hisuTellerNo, String passwd, String mainMenuName, String cliIpAddr);
	
	/**
	 * 展示主菜单，暂时下载到默认文件夹
	 * @param ti
	 * @param cliIpAddr
	 * @param hisuOutPath 下载文件路径
	 * @return
	 */
	public HisuResult DownloadMainMenu(TellerImpl ti, String cliIpAddr, String hisuOutPath);
	
	/**
	 * 展示菜单组，暂时下载到临时文件夹
	 * @param ti
	 * @param cliIpAddr
	 * @param hisuOutPath
	 * @param menuGrpName
	 * @return
	 */
	public HisuResult DownloadMenuGroup(TellerImpl ti, String cliIpAddr, String hisuOutPath, String menuGrpName);
	
	/**
	 * 下载视图
	 * @param ti
	 * @param tableName
	 * @param cliIpAddr
	 * @param hisuOutPath
	 * @return
	 */
	public HisuResult DownloadTblAlias(TellerImpl ti, String tableName, String cliIpAddr, String hisuOutPath);
	
	/**
	 * 下载数据
	 * @param tellerNo
	 * @param cliIpAddr
	 * @param hisuOutPath
	 * @param productName
	 * @param pageID
	 * @param pageDataGrpID
	 * @param pageDataGrpCondition
	 * @param resultFileName
	 * @return
	 */
	public HisuResult DownloadDataCollection(String tellerNo, String cliIpAddr, String hisuOutPath, String productName
			, String pageID, String pageDataGrpID, String pageDataGrpCondition, String resultFileName);
	
	/**
	 * 按钮操作，暂时下载到临时文件夹
	 * 
	 * @param tellerNo
	 * @param cliIpAddr
	 * @param hisuOutPath
	 * @param productName
	 * @param pageID
	 * @param pageButtonID
	 * @param pageButtonCondition
	 * @param resultFileName
	 * @return
	 */
	public HisuResult ButtonOperation(String tellerNo, String cliIpAddr, String hisuOutPath, String productName,
			String pageID, String pageButtonID, String pageButtonCondition, String resultFileName);
	
	/**
	 * 下载图片素材
	 * @param tellerNo
	 * @param cliIpAddr
	 * @param hisuOutPath
	 * @param fileName
	 * @return
	 */
	public HisuResult DownloadImg(String tellerNo, String cliIpAddr, String hisuOutPath, String fileName);
}
