/*
 * Runs the game's activity and moves SDK work onto the main thread. onCreate stores a main-looper
 * Handler in belnetia.handle, SdkLogin and SdkPay post messages to it, and handleMessage calls
 * AskdfwSdk and reports through belnetia.onCallFunctionToDo as "login||1" or "sdkPay||0||order42".
 * onCreate must run before SdkLogin or SdkPay, which use that Handler. A login result also sets
 * what getAccount and getPassword return.
 */
package com.jx.pt;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.askdfw.sdk.AskdfwSdk;
import com.belnetia.Constant;
import com.belnetia.belnetia;

import org.cocos2dx.lib.Cocos2dxActivity;

public class pt extends Cocos2dxActivity {

	private String mAccount = "";
	private String mPassword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		belnetia.initJni(this);
		// Lua calls come from the engine's thread; the SDK's work is done on the main thread.
		belnetia.handle = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == Constant.HANDLE_MESSAGE_LOGIN) {
					AskdfwSdk.login(new AskdfwSdk.Callback() {
						public void onResult(boolean ok, String... data) {
							// data is read only when ok is true, since a failed login may pass
							// none; a failure also clears an earlier account.
							mAccount = ok ? data[0] : "";
							mPassword = ok ? data[1] : "";
							belnetia.onCallFunctionToDo("login||" + (ok ? 1 : 0));
						}
					});
				} else if (msg.what == Constant.HANDLE_MESSAGE_PAY) {
					// 价格--物品名称--物品描述--计费点--游戏订单号
					String[] backstr = (String[]) msg.obj;
					// backstr[0] holds the call name, so "sdkPay||6||Gold||60 gold||1||order42"
					// passes 6, Gold, 60 gold, 1 and order42.
					AskdfwSdk.pay(backstr[1], backstr[2], backstr[3], backstr[4], backstr[5],
							new AskdfwSdk.Callback() {
								public void onResult(boolean ok, String... data) {
									belnetia.onCallFunctionToDo("sdkPay||" + (ok ? 1 : 0) + "||" + data[0]);
								}
							});
				}
			}
		};
	}

	public void SdkLogin() {
		belnetia.handle.sendEmptyMessage(Constant.HANDLE_MESSAGE_LOGIN);
	}

	public void SdkPay(String[] backstr) {
		belnetia.handle.obtainMessage(Constant.HANDLE_MESSAGE_PAY, backstr).sendToTarget();
	}

	public void setPlayerExtData(String[] backstr) {
		// Unlike login and pay, this runs on the calling thread; index 0 is again the call name.
		AskdfwSdk.setPlayerData(backstr[1], backstr[2], backstr[3], backstr[4], backstr[5]);
	}

	public String getAccount() {
		return mAccount;
	}

	public String getPassword() {
		return mPassword;
	}
}
