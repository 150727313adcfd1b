/*
 * Static bridge that turns "||"-separated request strings into calls on a pt context, plus
 * storage, package and install helpers. initJni must run first: it stores the context that
 * CallJavaPlatform and getAppPackageName use, and caches the device id. CallJavaPlatform splits
 * each request with splitString. It then either forwards pay, player-data and login requests to
 * the context or returns the device id, SDK info, account or password.
 */
package com.belnetia;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.jx.pt.pt;

import java.io.File;
import java.util.Vector;

import org.cocos2dx.lib.Cocos2dxActivity;

public class belnetia {

	private static pt mContext = null;
	public static Handler handle = null;
	public static String m_strDeviceId = "0";

	public static void initJni(pt context) {
		mContext = context;
		// 请求系统级别的PHONE_STATE权限时必须经过用户操作
		TelephonyManager telephonyManager = (TelephonyManager) mContext
				.getSystemService(mContext.TELEPHONY_SERVICE);
		// A null or empty id is replaced by "0", so getDeviceId requests never return null or
		// empty.
		m_strDeviceId = telephonyManager.getDeviceId();
		// 如果不能获取到IMEI
		if (m_strDeviceId == null || m_strDeviceId.equals("")) {
			m_strDeviceId = "0";
		}
	}

	/**
	 * Returns "-1" unless a no-argument query matches. For example, "sdkPay" with fewer than six
	 * parts or an unknown name falls through without calling the context.
	 */
	public static String CallJavaPlatform(String strString) {// strString:您想要调用的函数，参数以||隔开
		Log.i("====Lua调用Java:" + strString, "====Lua调用Java:" + strString);

		String strReturn = "-1"; // 返回值
		String strSplit = "||";
		String[] backstr = splitString(strString, strSplit);

		// 说明是调用函数并携带参数进来的
		if (backstr.length > 1) {
			// 调用SDK支付并携带参数.参数分别为：--支付价格，统一价格点--购买物品名称--购买物品描述--计费点--游戏订单号(产品化SDK此索引为0)
			if (backstr[0].equals("sdkPay") && backstr.length > 5) { // 参数这块需要和Lua对应确定后才好时间哦
				// 调用SDK支付
				mContext.SdkPay(backstr);
			}
			// 设置用户数据
			else if (backstr[0].equals("setPlayerExtData")
					&& backstr.length > 5) {
				mContext.setPlayerExtData(backstr);
			}
		}
		// 没有携带参数进来的，特殊处理下（其实本来只有一个记得返回值）
		else {
			// Here the raw string is compared, not the split part, so "getDeviceId||" splits to
			// one part but still returns "-1".
			if (strString.equals("getDeviceId")) {
				return m_strDeviceId;
			} else if (strString.equals("initSdk")) {
				// With the current constants this yields "13_askdfw_0".
				return Constant.SDK_TYPE + "_" + Constant.SDKCHANNEL + "_" + Constant.PLUNKWX;
			}// 登录SDK
			else if (strString.equals("login")) {
				// 调用SDK登录
				mContext.SdkLogin();
			}
			// 获取账号
			else if (strString.equals("Account")) {
				return mContext.getAccount();
			}
            else if (strString.equals("Password")) {
                return mContext.getPassword();
            }
		}
		return strReturn;
	}
	//角落提示-有SD卡返回路径 没有返回缓存路径-文件下载用
	public static String getExternalStorageDirectory() {
		// Used when external storage is not mounted.
		String storagePath = "/data/data";		   
		if(isSDCardExist()){			
			
		  storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
		}
		return storagePath;
	}
	//判断SD卡是否存在
	public static boolean isSDCardExist(){
		
		String state = Environment.getExternalStorageState();
		boolean bExist = false;
		// Only the fully mounted state counts; a read-only mount is treated as no card.
		if(state.equals(Environment.MEDIA_MOUNTED)){
			bExist = true;
		}
		return bExist;
	}
	
	//角落提示--用于判断是否已安装程序
	public static String getAppPackageName(){
		String packageName = "";
		try{
		  
			 // If initJni has not run, the failure is swallowed and an empty name is returned.
			 packageName = mContext.getPackageName();
		}
		catch( Exception ex ){
		}
		return packageName;
	}
	
	public static String getSDPath()
	{ 
	  boolean sdCardExist = Environment.getExternalStorageState().equals( 
	                      Environment.MEDIA_MOUNTED);   //判断sd卡是否存在 
	  // Both branches end in "/" so callers can append file names directly.
	  String sdPath = "/mnt/sdcard/";
	  if   (sdCardExist)   
	  {
		  System.out.println(Environment.getExternalStorageDirectory().toString());
		  sdPath = Environment.getExternalStorageDirectory().toString() + "/";
	  }

	  return sdPath;
	} 
	
	//安装程序
	public static boolean installApp(String url){
		File apkfile = new File(url);
		boolean ret = false;
		// A missing file returns false without starting anything; the install view is launched
		// from the Cocos2dx activity context.
		if (apkfile.exists()){
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apkfile),
					"application/vnd.android.package-archive");
			Cocos2dxActivity.getContext().startActivity(intent);
			ret = true;
		}
		return ret;
	}
	
	public static String[] splitString(String Content,String strSplit)
	{
		// An empty input gives one empty element, so callers still see length 1.
		if (Content.equals("")) {// 传进来是空字符串
		 // 也要传送出去，否则发件员不知道数据的返回状况。
			return new String[] { Content };
		}
		// Split                        
		
		Vector<String> vectr = new Vector<String>(); // 数据容器
		int SplitStrLen = strSplit.length(); // “||” 分割它的长度
		
		/*
		 * substring(start,end)
		 * 不含end的内容，例如substring(0,3)去前三个字母，substring(2，5)去第二到第四个字母串
		 * 0,1,2三个
		 * First：如果Content的长度大于分割字串的长度，
		 *	donot：如果比分割字串还短说明一定不包含字□
		 * Second：判断字串开始位置的？？是否为分割字串”||“，然后截取字串的右边Content部分
		 */
		if (Content.length() >= SplitStrLen) {
			// A single leading separator is dropped, so "||a||b" gives ["a","b"].
			if (Content.substring(0, SplitStrLen).equals(strSplit)) {
				Content = Content.substring(SplitStrLen,
				Content.length());
			}
		}
		while (true) {
			// Empty pieces between separators are kept: "a||||b" gives ["a","","b"].
			int Current = Content.indexOf(strSplit);
			// 如果找不到||
			if (Current == -1) {
				break;
			}// 找到了||,那么截取||前面的,
			else {
				String Send = Content.substring(0, Current);
				// 将分割出来的字串添加进容器。
				vectr.addElement(Send);
				// 将剩下的部分赋值给Content，进入下一个循环
				Content = Content.substring( Current + SplitStrLen, Content.length());
			}
		}
		// Content循环完毕，检查有没有剩下不能构成一组分割字串的单□个。
		if (Content.length() != 0) {
			// Only a non-empty remainder is added, so "a||" gives ["a"] and a trailing empty field
			// is lost.
			vectr.addElement(Content);
		}
		/*
		 * 将容器的中子字串倒到数组里
		 */
		String Back[] = new String[vectr.size()];
		for (int i = 0; i < Back.length; i++) {
			Back[i] = vectr.elementAt(i);
		}
		
		vectr.removeAllElements();
                
		return Back;
	}
	
	public native static void onCallFunctionToDo(String cannelInfo);
}
