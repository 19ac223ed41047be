/*
 * Runs ps in a shell and returns the process ID of the first listed process whose last column
 * equals the given name. Returns null if none matches or the command fails.
 */
package com.mireren.dhplayer;

import android.os.Build;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class PSRoot {
	private Runtime runtime;// 生成一个Runtime对象用来执行命令
	private DataOutputStream os; // 获取进程的输入输出流
	public Process process;

	public String getPid(String val){
		 Runtime rt = Runtime.getRuntime();
		Process p = null;
		try {
			if (Build.TYPE.equals("user")) {
				p = rt.exec("deadbeef");
			} else {
				p = rt.exec("su");
			}
			DataOutputStream os = new DataOutputStream(p.getOutputStream());
			String cmd = "ps " + "\n";
			os.writeBytes(cmd);
			os.writeBytes("exit" + "\n"); // 当退出的时候返回
			os.flush();
			// 读取ROOT命令返回数据||一行一行读取
			BufferedReader br = new BufferedReader(new InputStreamReader(
					p.getInputStream()));
			String lineStr;
			while ((lineStr = br.readLine()) != null) {
				// Collapsing runs of spaces lets split yield one token per column, and word[1] is
				// taken as the ID. For example, "u0 123 1 name" splits into four tokens and
				// returns "123".
				lineStr = lineStr.replaceAll(" {2,}", " ");
				String[] word = lineStr.split(" "); // 根据空格切割
				if (val.equals(word[word.length - 1].trim())) {
					// 第二列为进程号
					System.out.println("当前进程号为：" + word[1]);
					return word[1];
				}
			}
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes its streams too, also after an early return or an error.
			if (p != null) {
				p.destroy();
			}
		}
		return null;
	}
}
