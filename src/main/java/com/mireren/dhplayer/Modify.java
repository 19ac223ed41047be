/*
 * Pairs a SaoInfor entry with its index in a list.
 */
package com.mireren.dhplayer;

import com.mireren.tools.SaoInfor;

public class Modify {
	public int number;// 用于给message标号，方便修改集合其中message
	public SaoInfor message;// 存放已填的IP、子网掩码、网关
}
