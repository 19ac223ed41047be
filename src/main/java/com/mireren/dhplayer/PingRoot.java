/*
 * Runs one command in a shell process and streams its output to a Handler. rootCmd writes the
 * command and exit to the shell, starts a RootThread for standard error and another for standard
 * output, waits for the process and both readers, then sends a final message with what set to 88.
 * Each output line arrives as a message with what left at 0 and the line in obj, and lines from
 * either stream look the same.
 */
package com.mireren.dhplayer;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PingRoot {
	private Runtime runtime;// 生成一个Runtime对象用来执行命令
	private DataOutputStream os; // 获取进程的输入输出流
	public Process process;

	private RootThread errorIos,
			outputIos;

	private Handler handler; // 接收到数据之后更新在主线程

	/* 构造方法 */
	public PingRoot(Handler handler) {
		this.handler = handler;
	}

	/*
	 * 这个方法可以执行普通命令也可以执行ROOT命令命令可以自由输出
	 */
	public boolean rootCmd(String cmd) {
		runtime = Runtime.getRuntime();
		try {
			/*
			 * 命令后加换行写入缓冲区
			 */
			if (Build.TYPE.equals("user")) {
				process = runtime.exec("deadbeef");
			} else {
				process = runtime.exec("su");
			}
			// The trailing exit makes the shell end after the command, so waitFor returns.
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes(cmd + "\n");
			os.writeBytes("exit" + "\n"); // 当退出的时候返回
			os.flush();
			errorIos = new RootThread(process.getErrorStream(), 1);
			errorIos.start();
			outputIos = new RootThread(process.getInputStream(), 2);
			outputIos.start();
			process.waitFor();
			// Waits for both readers to relay their last lines.
			errorIos.join();
			outputIos.join();
			process.destroy();
		} catch (Exception e) {
			e.printStackTrace();
			// On failure false is returned, but the finally block still sends the 88 message.
			return false;
		} finally {
			try {
				// A short pause before the 88 message; after a run the readers were already joined.
				Thread.sleep(500);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			if (outputIos != null) {
				outputIos.setThreadFlag(false);
			}
			if (errorIos != null) {
				errorIos.setThreadFlag(false);
			}

			Message msg = new Message();
			msg.what = 88;
			msg.obj = "";
			handler.sendMessage(msg);

			// 当退出命令的时候就关闭
			try {
				// os can be null here if exec failed; the empty catch absorbs that case.
				os.close();
			} catch (Exception ed) {
			}
		}
		return true;
	}

	/*
	 * 开启两个线程分别从正常输入流和错误输入流中不断读取数据
	 */
	class RootThread extends Thread {
		private InputStream inputStream;
		private BufferedReader reader;
		private InputStreamReader streamReader;
		/**
		 * Declared volatile so that a change made on rootCmd's thread is seen by the reading
		 * thread.
		 */
		private volatile boolean flag = true; // 标志进程正常退出的
		private int streamType;

		/* 构造方法用于保存 */
		RootThread(InputStream inputStream, int streamType) {
			this.inputStream = inputStream;
			this.streamType = streamType;
		}

		public void run() {
			String lineString = "";
			streamReader = new InputStreamReader(inputStream);
			reader = new BufferedReader(streamReader);
			while (flag) {
				try {
					// Checking flag after each line lets setThreadFlag(false) stop the relaying
					// before the end of the stream.
					while ((lineString = reader.readLine()) != null && flag) {
						Message msg = new Message();
						msg.obj = lineString;
						handler.sendMessage(msg);
					}
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						reader.close();
						streamReader.close();
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The stream is closed now, so reading again can only fail.
					flag = false;
				}
			}
		}

		public void setThreadFlag(boolean flag) { // 设置线程旗语
			this.flag = flag;
		}
	}
}
