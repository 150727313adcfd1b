/*
 * Launches pt under Robolectric and sends each ";"-separated entry of the calls property through
 * belnetia.CallJavaPlatform. It idles the main looper after each call, so Handler work finishes
 * before the answer and the recorded messages are printed.
 */
package com.jx.pt;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnetia.belnetia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: launches pt as Android does, then makes the Lua calls given in -Dcalls (split on ";").
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		Robolectric.buildActivity(pt.class).setup();
		// With no calls property, split yields one empty string, so one empty call is still made.
		for (String call : System.getProperty("calls", "").split(";")) {
			String answer = belnetia.CallJavaPlatform(call);
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(call + " -> " + answer);
		}
		for (String message : ShadowBelnetia.received) {
			System.out.println("native side got: " + message);
		}
	}
}
