// Stand-in for the channel's login and payment SDK (SDK type 13, channel askdfw), a sign-in and
// billing service that cannot be had here. Login signs in the account set by the system properties
// sdk.account and sdk.password; pay always answers unpaid.
package com.askdfw.sdk;

public class AskdfwSdk {
	public interface Callback {
		// ok: signed in or paid; data: account and password for login, the order number for pay
		void onResult(boolean ok, String... data);
	}

	private static boolean paid = false;
	public static String[] lastPay = null;
	public static String[] playerData = null;

	public static void login(Callback callback) {
		String account = System.getProperty("sdk.account", "");
		if (account.equals("")) {
			callback.onResult(false);
		} else {
			callback.onResult(true, account, System.getProperty("sdk.password", ""));
		}
	}

	public static void pay(String price, String name, String desc, String point, String order,
			Callback callback) {
		lastPay = new String[] { price, name, desc, point, order };
		callback.onResult(paid, order);
	}

	public static void setPlayerData(String roleId, String roleName, String level, String zoneId,
			String zoneName) {
		playerData = new String[] { roleId, roleName, level, zoneId, zoneName };
	}
}
