/*
 * Feeds SaxJson.getJson discovery answers built by answer, sharing one list and one map of seen
 * MACs across calls, and checks the SaoInfor entries it adds: the activation flag taken from Init,
 * the Find value, and null for a MAC already listed.
 */
package com.mireren.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;

/** The rules the camera list rests on: the Init bits, and each MAC listed once. */
public class SaxJsonTest {

	private static String answer(String mac, String init) {
		return "{\"mac\":\"" + mac + "\",\"params\":{\"deviceInfo\":{\"DeviceType\":\"IPC\",\"HttpPort\":80,"
				+ "\"Find\":\"AB\",\"SerialNo\":\"S1\",\"Port\":37777," + init
				+ "\"IPv4Address\":{\"DefaultGateway\":\"10.0.0.1\",\"DhcpEnable\":false,"
				+ "\"IPAddress\":\"10.0.0.2\",\"SubnetMask\":\"255.0.0.0\"}}}}";
	}

	@Test
	public void onlyTheLowTwoInitBitsTellWhetherActivationIsNeeded() {
		ArrayList<SaoInfor> list = new ArrayList<SaoInfor>();
		HashMap<String, String> seen = new HashMap<String, String>();
		SaxJson.getJson(answer("m1", "\"Init\":1,"), list, seen);
		SaxJson.getJson(answer("m5", "\"Init\":5,"), list, seen);
		SaxJson.getJson(answer("m2", "\"Init\":2,"), list, seen);
		SaxJson.getJson(answer("m6", "\"Init\":6,"), list, seen);
		SaxJson.getJson(answer("mx", ""), list, seen);
		// Init 1 (binary 001) and 5 (101) have low bits 01 and give 1; 2 (010) and 6 (110) have 10
		// and give 0, as does an answer without Init.
		int[] expected = { 1, 1, 0, 0, 0 };
		for (int i = 0; i < expected.length; i++) {
			assertEquals(list.get(i).mDcMac, expected[i], list.get(i).mDcActivated);
		}
		assertEquals("B", list.get(0).mFind);
	}

	@Test
	public void aMacIsListedOnceAndABrokenAnswerDoesNotBlockIt() {
		ArrayList<SaoInfor> list = new ArrayList<SaoInfor>();
		HashMap<String, String> seen = new HashMap<String, String>();
		SaxJson.getJson(answer("m1", "\"Init\":2,"), list, seen);
		assertNull(SaxJson.getJson(answer("m1", "\"Init\":2,"), list, seen));
		// An answer without deviceInfo does not mark m2 as seen, so the later good answer for m2
		// is still listed and only its repeat gives null.
		SaxJson.getJson("{\"mac\":\"m2\",\"params\":{}}", list, seen);
		SaxJson.getJson(answer("m2", "\"Init\":2,"), list, seen);
		assertNull(SaxJson.getJson(answer("m2", "\"Init\":2,"), list, seen));
		assertEquals(2, list.size());
	}
}
