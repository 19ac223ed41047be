/*
 * Builds the list of IPv4 subnet masks used with EditRtspActivity, in order of prefix length.
 */
package com.mireren.dhplayer;

import java.util.ArrayList;

/*存储子网掩码的数组*/
public class DialogStringName {

	public ArrayList<String> subnet = new ArrayList<String>();
	public DialogStringName(EditRtspActivity main){
		// There are thirty-one masks, for prefix lengths 0 to 30, so a mask's index equals its
		// prefix length: index 24 is 255.255.255.0. Inserting or removing an entry shifts every
		// later index.
		subnet.add("0.0.0.0");
		subnet.add("128.0.0.0");
		subnet.add("192.0.0.0");
		subnet.add("224.0.0.0");
		subnet.add("240.0.0.0");		
		subnet.add("248.0.0.0");
		subnet.add("252.0.0.0");
		subnet.add("254.0.0.0");
		subnet.add("255.0.0.0");
		subnet.add("255.128.0.0");
		subnet.add("255.192.0.0");
		subnet.add("255.224.0.0");
		subnet.add("255.240.0.0");
		subnet.add("255.248.0.0");
		subnet.add("255.252.0.0");
		subnet.add("255.254.0.0");
		subnet.add("255.255.0.0");
		subnet.add("255.255.128.0");
		subnet.add("255.255.192.0");
		subnet.add("255.255.224.0");
		subnet.add("255.255.240.0");
		subnet.add("255.255.248.0");
		subnet.add("255.255.252.0");
		subnet.add("255.255.254.0");
		subnet.add("255.255.255.0");
		subnet.add("255.255.255.128");
		subnet.add("255.255.255.192");
		subnet.add("255.255.255.224");
		subnet.add("255.255.255.240");
		subnet.add("255.255.255.248");
		subnet.add("255.255.255.252");
	}
}
