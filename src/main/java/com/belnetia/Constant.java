/*
 * Holds message codes for login, pay, switch and logout, and the SDK type, channel and flag joined
 * into the initSdk reply.
 */
package com.belnetia;

public class Constant {
	public static final int HANDLE_MESSAGE_LOGIN  = 100;
	public static final int HANDLE_MESSAGE_PAY   = 101;
	public static final int HANDLE_MESSAGE_SWITH = 102;
	public static final int HANDLE_MESSAGE_LOGOUT = 103;
	public static final int SDK_TYPE = 13; //使用SDK类型
	public static final String SDKCHANNEL = "askdfw";
	public static final int PLUNKWX = 0;
	
	// 是否测试支付
	public static boolean BPAYTEST = false;
}
