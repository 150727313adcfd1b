/*
 * A Robolectric shadow of belnetia: each message sent to the native side is appended to the static
 * received list instead, which tests read and must clear between runs.
 */
package com.jx.pt;

import com.belnetia.belnetia;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

// Stand-in for the game's native (C++) side, which is not here: it keeps each string that
// belnetia.onCallFunctionToDo hands it.
@Implements(belnetia.class)
public class ShadowBelnetia {
	public static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void onCallFunctionToDo(String cannelInfo) {
		received.add(cannelInfo);
	}
}
