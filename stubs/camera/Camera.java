/*
 * Stand-in for the IP cameras on the LAN, which are not to be had here. One program plays a few
 * cameras on loopback addresses: discovery, activation and IP
 * change over UDP port 37810, and ONVIF with a snapshot over HTTP port 80 of each camera's own
 * address, behind HTTP Digest auth. All state lives in memory and is lost when it stops.
 *
 * Run: java stubs/camera/Camera.java   (root, for port 80; it prints "cameras ready" once it
 * listens)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Camera {

	static final int DISCOVERY_PORT = 37810;
	static final int ANSWER_PORT = 5050;
	static final int HEADER_SIZE = 32;
	static final String REALM = "Login to camera";

	static final class Osd {
		String token, type, text, fontSize, x, y;

		Osd(String token, String type, String text, String fontSize, String x, String y) {
			this.token = token;
			this.type = type;
			this.text = text;
			this.fontSize = fontSize;
			this.x = x;
			this.y = y;
		}
	}

	static final class Cam {
		final String mac, type, serial, find;
		String ip, mask = "255.255.255.0", gateway = "127.0.0.1";
		int init;
		final Map<String, String> users = new LinkedHashMap<>();
		final List<Osd> osds = new ArrayList<>();
		HttpServer http;

		Cam(String ip, String mac, String type, String serial, String find, String adminPassword) {
			this.ip = ip;
			this.mac = mac;
			this.type = type;
			this.serial = serial;
			this.find = find;
			if (adminPassword == null) {
				factoryReset();
			} else {
				init = 2;
				users.put("admin", adminPassword);
				defaultOsds();
			}
		}

		/** Back to needing activation: no users, the factory OSDs. */
		void factoryReset() {
			init = 1;
			users.clear();
			defaultOsds();
		}

		void defaultOsds() {
			osds.clear();
			osds.add(new Osd("OSD_Time", "DateAndTime", "", "32", "0.65", "0.888888"));
			osds.add(new Osd("OSD_Name", "Plain", "Channel 1", "32", "-0.958888", "-0.858888"));
		}
	}

	static final List<Cam> cams = new ArrayList<>();
	static final SecureRandom random = new SecureRandom();

	public static void main(String[] args) throws Exception {
		cams.add(new Cam("127.0.0.11", "3c:ef:8c:00:00:11", "IPC-HDW1230S", "6G01F2APAZ00011", "A", "admin123"));
		cams.add(new Cam("127.0.0.12", "3c:ef:8c:00:00:12", "IPC-HFW2431S", "6G01F2APAZ00012", "A", null));
		cams.add(new Cam("127.0.0.13", "3c:ef:8c:00:00:13", "IPC-HDBW2231", "6G01F2APAZ00013", "B", "admin123"));
		cams.add(new Cam("127.0.0.14", "3c:ef:8c:00:00:14", "IPC-HFW1431S", "6G01F2APAZ00014", "B", null));
		for (Cam cam : cams) {
			listen(cam);
		}
		DatagramSocket udp = new DatagramSocket(null);
		udp.setReuseAddress(true);
		udp.bind(new InetSocketAddress(DISCOVERY_PORT));
		System.out.println("cameras ready");
		System.out.flush();
		byte[] buffer = new byte[65536];
		while (true) {
			DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
			udp.receive(packet);
			if (packet.getLength() <= HEADER_SIZE) {
				continue;
			}
			String json = new String(packet.getData(), HEADER_SIZE, packet.getLength() - HEADER_SIZE,
					StandardCharsets.UTF_8);
			InetAddress from = packet.getAddress();
			int fromPort = packet.getPort();
			new Thread(() -> onDatagram(udp, json, from, fromPort)).start();
		}
	}

	/** Serves ONVIF and the snapshot on port 80 of the camera's current address. */
	static void listen(Cam cam) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(cam.ip), 80), 16);
		server.createContext("/", exchange -> {
			try {
				onHttp(cam, exchange);
			} catch (Exception e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
			} finally {
				exchange.close();
			}
		});
		server.start();
		cam.http = server;
	}

	// ---- UDP: discovery, activation, IP change ----

	static void onDatagram(DatagramSocket udp, String json, InetAddress from, int fromPort) {
		try {
			String method = field(json, "method");
			if ("DHDiscover.search".equals(method)) {
				Thread.sleep(200);
				List<String> answers = new ArrayList<>();
				synchronized (cams) {
					for (Cam cam : cams) {
						answers.add(deviceInfo(cam));
					}
				}
				for (String answer : answers) {
					send(udp, answer, from, ANSWER_PORT);
					Thread.sleep(20);
				}
			} else if ("DHDiscover.init".equals(method)) {
				boolean result = false;
				synchronized (cams) {
					Cam cam = byMac(field(json, "mac"));
					if (cam != null && (cam.init & 3) == 1) {
						cam.users.put(field(json, "username"), field(json, "password"));
						cam.init = 2;
						result = true;
					}
				}
				System.out.println("activation of " + field(json, "mac") + ": " + result);
				send(udp, "{\"result\":" + result + "}", from, fromPort);
			} else if ("DHDiscover.setConfig".equals(method)) {
				synchronized (cams) {
					Cam cam = byMac(field(json, "mac"));
					if (cam != null && (cam.init & 3) != 1
							&& cam.users.containsValue(field(json, "password"))) {
						cam.http.stop(0);
						cam.ip = field(json, "IPAddress");
						cam.mask = field(json, "SubnetMask");
						cam.gateway = field(json, "DefaultGateway");
						listen(cam);
						System.out.println("IP of " + cam.mac + " is now " + cam.ip);
					} else {
						System.out.println("IP change of " + field(json, "mac") + " refused");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static String deviceInfo(Cam cam) {
		return "{\"mac\":" + quote(cam.mac) + ",\"params\":{\"deviceInfo\":{\"DeviceType\":" + quote(cam.type)
				+ ",\"HttpPort\":80,\"Find\":" + quote(cam.find) + ",\"SerialNo\":" + quote(cam.serial)
				+ ",\"Port\":37777,\"Init\":" + cam.init + ",\"IPv4Address\":{\"DefaultGateway\":"
				+ quote(cam.gateway) + ",\"DhcpEnable\":false,\"IPAddress\":" + quote(cam.ip)
				+ ",\"SubnetMask\":" + quote(cam.mask) + "}}}}";
	}

	static void send(DatagramSocket udp, String json, InetAddress to, int port) throws Exception {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		byte[] packet = new byte[HEADER_SIZE + body.length];
		packet[0] = HEADER_SIZE;
		System.arraycopy(body, 0, packet, HEADER_SIZE, body.length);
		udp.send(new DatagramPacket(packet, packet.length, to, port));
	}

	static Cam byMac(String mac) {
		for (Cam cam : cams) {
			if (cam.mac.equalsIgnoreCase(mac)) {
				return cam;
			}
		}
		return null;
	}

	/** The string value of the first "name" key in json, unescaped; "" when absent. */
	static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
		if (!m.find()) {
			return "";
		}
		String s = m.group(1);
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c != '\\') {
				out.append(c);
				continue;
			}
			char e = s.charAt(++i);
			switch (e) {
			case 'u':
				out.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
				i += 4;
				break;
			case 'n':
				out.append('\n');
				break;
			case 't':
				out.append('\t');
				break;
			default:
				out.append(e);
			}
		}
		return out.toString();
	}

	static String quote(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	// ---- HTTP: Digest auth, ONVIF, snapshot ----

	static void onHttp(Cam cam, HttpExchange exchange) throws Exception {
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		synchronized (cams) {
			if (!authorized(cam, exchange)) {
				exchange.getResponseHeaders().add("WWW-Authenticate", "Digest realm=\"" + REALM
						+ "\", qop=\"auth\", nonce=\"" + Long.toHexString(random.nextLong()) + "\", algorithm=MD5");
				exchange.sendResponseHeaders(401, -1);
				return;
			}
			if (exchange.getRequestMethod().equals("GET") && exchange.getRequestURI().getPath().equals("/snapshot.jpg")) {
				byte[] jpeg = snapshot(cam);
				exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
				exchange.sendResponseHeaders(200, jpeg.length);
				exchange.getResponseBody().write(jpeg);
				return;
			}
			Matcher op = Pattern.compile("<(?:\\w+:)?Body[^>]*>\\s*<(?:\\w+:)?(\\w+)").matcher(body);
			String answer = op.find() ? onvif(cam, op.group(1), body) : null;
			byte[] out = envelope(answer == null
					? "<s:Fault><s:Code><s:Value>s:Sender</s:Value></s:Code></s:Fault>" : answer);
			exchange.getResponseHeaders().add("Content-Type", "application/soap+xml; charset=utf-8");
			exchange.sendResponseHeaders(answer == null ? 500 : 200, out.length);
			exchange.getResponseBody().write(out);
		}
	}

	/** Checks the Digest Authorization header against the camera's users. */
	static boolean authorized(Cam cam, HttpExchange exchange) throws Exception {
		String header = exchange.getRequestHeaders().getFirst("Authorization");
		if (header == null || !header.startsWith("Digest ")) {
			return false;
		}
		Map<String, String> p = new LinkedHashMap<>();
		Matcher m = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^,\\s]*))").matcher(header.substring(7));
		while (m.find()) {
			p.put(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
		}
		String password = cam.users.get(p.get("username"));
		// Any nonce and any uri are accepted here, whereas a Digest server normally accepts only
		// nonces it issued and checks that uri matches the request.
		if (password == null || p.get("nonce") == null || p.get("response") == null) {
			return false;
		}
		String ha1 = md5(p.get("username") + ":" + p.get("realm") + ":" + password);
		String ha2 = md5(exchange.getRequestMethod() + ":" + p.get("uri"));
		String expected = p.get("qop") == null ? md5(ha1 + ":" + p.get("nonce") + ":" + ha2)
				: md5(ha1 + ":" + p.get("nonce") + ":" + p.get("nc") + ":" + p.get("cnonce") + ":"
						+ p.get("qop") + ":" + ha2);
		return REALM.equals(p.get("realm")) && expected.equals(p.get("response"));
	}

	static String md5(String s) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	/** The answer body for one ONVIF operation, or null when the camera has no such operation. */
	static String onvif(Cam cam, String operation, String body) {
		switch (operation) {
		case "GetDeviceInformation":
			return "<tds:GetDeviceInformationResponse><tds:Manufacturer>Camera stand-in</tds:Manufacturer><tds:Model>"
					+ cam.type + "</tds:Model><tds:FirmwareVersion>1.0</tds:FirmwareVersion><tds:SerialNumber>"
					+ cam.serial + "</tds:SerialNumber><tds:HardwareId>1.00</tds:HardwareId></tds:GetDeviceInformationResponse>";
		case "GetProfiles":
			return "<trt:GetProfilesResponse>" + profile("MediaProfile000", "1920", "1080")
					+ profile("MediaProfile001", "704", "576") + "</trt:GetProfilesResponse>";
		case "GetStreamUri":
			String subtype = text(body, "ProfileToken").endsWith("1") ? "1" : "0";
			return "<trt:GetStreamUriResponse><trt:MediaUri><tt:Uri>rtsp://" + cam.ip
					+ ":554/cam/realmonitor?channel=1&amp;subtype=" + subtype
					+ "</tt:Uri></trt:MediaUri></trt:GetStreamUriResponse>";
		case "GetSnapshotUri":
			return "<trt:GetSnapshotUriResponse><trt:MediaUri><tt:Uri>http://" + cam.ip
					+ "/snapshot.jpg</tt:Uri></trt:MediaUri></trt:GetSnapshotUriResponse>";
		case "GetOSDs":
			StringBuilder osds = new StringBuilder("<trt:GetOSDsResponse>");
			for (Osd osd : cam.osds) {
				osds.append("<trt:OSDs token=\"").append(osd.token).append("\"><tt:Type>Text</tt:Type>")
						.append("<tt:Position><tt:Type>Custom</tt:Type><tt:Pos x=\"").append(osd.x)
						.append("\" y=\"").append(osd.y).append("\"/></tt:Position><tt:TextString><tt:Type>")
						.append(osd.type).append("</tt:Type><tt:FontSize>").append(osd.fontSize)
						.append("</tt:FontSize><tt:PlainText>").append(escape(osd.text))
						.append("</tt:PlainText></tt:TextString></trt:OSDs>");
			}
			return osds.append("</trt:GetOSDsResponse>").toString();
		case "GetOSDOptions":
			return "<trt:GetOSDOptionsResponse><trt:OSDOptions><tt:MaximumNumberOfOSDs Total=\"4\" PlainText=\"3\""
					+ " DateAndTime=\"1\"/><tt:Type>Text</tt:Type><tt:TextOption><tt:Type>Plain</tt:Type>"
					+ "<tt:FontSizeRange><tt:Min>16</tt:Min><tt:Max>64</tt:Max></tt:FontSizeRange>"
					+ "</tt:TextOption></trt:OSDOptions></trt:GetOSDOptionsResponse>";
		case "CreateOSD":
		case "SetOSD":
			Matcher token = Pattern.compile("<(?:\\w+:)?OSD\\s[^>]*token=\"([^\"]*)\"").matcher(body);
			Matcher pos = Pattern.compile("<(?:\\w+:)?Pos\\s[^>]*x=\"([^\"]*)\"[^>]*y=\"([^\"]*)\"").matcher(body);
			if (!token.find() || !pos.find()) {
				return null;
			}
			Osd osd = null;
			for (Osd o : cam.osds) {
				if (o.token.equals(token.group(1))) {
					osd = o;
				}
			}
			if (operation.equals("CreateOSD") == (osd != null) || (osd == null && cam.osds.size() >= 4)) {
				return null;
			}
			if (osd == null) {
				osd = new Osd(token.group(1), "", "", "", "", "");
				cam.osds.add(osd);
			}
			osd.type = text(body, "Type", "TextString");
			osd.text = unescape(text(body, "PlainText"));
			osd.fontSize = text(body, "FontSize");
			osd.x = pos.group(1);
			osd.y = pos.group(2);
			System.out.println(operation + " on " + cam.ip + ": " + osd.token + " \"" + osd.text + "\" at " + osd.x + "," + osd.y);
			return operation.equals("SetOSD") ? "<trt:SetOSDResponse/>"
					: "<trt:CreateOSDResponse><trt:OSDToken>" + osd.token + "</trt:OSDToken></trt:CreateOSDResponse>";
		case "GetSystemDateAndTime":
			LocalDateTime now = LocalDateTime.now();
			return "<tds:GetSystemDateAndTimeResponse><tds:SystemDateAndTime><tt:DateTimeType>Manual</tt:DateTimeType>"
					+ "<tt:DaylightSavings>false</tt:DaylightSavings><tt:TimeZone><tt:TZ>UTC0</tt:TZ></tt:TimeZone>"
					+ "<tt:LocalDateTime><tt:Time><tt:Hour>" + now.getHour() + "</tt:Hour><tt:Minute>" + now.getMinute()
					+ "</tt:Minute><tt:Second>" + now.getSecond() + "</tt:Second></tt:Time><tt:Date><tt:Year>"
					+ now.getYear() + "</tt:Year><tt:Month>" + now.getMonthValue() + "</tt:Month><tt:Day>"
					+ now.getDayOfMonth() + "</tt:Day></tt:Date></tt:LocalDateTime>"
					+ "</tds:SystemDateAndTime></tds:GetSystemDateAndTimeResponse>";
		// The request's Hard or Soft kind is ignored here; every reset clears users, activation
		// and OSDs and keeps the address, while an ONVIF device treats the two kinds differently.
		case "SetSystemFactoryDefault":
			cam.factoryReset();
			System.out.println("factory reset of " + cam.ip);
			return "<tds:SetSystemFactoryDefaultResponse/>";
		// Nothing restarts here, unlike an ONVIF device, which reboots after answering; this
		// address keeps serving at once.
		case "SystemReboot":
			return "<tds:SystemRebootResponse><tds:Message>Rebooting</tds:Message></tds:SystemRebootResponse>";
		case "SetUser":
			String user = text(body, "Username");
			if (!cam.users.containsKey(user)) {
				return null;
			}
			cam.users.put(user, unescape(text(body, "Password")));
			System.out.println("password of " + user + " on " + cam.ip + " changed");
			return "<tds:SetUserResponse/>";
		default:
			return null;
		}
	}

	static String profile(String token, String width, String height) {
		return "<trt:Profiles token=\"" + token + "\" fixed=\"true\"><tt:Name>" + token + "</tt:Name>"
				+ "<tt:VideoEncoderConfiguration token=\"" + token + "\"><tt:Encoding>H264</tt:Encoding>"
				+ "<tt:Resolution><tt:Width>" + width + "</tt:Width><tt:Height>" + height + "</tt:Height>"
				+ "</tt:Resolution></tt:VideoEncoderConfiguration></trt:Profiles>";
	}

	/** The text of the first element with this local name (inside the first parent, if given). */
	static String text(String xml, String name, String... parent) {
		if (parent.length > 0) {
			Matcher p = Pattern.compile("<(?:\\w+:)?" + parent[0] + "[\\s>]").matcher(xml);
			xml = p.find() ? xml.substring(p.end()) : "";
		}
		Matcher m = Pattern.compile("<(?:\\w+:)?" + name + "(?:\\s[^>]*)?>([^<]*)<").matcher(xml);
		return m.find() ? m.group(1).trim() : "";
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String unescape(String s) {
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&");
	}

	static byte[] envelope(String body) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\""
				+ " xmlns:tds=\"http://www.onvif.org/ver10/device/wsdl\" xmlns:trt=\"http://www.onvif.org/ver10/media/wsdl\""
				+ " xmlns:tt=\"http://www.onvif.org/ver10/schema\"><s:Body>" + body + "</s:Body></s:Envelope>")
				.getBytes(StandardCharsets.UTF_8);
	}

	/** A plain generated picture: one colour per camera. */
	static byte[] snapshot(Cam cam) throws Exception {
		BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(0x20, 0x60 + (cam.mac.hashCode() & 0x7f), 0x90));
		g.fillRect(0, 0, 320, 180);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}
}
