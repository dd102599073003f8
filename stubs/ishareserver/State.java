/*
 * Stand-in for the app's backend (see IShareServer): its in-memory state, seeded from
 * ishare-data.txt and ishare-places.txt beside this file. All access is synchronized on the
 * State object by the server.
 */
package ishareserver;

import GardaNix.CSimpeach;
import GardaNix.CommentInfo;
import GardaNix.CommonId;
import GardaNix.GPSInfo;
import GardaNix.Photo;
import GardaNix.QQInfo;
import GardaNix.RecentInfo;
import GardaNix.ShareInfo;
import GardaNix.UserDetail;
import GardaNix.UserIdInfo;
import GardaNix.UserInfo;
import GardaNix.Weather;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class State {
	static class User {
		long uuid, created, no;
		String account, nick = "", pic = "", cover = "", addr = "", job = "", desc = "", mail = "";
		byte[] pwdMd5;
		byte gender;
		boolean needVerify = true, challenge, msgOn = true;
		String verifyCode; // pending verify-picture code, kept here only
	}

	static class Share {
		ShareInfo info;
		Set<Long> likes = new LinkedHashSet<Long>(), readers = new LinkedHashSet<Long>();
		TreeMap<Long, CommentInfo> comments = new TreeMap<Long, CommentInfo>();
	}

	static class Circle {
		int id;
		long owner, created;
		String name;
		List<Long> members = new ArrayList<Long>();
	}

	static class Group {
		int id;
		String name;
		List<Long> members = new ArrayList<Long>();
	}

	static class Note {
		long id, to, from, time;
		int act;
		String text;
		boolean sent; // pushed to the current sign-in, not acknowledged yet
	}

	static class City {
		String name, province, district;
		int lat, lon, mean, range;
		String[] statuses;
	}

	final Map<Long, User> users = new TreeMap<Long, User>();
	final Map<Long, Set<Long>> friends = new HashMap<Long, Set<Long>>();
	final Map<Long, Set<Long>> requests = new HashMap<Long, Set<Long>>(); // to -> pending senders
	final Map<Long, Set<Long>> refused = new HashMap<Long, Set<Long>>(); // who -> senders refused
	final Map<Integer, Circle> circles = new TreeMap<Integer, Circle>();
	final TreeMap<Long, Share> shares = new TreeMap<Long, Share>();
	final Map<Long, List<Group>> groups = new HashMap<Long, List<Group>>();
	final List<Note> notes = new ArrayList<Note>();
	/** Reports of shares and users (107) and the clients' uploaded logs (35), as received. */
	final List<CSimpeach> reports = new ArrayList<CSimpeach>();
	final List<GardaNix.Log> logs = new ArrayList<GardaNix.Log>();
	final Map<String, byte[]> images = new HashMap<String, byte[]>();
	final List<City> cities = new ArrayList<City>();
	final List<String[]> pois = new ArrayList<String[]>();
	int versionCode;
	String versionFile = "", versionDesc = "";
	byte[] versionPackage = new byte[0];
	long nextId = 1;

	State(File dir) throws IOException {
		for (String[] f : records(new File(dir, "ishare-data.txt"))) {
			switch (f[0]) {
			case "user":
				User u = new User();
				u.uuid = Long.parseLong(f[1]);
				u.account = f[2];
				u.pwdMd5 = hex(f[3]);
				u.nick = f[4];
				u.pic = image(f[5]);
				u.cover = image(f[6]);
				u.gender = Byte.parseByte(f[7]);
				u.needVerify = "1".equals(f[8]);
				u.challenge = "1".equals(f[9]);
				u.no = u.uuid;
				users.put(u.uuid, u);
				break;
			case "friend":
				befriend(Long.parseLong(f[1]), Long.parseLong(f[2]));
				break;
			case "request":
				set(requests, Long.parseLong(f[2])).add(Long.parseLong(f[1]));
				break;
			case "circle":
				Circle c = new Circle();
				c.owner = Long.parseLong(f[1]);
				c.id = Integer.parseInt(f[2]);
				c.name = f[3];
				c.members.addAll(longs(f[4]));
				circles.put(c.id, c);
				break;
			case "share":
				ShareInfo s = new ShareInfo();
				s.stId = id(Long.parseLong(f[1]), 0);
				s.stPromoter = userId(users.get(Long.parseLong(f[2])));
				s.lCreatTime = Long.parseLong(f[3]);
				s.iReceiveType = Integer.parseInt(f[4]);
				s.strTextContent = f[5];
				s.strAddr = f[6];
				s.stGps = new GPSInfo(Integer.parseInt(f[7]), Integer.parseInt(f[8]), 0, 0);
				s.stPicIds = new ArrayList<Photo>();
				for (String key : f[9].split(",")) {
					if (key.length() > 0) {
						Photo p = new Photo();
						p.sPhoto = image(key);
						p.sWidth = p.sHeight = 64;
						s.stPicIds.add(p);
					}
				}
				s.eShareType = s.stPicIds.size() > 0 ? 2 : s.strTextContent.length() == 0 ? 4 : 1;
				s.vReceive = new ArrayList<UserIdInfo>();
				for (long r : longs(f[10])) {
					s.vReceive.add(userId(users.get(r)));
				}
				s.vCircleId = new ArrayList<Long>(longs(f[11]));
				Share sh = new Share();
				sh.info = s;
				shares.put(s.stId.lId, sh);
				break;
			case "comment":
				CommentInfo ci = new CommentInfo();
				ci.stId = id(Long.parseLong(f[1]), Long.parseLong(f[2]));
				ci.stPromoter = userId(users.get(Long.parseLong(f[3])));
				ci.lCreateTime = Long.parseLong(f[4]);
				ci.strTextContent = f[5];
				long to = Long.parseLong(f[6]);
				ci.stToUser = to == 0 ? new UserIdInfo() : userId(users.get(to));
				shares.get(ci.stId.lParentId).comments.put(ci.stId.lId, ci);
				break;
			case "like":
				shares.get(Long.parseLong(f[1])).likes.add(Long.parseLong(f[2]));
				break;
			case "reader":
				shares.get(Long.parseLong(f[1])).readers.add(Long.parseLong(f[2]));
				break;
			case "group":
				Group g = new Group();
				g.id = Integer.parseInt(f[2]);
				g.name = f[3];
				g.members.addAll(longs(f[4]));
				list(groups, Long.parseLong(f[1])).add(g);
				break;
			case "note":
				Note n = new Note();
				n.id = Long.parseLong(f[1]);
				n.to = Long.parseLong(f[2]);
				n.from = Long.parseLong(f[3]);
				n.act = Integer.parseInt(f[4]);
				n.text = f[5];
				n.time = Long.parseLong(f[6]);
				notes.add(n);
				break;
			case "version":
				versionCode = Integer.parseInt(f[1]);
				versionFile = f[2];
				versionDesc = f[3];
				versionPackage = updatePackage(versionCode + " " + versionDesc);
				break;
			}
		}
		for (String[] f : records(new File(dir, "ishare-places.txt"))) {
			if ("city".equals(f[0])) {
				City c = new City();
				c.name = f[1];
				c.province = f[2];
				c.district = f[3];
				c.lat = Integer.parseInt(f[4]);
				c.lon = Integer.parseInt(f[5]);
				c.mean = Integer.parseInt(f[6]);
				c.range = Integer.parseInt(f[7]);
				c.statuses = f[8].split(",");
				cities.add(c);
			} else if ("poi".equals(f[0])) {
				pois.add(f);
			}
		}
		for (long id : shares.keySet()) {
			nextId = Math.max(nextId, id + 1);
			nextId = Math.max(nextId, shares.get(id).comments.isEmpty() ? 0 : shares.get(id).comments.lastKey() + 1);
		}
		for (Note n : notes) {
			nextId = Math.max(nextId, n.id + 1);
		}
	}

	// ---- users and relations ----

	User byAccount(String account) {
		for (User u : users.values()) {
			if (u.account.equals(account)) {
				return u;
			}
		}
		return null;
	}

	User register(String account, byte[] pwdMd5) {
		User u = new User();
		u.uuid = users.isEmpty() ? 21001 : ((TreeMap<Long, User>) users).lastKey() + 1;
		u.no = u.uuid;
		u.account = account;
		u.pwdMd5 = pwdMd5;
		u.created = now();
		users.put(u.uuid, u);
		return u;
	}

	boolean isFriend(long a, long b) {
		return set(friends, a).contains(b);
	}

	void befriend(long a, long b) {
		set(friends, a).add(b);
		set(friends, b).add(a);
		set(requests, a).remove(b);
		set(requests, b).remove(a);
	}

	void unfriend(long a, long b) {
		set(friends, a).remove(b);
		set(friends, b).remove(a);
		for (Circle c : circles.values()) {
			if (c.owner == a) {
				c.members.remove(b);
			} else if (c.owner == b) {
				c.members.remove(a);
			}
		}
	}

	/** UserDetail.bType of other as seen by viewer: 2 friend, 1 asked by viewer, 4 asking viewer, 3 refused by viewer, 0 stranger. */
	byte relation(long viewer, long other) {
		if (isFriend(viewer, other)) {
			return 2;
		} else if (set(requests, other).contains(viewer)) {
			return 1;
		} else if (set(requests, viewer).contains(other)) {
			return 4;
		} else if (set(refused, viewer).contains(other)) {
			return 3;
		}
		return 0;
	}

	UserIdInfo userId(User u) {
		UserIdInfo id = new UserIdInfo();
		id.uuid = u.uuid;
		id.eType = 1;
		id.strId = u.account;
		id.strCover = u.cover;
		id.strNick = u.nick;
		id.strPic = u.pic;
		id.strToken = "";
		return id;
	}

	UserInfo userInfo(User u) {
		UserInfo info = new UserInfo();
		info.stId = userId(u);
		info.cGender = u.gender;
		info.strAddr = u.addr;
		info.lCreateTime = u.created;
		info.lUpdateTime = u.created;
		info.strJob = u.job;
		info.strDesc = u.desc;
		info.strMail = u.mail;
		info.lNo = u.no;
		info.stQQ = new QQInfo(u.account, u.nick, "", u.pic, (byte) 0, u.desc, new ArrayList<Integer>(),
				new HashMap<Integer, String>(), new ArrayList<String>(Arrays.asList(u.pic)));
		return info;
	}

	UserDetail detail(long viewer, User u) {
		return new UserDetail(userInfo(u), relation(viewer, u.uuid));
	}

	// ---- shares ----

	boolean visible(long viewer, Share s) {
		long owner = s.info.stPromoter.uuid;
		if (owner == viewer) {
			return true;
		}
		if (!isFriend(viewer, owner) || s.info.iReceiveType == -1) { // -1: only the promoter
			return false;
		}
		if (s.info.iReceiveType != 0) {
			return true;
		}
		for (UserIdInfo r : s.info.vReceive) {
			if (r.uuid == viewer) {
				return true;
			}
		}
		for (long cid : s.info.vCircleId) {
			Circle c = circles.get((int) cid);
			if (c != null && c.owner == owner && c.members.contains(viewer)) {
				return true;
			}
		}
		return false;
	}

	/** Users other than the promoter who may see the share. */
	List<Long> audience(Share s) {
		List<Long> out = new ArrayList<Long>();
		for (long f : set(friends, s.info.stPromoter.uuid)) {
			if (visible(f, s)) {
				out.add(f);
			}
		}
		return out;
	}

	/** Newest first: ids grow with time. Only shares older than beforeId when it is not 0. */
	ArrayList<RecentInfo> page(long viewer, long owner, long beforeId, int count) {
		ArrayList<RecentInfo> out = new ArrayList<RecentInfo>();
		for (Share s : shares.descendingMap().values()) {
			if (out.size() >= (count <= 0 ? 20 : count)) {
				break;
			}
			if ((beforeId == 0 || s.info.stId.lId < beforeId) && (owner == 0 || s.info.stPromoter.uuid == owner)
					&& visible(viewer, s)) {
				out.add(recent(viewer, s));
			}
		}
		return out;
	}

	RecentInfo recent(long viewer, Share s) {
		RecentInfo r = new RecentInfo();
		r.lSid = s.info.stId.lId;
		r.bIsFull = 1;
		r.iCommentNums = s.comments.size();
		r.iActionNums = s.readers.size();
		r.stComment = latestComment(s);
		r.stShareInfo = fresh(s.info);
		r.iLikeNums = s.likes.size();
		r.bCurrentUserLikeFlag = (byte) (s.likes.contains(viewer) ? 1 : 0);
		return r;
	}

	/** The share with its promoter's current name and pictures. */
	ShareInfo fresh(ShareInfo info) {
		User u = users.get(info.stPromoter.uuid);
		if (u != null) {
			info.stPromoter = userId(u);
		}
		return info;
	}

	CommentInfo latestComment(Share s) {
		return s.comments.isEmpty() ? emptyComment() : s.comments.lastEntry().getValue();
	}

	/** Structs with their required nested structs present, for "none" answers. */
	static CommentInfo emptyComment() {
		CommentInfo c = new CommentInfo();
		c.stId = new CommonId();
		c.strTextContent = "";
		c.stPromoter = new UserIdInfo();
		return c;
	}

	static UserInfo emptyUser() {
		UserInfo u = new UserInfo();
		u.stId = new UserIdInfo();
		return u;
	}

	ArrayList<UserIdInfo> ids(Set<Long> uuids) {
		ArrayList<UserIdInfo> out = new ArrayList<UserIdInfo>();
		for (long id : uuids) {
			if (users.containsKey(id)) {
				out.add(userId(users.get(id)));
			}
		}
		return out;
	}

	Note note(long to, long from, int act, String text) {
		Note n = new Note();
		n.id = nextId++;
		n.to = to;
		n.from = from;
		n.act = act;
		n.text = text == null ? "" : text;
		n.time = now();
		notes.add(n);
		return n;
	}

	// ---- places and weather ----

	City nearest(int lat, int lon) {
		City best = null;
		for (City c : cities) {
			if (best == null || dist(lat, lon, c.lat, c.lon) < dist(lat, lon, best.lat, best.lon)) {
				best = c;
			}
		}
		return best;
	}

	/** Distance in metres between two points given in millionths of a degree. */
	static int dist(int lat1, int lon1, int lat2, int lon2) {
		double y = Math.toRadians((lat2 - lat1) / 1e6);
		double x = Math.toRadians((lon2 - lon1) / 1e6) * Math.cos(Math.toRadians((lat1 + lat2) / 2e6));
		return (int) (6371000 * Math.sqrt(x * x + y * y));
	}

	/** The day's weather of the city: a seasonal swing around its mean, varied per day. */
	Weather weather(City c, long epochDay) {
		int doy = (int) Math.floorMod(epochDay, 365);
		double season = Math.cos(2 * Math.PI * (doy - 200) / 365.0) * (c.lat > 0 ? 1 : -1) * Math.min(12, Math.abs(c.lat) / 3000000.0);
		int wobble = (int) Math.floorMod(epochDay * 31 + c.name.hashCode(), 5) - 2;
		int mid = (int) Math.round(c.mean + season) + wobble;
		String status = c.statuses[(int) Math.floorMod(epochDay * 7 + c.name.hashCode(), c.statuses.length)];
		return new Weather(c.name, status, mid - c.range / 2, mid + (c.range + 1) / 2, status.toLowerCase());
	}

	// ---- images and files ----

	/** Makes sure the key has an image (a solid square in a colour taken from the key) and returns the key. */
	String image(String key) {
		if (key.length() > 0 && !images.containsKey(key)) {
			BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(key.hashCode() & 0xffffff));
			g.fillRect(0, 0, 64, 64);
			g.dispose();
			images.put(key, png(img));
		}
		return key;
	}

	/** A picture of the code's digits drawn as seven-segment figures. */
	static byte[] verifyPicture(String code) {
		BufferedImage img = new BufferedImage(20 * code.length() + 8, 36, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new Color(0xf4f0d8));
		g.fillRect(0, 0, img.getWidth(), img.getHeight());
		g.setColor(new Color(0x203060));
		// segments a..g of 0-9 as bit masks
		int[] masks = { 0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f };
		int[][] seg = { { 2, 0, 10, 2 }, { 12, 2, 2, 12 }, { 12, 16, 2, 12 }, { 2, 28, 10, 2 }, { 0, 16, 2, 12 }, { 0, 2, 2, 12 }, { 2, 14, 10, 2 } };
		for (int i = 0; i < code.length(); i++) {
			int m = masks[code.charAt(i) - '0'];
			for (int s = 0; s < 7; s++) {
				if ((m & (1 << s)) != 0) {
					g.fillRect(6 + 20 * i + seg[s][0], 3 + (i % 2) + seg[s][1], seg[s][2], seg[s][3]);
				}
			}
		}
		g.dispose();
		return png(img);
	}

	static byte[] png(BufferedImage img) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static byte[] updatePackage(String text) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(out);
		zip.putNextEntry(new ZipEntry("version.txt"));
		zip.write(text.getBytes(StandardCharsets.UTF_8));
		zip.close();
		return out.toByteArray();
	}

	static String md5Hex(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- helpers ----

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static CommonId id(long id, long parent) {
		return new CommonId(id, parent);
	}

	static <K> Set<Long> set(Map<K, Set<Long>> m, K k) {
		Set<Long> s = m.get(k);
		if (s == null) {
			m.put(k, s = new LinkedHashSet<Long>());
		}
		return s;
	}

	static <K, V> List<V> list(Map<K, List<V>> m, K k) {
		List<V> l = m.get(k);
		if (l == null) {
			m.put(k, l = new ArrayList<V>());
		}
		return l;
	}

	static List<Long> longs(String csv) {
		List<Long> out = new ArrayList<Long>();
		for (String s : csv.split(",")) {
			if (s.trim().length() > 0) {
				out.add(Long.parseLong(s.trim()));
			}
		}
		return out;
	}

	static byte[] hex(String s) {
		byte[] b = new byte[s.length() / 2];
		for (int i = 0; i < b.length; i++) {
			b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return b;
	}

	static List<String[]> records(File f) throws IOException {
		List<String[]> out = new ArrayList<String[]>();
		for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
			if (line.trim().length() > 0 && !line.startsWith("#")) {
				out.add(line.split("\\|", -1));
			}
		}
		return out;
	}
}
