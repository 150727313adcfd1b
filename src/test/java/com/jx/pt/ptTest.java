/*
 * Before each test, the recorded native messages and AskdfwSdk's static fields are cleared and pt
 * is started as Android would start it. Each test then drives belnetia.CallJavaPlatform through
 * call() and checks its answers, the recorded messages and what reached AskdfwSdk.
 */
package com.jx.pt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.askdfw.sdk.AskdfwSdk;
import com.belnetia.belnetia;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

// The game's calls through belnetia, with pt started as Android starts it.
@RunWith(RobolectricTestRunner.class)
public class ptTest {
	private pt activity;

	@Before
	public void launch() {
		ShadowBelnetia.received.clear();
		// The SDK keeps its last pay and player data in static fields; nulling them lets
		// plainAnswers prove rejected calls never reached it.
		AskdfwSdk.lastPay = AskdfwSdk.playerData = null;
		activity = Robolectric.buildActivity(pt.class).setup().get();
	}

	/**
	 * login and pay run inside a main-looper Handler, so without idle() their callbacks would not
	 * have run and received would still be empty.
	 */
	private static String call(String strString) {
		String answer = belnetia.CallJavaPlatform(strString);
		shadowOf(Looper.getMainLooper()).idle();
		return answer;
	}

	@Test
	public void launchKeepsDeviceId() {
		assertEquals("0", call("getDeviceId"));
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setDeviceId("356938035643809");
		// The test expects the id to be read at launch, so a second launch is needed before
		// getDeviceId answers the newly set value.
		Robolectric.buildActivity(pt.class).setup();
		assertEquals("356938035643809", call("getDeviceId"));
	}

	@Test
	public void plainAnswers() {
		assertEquals("13_askdfw_0", call("initSdk"));
		assertEquals("-1", call("noSuchCall"));
		// Calls with the wrong argument count answer "-1": a trailing empty argument here, and
		// four values instead of five for sdkPay and setPlayerExtData.
		assertEquals("-1", call("getDeviceId||"));
		assertEquals("-1", call("sdkPay||6||Gold||60 gold||1"));
		assertEquals("-1", call("setPlayerExtData||r1||Bob||3||z1"));
		assertNull(AskdfwSdk.lastPay);
		assertNull(AskdfwSdk.playerData);
		assertEquals("com.elsavel.dmfs.uc", belnetia.getAppPackageName());
	}

	@Test
	public void storage() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
		assertTrue(belnetia.isSDCardExist());
		assertEquals(dir, belnetia.getExternalStorageDirectory());
		assertEquals(dir + "/", belnetia.getSDPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertFalse(belnetia.isSDCardExist());
		// When unmounted, fixed paths are expected; getSDPath is the directory with "/" appended.
		assertEquals("/data/data", belnetia.getExternalStorageDirectory());
		assertEquals("/mnt/sdcard/", belnetia.getSDPath());
	}

	@Test
	public void installApp() throws Exception {
		File apk = File.createTempFile("game", ".apk");
		assertTrue(belnetia.installApp(apk.getPath()));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		assertEquals(Uri.fromFile(apk), intent.getData());
		apk.delete();
		// Once the file is deleted, installApp returns false and starts no activity.
		assertFalse(belnetia.installApp(apk.getPath()));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void splitString() {
		assertArrayEquals(new String[] { "" }, belnetia.splitString("", "||"));
		// Leading and trailing delimiters give no element, but an empty field between two
		// delimiters is kept.
		assertArrayEquals(new String[] { "a", "", "b" }, belnetia.splitString("||a||||b||", "||"));
	}

	@Test
	public void login() {
		System.setProperty("sdk.account", "alice");
		System.setProperty("sdk.password", "pw");
		try {
			// login answers "-1" at once; the outcome comes only later through received. Clearing
			// the properties makes the second login fail, giving "login||0" and empty Account and
			// Password.
			assertEquals("-1", call("login"));
		} finally {
			System.clearProperty("sdk.account");
			System.clearProperty("sdk.password");
		}
		assertEquals("alice", call("Account"));
		assertEquals("pw", call("Password"));
		call("login");
		assertEquals("", call("Account"));
		assertEquals("", call("Password"));
		assertEquals(Arrays.asList("login||1", "login||0"), ShadowBelnetia.received);
	}

	@Test
	public void pay() throws Exception {
		assertEquals("-1", call("sdkPay||6||Gold||60 gold||1||order42"));
		assertArrayEquals(new String[] { "6", "Gold", "60 gold", "1", "order42" }, AskdfwSdk.lastPay);
		// paid is private, so it is set by reflection to make the second pay succeed and is
		// restored in finally, giving "sdkPay||1||order43".
		Field paid = AskdfwSdk.class.getDeclaredField("paid");
		paid.setAccessible(true);
		paid.setBoolean(null, true);
		try {
			call("sdkPay||6||Gold||60 gold||1||order43");
		} finally {
			paid.setBoolean(null, false);
		}
		assertEquals(Arrays.asList("sdkPay||0||order42", "sdkPay||1||order43"), ShadowBelnetia.received);
	}

	@Test
	public void playerData() {
		call("setPlayerExtData||r1||Bob||3||z1||East");
		assertArrayEquals(new String[] { "r1", "Bob", "3", "z1", "East" }, AskdfwSdk.playerData);
	}
}
