/*
 * Stand-in for the app's backend, which can't be had: a small working server on loopback that
 * speaks the app's own protocol (FF EE + int32 length + JCE GardaNix.Package, header and body
 * encrypted through NativeEncyp with the default key before login and for the login replies, then
 * with the vKey handed out at login) and answers the app's commands from the in-memory State. It
 * also serves avatars, covers, photos and the self-update package over HTTP at the paths
 * ImageDownLoadEngineImpl builds.
 *
 * Run: java ishareserver.IShareServer <socketPort> <httpPort> [dataDir]   (dataDir defaults to
 * stubs/ishareserver; needs libnativeencyp on java.library.path). Tests: new IShareServer()
 * .start(port, httpPort) ... stop().
 */
package ishareserver;

import GardaNix.*;
import GardaNix.Package;

import com.qq.ishare.utility.NativeEncyp;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class IShareServer {
	static final int HELLO_INTERVAL = 60;

	/** The reply to one request: response command, body, and the header's result. */
	static class Reply {
		int cmd, err, sub;
		JceStruct body;
		String sessionId;
		Runnable after;

		Reply(int cmd, JceStruct body) {
			this.cmd = cmd;
			this.body = body;
		}

		Reply err(int err, int sub) {
			this.err = err;
			this.sub = sub;
			return this;
		}
	}

	static class Session {
		byte[] key;
		String id;
	}

	class Conn extends Thread {
		final Socket socket;
		OutputStream out;
		long uuid;

		Conn(Socket socket) {
			this.socket = socket;
			setDaemon(true);
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(socket.getInputStream());
				out = socket.getOutputStream();
				while (true) {
					if (in.readUnsignedByte() != 0xFF || in.readUnsignedByte() != 0xEE) {
						break;
					}
					int len = in.readInt();
					if (len < 6 || len > 10 * 1024 * 1024) {
						break;
					}
					byte[] payload = new byte[len - 6];
					in.readFully(payload);
					try {
						handle(this, payload);
					} catch (RuntimeException e) { // undecodable packet, e.g. a stale key: dropped
						System.err.println("IShareServer: packet dropped: " + e);
					}
				}
			} catch (Exception e) {
				// connection closed or unreadable
			} finally {
				close();
			}
		}

		synchronized void write(byte[] frame) throws IOException {
			out.write(frame);
			out.flush();
		}

		void close() {
			try {
				socket.close();
			} catch (IOException e) {
			}
			conns.remove(this);
			synchronized (state) {
				if (uuid != 0 && online.get(uuid) == this) {
					online.remove(uuid);
				}
			}
		}
	}

	final State state;
	final NativeEncyp cipher = new NativeEncyp();
	final byte[] defaultKey;
	final SecureRandom random = new SecureRandom();
	final Map<Long, Session> sessions = new HashMap<Long, Session>();
	final Map<Long, Conn> online = new HashMap<Long, Conn>();
	final Set<Conn> conns = Collections.newSetFromMap(new ConcurrentHashMap<Conn, Boolean>());
	final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<String, TreeMap<Integer, byte[]>>();
	ServerSocket server;
	HttpServer http;

	public IShareServer() throws IOException {
		this(new File("stubs/ishareserver"));
	}

	public IShareServer(File dataDir) throws IOException {
		state = new State(dataDir);
		cipher.init(null);
		defaultKey = cipher.getDefaultKey();
	}

	public static void main(String[] args) throws Exception {
		final IShareServer s = args.length > 2 ? new IShareServer(new File(args[2])) : new IShareServer();
		s.start(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		System.out.println("IShareServer listening on socket://127.0.0.1:" + s.getPort() + " and http://127.0.0.1:"
				+ s.getHttpPort() + "/");
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				s.stop();
				System.out.println("IShareServer stopped");
			}
		});
	}

	public void start(int port, int httpPort) throws IOException {
		InetAddress lo = InetAddress.getLoopbackAddress();
		server = new ServerSocket(port, 50, lo);
		http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
		http.createContext("/", this::serveHttp);
		http.start();
		Thread acceptor = new Thread("IShareServer") {
			public void run() {
				while (!server.isClosed()) {
					try {
						Conn c = new Conn(server.accept());
						conns.add(c);
						c.start();
					} catch (IOException e) {
						// closed by stop()
					}
				}
			}
		};
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public int getHttpPort() {
		return http.getAddress().getPort();
	}

	/** The code of the verify picture an account was last sent (kept server-side; for tests that sign in past it). */
	public String pendingVerifyCode(String account) {
		synchronized (state) {
			State.User u = state.byAccount(account);
			return u == null ? null : u.verifyCode;
		}
	}

	public void stop() {
		try {
			server.close();
		} catch (IOException e) {
		}
		http.stop(0);
		for (Conn c : conns) {
			c.close();
		}
	}

	// ---- transport ----

	static byte[] jce(JceStruct s) {
		JceOutputStream out = new JceOutputStream();
		out.setServerEncoding("utf-8");
		if (s != null) {
			s.writeTo(out);
		}
		return out.toByteArray();
	}

	static <T extends JceStruct> T decode(T s, byte[] data) {
		JceInputStream in = new JceInputStream(data == null ? new byte[0] : data);
		in.setServerEncoding("utf-8");
		s.readFrom(in);
		return s;
	}

	/** Same call as CryptorUtils: (key, data); the cipher is symmetric. */
	byte[] crypt(byte[] key, byte[] data) {
		return data == null ? null : cipher.encyp(key, data);
	}

	void handle(Conn conn, byte[] payload) throws IOException {
		Package p = decode(new Package(), payload);
		boolean login = p.eCmd == 100 || p.eCmd == 101 || p.eCmd == 102;
		Reply r;
		byte[] key;
		long back;
		synchronized (state) {
			Session sess = sessions.get(p.uuid);
			key = login || sess == null ? defaultKey : sess.key;
			Header h = decode(new Header(), crypt(key, p.head));
			back = !login && conn.uuid == 0 && sess != null && sess.id.equals(h.strSessionId) ? p.uuid : 0;
			if (back != 0) {
				bind(conn, back); // reconnected socket of a signed-in user
			}
			try {
				r = dispatch(conn, p.eCmd, crypt(key, p.body));
			} catch (RuntimeException e) { // an undecodable request fails alone
				System.err.println("IShareServer: command " + p.eCmd + " failed: " + e);
				r = new Reply(responseCmd(p.eCmd), null).err(-1, 0);
			}
			if (r == null) {
				return;
			}
			Session now = sessions.get(conn.uuid);
			Header rh = new Header();
			rh.shVer = 1;
			rh.lCurrTime = State.now();
			rh.stId = conn.uuid != 0 ? state.userId(state.users.get(conn.uuid)) : h.stId;
			rh.stResult = new CmdResult(p.eCmd, r.err, r.err == 0 ? "" : "error", r.sub);
			rh.strSessionId = r.sessionId != null ? r.sessionId : now != null ? now.id : "";
			send(conn, p.iSeqNo, r.cmd, rh, r.body, key);
		}
		if (r.after != null) {
			r.after.run();
		}
		if (back != 0) {
			deliver(back);
		}
	}

	void send(Conn conn, int seq, int cmd, Header h, JceStruct body, byte[] key) throws IOException {
		Package p = new Package();
		p.uuid = conn.uuid;
		p.iSeqNo = seq;
		p.eCmd = cmd;
		p.cEncodeType = 1;
		p.head = crypt(key, jce(h));
		p.body = crypt(key, jce(body));
		p.vTag = new ArrayList<Tag>();
		byte[] data = jce(p);
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(frame);
		out.writeShort(0xFFEE);
		out.writeInt(data.length + 6);
		out.write(data);
		conn.write(frame.toByteArray());
	}

	/** Makes the connection the user's; notifications not acknowledged yet go out again on it. */
	void bind(Conn conn, long uuid) {
		conn.uuid = uuid;
		online.put(uuid, conn);
		for (State.Note n : state.notes) {
			if (n.to == uuid) {
				n.sent = false;
			}
		}
	}

	/** Sends the user's unacknowledged notifications that this sign-in hasn't had yet. */
	void deliver(long uuid) {
		synchronized (state) {
			Conn c = online.get(uuid);
			State.User u = state.users.get(uuid);
			if (c == null || u == null || !u.msgOn) {
				return;
			}
			for (State.Note n : state.notes) {
				if (n.to == uuid && !n.sent) {
					State.User from = state.users.get(n.from);
					MsgHeader mh = new MsgHeader(1, n.act, State.id(n.id, n.parent), n.time,
							from == null ? new UserIdInfo() : state.userId(from), state.userId(u));
					Header h = new Header();
					h.shVer = 1;
					h.lCurrTime = State.now();
					h.stId = state.userId(u);
					h.stResult = new CmdResult(1007, 0, "", 0);
					h.strSessionId = sessions.get(uuid).id;
					try {
						send(c, 0, 1007, h, new SCPushMsg(mh, n.text.getBytes(), (byte) 1), sessions.get(uuid).key);
						n.sent = true;
					} catch (IOException e) {
						return;
					}
				}
			}
		}
	}

	/** Records a notification for another user and pushes it if that user is connected. */
	void inform(long to, long from, int act, String text) {
		inform(to, from, act, text, null);
	}

	/** The same under a given message id (a comment's notice goes by the comment's id, with the commented share's as parent). */
	void inform(long to, long from, int act, String text, CommonId id) {
		if (to != from && state.users.containsKey(to)) {
			State.Note n = state.note(to, from, act, text);
			n.id = id != null ? id.lId : n.id;
			n.parent = id != null ? id.lParentId : 0;
			deliver(to);
		}
	}

	// ---- commands ----

	Reply dispatch(Conn conn, int cmd, byte[] body) throws IOException {
		switch (cmd) {
		case 100:
			return login(conn, decode(new CSLoginQQ(), body));
		case 101:
			return verifyLogin(conn, decode(new CSLoginVerifyPic(), body));
		case 102: {
			CSRefreshVerifyPic req = decode(new CSRefreshVerifyPic(), body);
			State.User u = state.byAccount(req.strQQ);
			if (u == null || u.verifyCode == null) {
				return new Reply(1102, new SCRefreshVerifyPicRsp()).err(-1, 0);
			}
			u.verifyCode = newCode();
			return new Reply(1102, new SCRefreshVerifyPicRsp(req.ePicType, State.verifyPicture(u.verifyCode)));
		}
		case 5:
			return new Reply(1005, null);
		}
		final State.User me = state.users.get(conn.uuid);
		if (me == null) {
			return cmd == 111 ? null : new Reply(responseCmd(cmd), null).err(1, 4); // not signed in
		}
		switch (cmd) {
		case 2: {
			CSSetUserInfo req = decode(new CSSetUserInfo(), body);
			UserInfo u = req.stUserInfo;
			if (u != null) {
				if (u.stId != null && u.stId.strNick != null && u.stId.strNick.length() > 0) {
					me.nick = u.stId.strNick;
				}
				me.gender = u.cGender;
				me.addr = nz(u.strAddr, me.addr);
				me.job = nz(u.strJob, me.job);
				me.desc = nz(u.strDesc, me.desc);
				me.mail = nz(u.strMail, me.mail);
			}
			if (req.strCover != null && req.strCover.length() > 0) {
				me.cover = state.image(req.strCover);
			}
			return new Reply(1002, new SCSetUserInfoRsp((byte) 0));
		}
		case 3:
			return upload(me, decode(new CSSendMsg(), body));
		case 7:
			return new Reply(1110, new SCHelloRsp(HELLO_INTERVAL, State.now()));
		case 8: {
			ArrayList<UserDetail> out = new ArrayList<UserDetail>();
			for (long id : nn(decode(new CSGetUserInfo(), body).vId)) {
				if (state.users.containsKey(id)) {
					out.add(state.detail(me.uuid, state.users.get(id)));
				}
			}
			return new Reply(1011, new SCGetUserInfoRsp(out));
		}
		case 14:
			return addComment(me, decode(new CSAddComment(), body));
		case 18: {
			CSGetCommentList req = decode(new CSGetCommentList(), body);
			State.Share s = state.shares.get(req.lId.lParentId);
			if (s == null || !state.visible(me.uuid, s)) {
				return new Reply(1021, new SCGetCommentListRsp(new ArrayList<CommentInfo>())).err(5, 0);
			}
			ArrayList<CommentInfo> out = new ArrayList<CommentInfo>();
			for (CommentInfo c : s.comments.descendingMap().values()) {
				if (out.size() < (req.iNeedNum <= 0 ? 20 : req.iNeedNum) && (req.bGetType != 1 || c.stId.lId < req.lId.lId)) {
					out.add(c);
				}
			}
			return new Reply(1021, new SCGetCommentListRsp(out));
		}
		case 19:
			return createShare(me, decode(new CSCreateShare(), body).stShareInfo);
		case 20:
			return circle(me, decode(new CSCreateCircle(), body));
		case 21: {
			int id = decode(new CSDropCircle(), body).lCircleId;
			State.Circle c = state.circles.get(id);
			boolean ok = c != null && c.owner == me.uuid;
			if (ok) {
				state.circles.remove(id);
			}
			return new Reply(1024, new SCDropCircleRsp((byte) (ok ? 0 : 1), id));
		}
		case 22: {
			ArrayList<CircleInfo> out = new ArrayList<CircleInfo>();
			for (State.Circle c : state.circles.values()) {
				if (c.owner == me.uuid) {
					out.add(circleInfo(c));
				}
			}
			return new Reply(1025, new SCGetCircleListRsp(me.uuid, out));
		}
		case 24: {
			// pending requests both ways, then friends of friends and contacts who are not friends yet
			Set<Long> ids = new LinkedHashSet<Long>(State.set(state.requests, me.uuid));
			for (long to : state.requests.keySet()) {
				if (state.requests.get(to).contains(me.uuid)) {
					ids.add(to);
				}
			}
			for (long f : State.set(state.friends, me.uuid)) {
				ids.addAll(State.set(state.friends, f));
			}
			for (State.Group g : State.list(state.groups, me.uuid)) {
				ids.addAll(g.members);
			}
			ArrayList<UserDetail> out = new ArrayList<UserDetail>();
			for (long id : ids) {
				if (id != me.uuid && !state.isFriend(me.uuid, id) && state.users.containsKey(id)) {
					out.add(state.detail(me.uuid, state.users.get(id)));
				}
			}
			return new Reply(1027, new SCGetUserFromQQRsp(out, (byte) 0));
		}
		case 25: {
			long luuid = decode(new CSGetIShareFriends(), body).luuid;
			long who = luuid == 0 ? me.uuid : luuid;
			return new Reply(1028, new SCGetIShareFriendsRsp(who, state.ids(State.set(state.friends, who))));
		}
		case 26: {
			CSSeekUserFromIShare req = decode(new CSSeekUserFromIShare(), body);
			String q = nz(req.sSeekContent, "").trim().toLowerCase();
			ArrayList<UserDetail> users = new ArrayList<UserDetail>();
			ArrayList<Integer> types = new ArrayList<Integer>();
			for (State.User u : state.users.values()) {
				if (q.length() > 0 && u.uuid != me.uuid && (u.account.equals(q) || String.valueOf(u.no).equals(q)
						|| u.nick.toLowerCase().contains(q))) {
					UserDetail d = state.detail(me.uuid, u);
					users.add(d);
					types.add((int) d.bType);
				}
			}
			return new Reply(1029, new SCSeekUserFromIShareRsp((byte) 0, req.sSeekContent, users, types));
		}
		case 28: {
			CSReadOn req = decode(new CSReadOn(), body);
			State.Share s = state.shares.get(req.lId.lId);
			if (s == null || !state.visible(me.uuid, s)) {
				return new Reply(1031, new SCReadOnRsp(req.lId, new ArrayList<UserIdInfo>(), new ArrayList<UserIdInfo>())).err(5, 0);
			}
			if (s.info.stPromoter.uuid != me.uuid) {
				s.readers.add(me.uuid);
			}
			return new Reply(1031, new SCReadOnRsp(req.lId, state.ids(s.readers), state.ids(s.likes)));
		}
		case 29: {
			Reply r = new Reply(1032, null);
			r.after = () -> {
				synchronized (state) {
					sessions.remove(me.uuid);
					online.remove(me.uuid);
					conn.uuid = 0;
				}
			};
			return r;
		}
		case 31: {
			long other = decode(new CSGetSameFriend(), body).uuid;
			Set<Long> same = new LinkedHashSet<Long>(State.set(state.friends, me.uuid));
			same.retainAll(State.set(state.friends, other));
			return new Reply(1035, new SCGetSameFriendRsp(other, state.ids(same)));
		}
		case 32: {
			long id = decode(new CSGetUserState(), body).uuid;
			State.User u = state.users.get(id);
			if (u == null) {
				return new Reply(1036, new SCGetUserStateRsp(id, new UserDetail(State.emptyUser(), (byte) 0))).err(-1, 0);
			}
			return new Reply(1036, new SCGetUserStateRsp(id, state.detail(me.uuid, u)));
		}
		case 34: {
			SCGetShareInfoRsp rsp = new SCGetShareInfoRsp(new ArrayList<ShareInfo>(), new ArrayList<Integer>(),
					new ArrayList<Integer>(), new ArrayList<CommentInfo>());
			for (long id : nn(decode(new CSGetShareInfo(), body).lsid)) {
				State.Share s = state.shares.get(id);
				if (s != null && state.visible(me.uuid, s)) {
					rsp.vShareInfos.add(state.fresh(s.info));
					rsp.vCommentNums.add(s.comments.size());
					rsp.vActionNums.add(s.readers.size());
					rsp.stComment.add(state.latestComment(s));
				}
			}
			return rsp.vShareInfos.isEmpty() ? new Reply(1038, rsp).err(5, 0) : new Reply(1038, rsp);
		}
		case 36:
			return places(decode(new CSGetPoi(), body));
		case 37: {
			CSGetRecent_V02 req = decode(new CSGetRecent_V02(), body);
			return new Reply(1040, new SCGetRecent_V02Rsp(req.bGetType,
					state.page(me.uuid, 0, req.bGetType == 1 ? req.lBeginSid : 0, req.iNeedNum)));
		}
		case 38: {
			ArrayList<Long> ids = nn(decode(new CSRemoveFriend(), body).luuid);
			for (long id : ids) {
				if (state.isFriend(me.uuid, id)) {
					state.unfriend(me.uuid, id);
					inform(id, me.uuid, 11, "");
				}
			}
			return new Reply(1041, new SCRemoveFriendRsp(ids, state.ids(State.set(state.friends, me.uuid))));
		}
		case 40: {
			CSGetMyShare_V02 req = decode(new CSGetMyShare_V02(), body);
			long owner = req.luuid == 0 ? me.uuid : req.luuid;
			return new Reply(1043, new SCGetMyShare_V02Rsp(req.bGetType, owner,
					state.page(me.uuid, owner, req.bGetType == 1 ? req.lBeginSid : 0, req.iNeedNum), req.bType));
		}
		case 42:
			return invite(me, decode(new CSInviteAction_V02(), body));
		case 103: {
			int client = decode(new CSUpdate(), body).nVersionCode;
			SCUpdateRsp rsp = new SCUpdateRsp();
			rsp.nUpdateType = (byte) (client < state.versionCode ? 1 : 0);
			rsp.nVersionCode = state.versionCode;
			rsp.nFileSize = state.versionPackage.length;
			rsp.sFileName = state.versionFile;
			rsp.sDownUrl = "http://127.0.0.1:" + getHttpPort() + "/update/" + state.versionFile;
			rsp.sMd5Value = State.md5Hex(state.versionPackage);
			rsp.sUpdateTime = "";
			rsp.sUpdateDes = state.versionDesc;
			return new Reply(1103, rsp);
		}
		case 35:
			state.logs.addAll(nn(decode(new CSReportLog(), body).vLog));
			return new Reply(1035, new SCReportLogRsp(0));
		case 107:
			state.reports.add(decode(new CSimpeach(), body));
			return new Reply(1107, new SCimpeachRsp((byte) 0));
		case 104:
			me.needVerify = decode(new CSInviteVerify(), body).bNeedVerify != 0;
			return new Reply(1104, new SCInviteVerify(0));
		case 106:
			return delete(me, decode(new CSDelCommentOrShare(), body));
		case 111: {
			for (MsgAck a : nn(decode(new CSMsgAck(), body).vMsg)) {
				for (Iterator<State.Note> it = state.notes.iterator(); it.hasNext();) {
					State.Note n = it.next();
					if (n.to == me.uuid && n.id == a.lMsgId) {
						it.remove();
					}
				}
			}
			return null;
		}
		case 112: {
			CSLikeSomeShares req = decode(new CSLikeSomeShares(), body);
			ArrayList<Long> sids = nn(req.vSid);
			byte[] flags = new byte[sids.size()];
			for (int i = 0; i < flags.length; i++) {
				State.Share s = state.shares.get(sids.get(i));
				boolean like = req.vLikeFlag != null && i < req.vLikeFlag.length && req.vLikeFlag[i] != 0;
				if (s != null && state.visible(me.uuid, s)) {
					if (like) {
						s.likes.add(me.uuid);
					} else {
						s.likes.remove(me.uuid);
					}
					flags[i] = (byte) (s.likes.contains(me.uuid) ? 1 : 0);
				}
			}
			return new Reply(1112, new SCLikeSomeSharesRsp(sids, flags));
		}
		case 118:
			return contacts(me, decode(new CSGetUserFromQQ_V02(), body));
		case 119: {
			int[] at = position(decode(new CSGetWeatherV02(), body).vLBSKeyData);
			if (at == null || state.cities.isEmpty()) {
				return new Reply(1119, new SCGetWeatherV02Rsp(new Weather(), "", "", "")).err(-1, 0);
			}
			State.City c = state.nearest(at[0], at[1]);
			return new Reply(1119, new SCGetWeatherV02Rsp(state.weather(c, System.currentTimeMillis() / 86400000L),
					c.province, c.name, c.district));
		}
		case 121: {
			ArrayList<PicInfo> out = new ArrayList<PicInfo>();
			for (String id : nn(decode(new CSCheckPicExist(), body).vPicId)) {
				if (state.images.containsKey(id)) {
					out.add(new PicInfo(id, 0, 0, (byte) 1));
				}
			}
			return new Reply(1121, new SCCheckPicExistRsp(out));
		}
		case 122: {
			me.msgOn = decode(new CSSetMsgSwitch(), body).iSetMsgOn != 0;
			Reply r = new Reply(1122, new SCSetMsgSwitchRsp(1));
			r.after = () -> deliver(me.uuid);
			return r;
		}
		}
		return new Reply(responseCmd(cmd), null).err(-1, 0);
	}

	/** A response command for error replies (the client matches replies by sequence number). */
	static int responseCmd(int cmd) {
		return cmd >= 100 ? cmd + 1000 : 1000 + cmd;
	}

	Reply login(Conn conn, CSLoginQQ req) {
		SCLoginQQRsp rsp = new SCLoginQQRsp();
		State.User u = state.byAccount(req.strQQ);
		rsp.stUserInfo = State.emptyUser();
		rsp.vToken = new byte[0]; // LoginManager reads the token of every login reply
		if (u == null) {
			u = state.register(req.strQQ, req.vPwdMd5); // new account: signs in unregistered (no nick, avatar, cover)
		} else if (!Arrays.equals(u.pwdMd5, req.vPwdMd5)) {
			rsp.eLoginResult = 2;
			rsp.strDesc = "wrong password";
			return new Reply(1100, rsp).err(1, 16);
		}
		rsp.stUserInfo = state.userInfo(u);
		rsp.strKSID = req.strKSID;
		if (u.challenge) {
			u.verifyCode = newCode();
			rsp.eLoginResult = 1;
			rsp.vVerifyPic = State.verifyPicture(u.verifyCode);
			return new Reply(1100, rsp);
		}
		Reply r = new Reply(1100, rsp);
		signIn(conn, u, r, rsp);
		return r;
	}

	Reply verifyLogin(Conn conn, CSLoginVerifyPic req) {
		SCLoginQQRsp rsp = new SCLoginQQRsp(); // same layout as SCLoginVerifyPicRsp
		rsp.stUserInfo = State.emptyUser();
		State.User u = state.byAccount(req.strQQ);
		if (u == null || u.verifyCode == null) {
			rsp.eLoginResult = 2;
			return new Reply(1101, rsp);
		}
		rsp.stUserInfo = state.userInfo(u);
		rsp.strKSID = req.strKSID;
		if (!u.verifyCode.equalsIgnoreCase(nz(req.strVerifyCode, "").trim())) {
			u.verifyCode = newCode();
			rsp.eLoginResult = 1;
			rsp.vVerifyPic = State.verifyPicture(u.verifyCode);
			return new Reply(1101, rsp);
		}
		u.verifyCode = null;
		Reply r = new Reply(1101, rsp);
		signIn(conn, u, r, rsp);
		return r;
	}

	void signIn(Conn conn, final State.User u, Reply r, SCLoginQQRsp rsp) {
		Session s = new Session();
		s.key = new byte[16];
		random.nextBytes(s.key);
		s.id = Long.toHexString(random.nextLong());
		sessions.put(u.uuid, s);
		bind(conn, u.uuid);
		rsp.eLoginResult = 0;
		rsp.vKey = s.key;
		rsp.vToken = s.id.getBytes(StandardCharsets.UTF_8);
		rsp.bNeedVerify = (byte) (u.needVerify ? 1 : 0);
		rsp.bOpenLBS = 0;
		r.sessionId = s.id;
		r.after = () -> deliver(u.uuid);
	}

	String newCode() {
		return String.format("%04d", random.nextInt(10000));
	}

	Reply upload(State.User me, CSSendMsg req) {
		MsgHeader mh = req.stMsgHeader;
		StreamData sd = decode(new StreamData(), req.value);
		StreamHeader sh = sd.stInfo;
		String key = nz(sh.strFileKey, "");
		String slot = me.uuid + ":" + key;
		TreeMap<Integer, byte[]> parts = uploads.get(slot);
		if (parts == null) {
			uploads.put(slot, parts = new TreeMap<Integer, byte[]>());
		}
		parts.put((int) sh.shPackSeq, sd.vData == null ? new byte[0] : sd.vData);
		if (parts.size() >= sh.shPackNum) {
			ByteArrayOutputStream all = new ByteArrayOutputStream();
			for (byte[] b : parts.values()) {
				all.write(b, 0, b.length);
			}
			uploads.remove(slot);
			state.images.put(key, all.toByteArray());
			if (mh.eAct == 7) {
				me.pic = key;
			} else if (mh.eAct == 9) {
				me.cover = key;
			}
		}
		return new Reply(1003, new SCSendMsgRsp(mh.stCommonId, key));
	}

	Reply addComment(State.User me, CSAddComment req) {
		CommentInfo c = req.stComment;
		State.Share s = state.shares.get(c.stId.lParentId);
		if (s == null || !state.visible(me.uuid, s)) {
			return new Reply(1017, new SCAddCommentRsp(c.stId, "")).err(5, 0);
		}
		CommentInfo parent = s.comments.get(req.lParentCommentId);
		long toUuid = c.stToUser != null && c.stToUser.uuid != 0 ? c.stToUser.uuid : parent != null ? parent.stPromoter.uuid : 0;
		CommentInfo n = new CommentInfo();
		n.stId = State.id(state.nextId++, s.info.stId.lId);
		n.strTextContent = nz(c.strTextContent, "");
		n.lCreateTime = State.now();
		n.stPromoter = state.userId(me);
		n.stToUser = state.users.containsKey(toUuid) ? state.userId(state.users.get(toUuid)) : new UserIdInfo();
		s.comments.put(n.stId.lId, n);
		long owner = s.info.stPromoter.uuid;
		inform(owner, me.uuid, 5, n.strTextContent, n.stId);
		if (toUuid != owner) {
			inform(toUuid, me.uuid, 5, n.strTextContent, n.stId);
		}
		return new Reply(1017, new SCAddCommentRsp(n.stId, ""));
	}

	Reply createShare(State.User me, ShareInfo s) {
		if (s == null) {
			return new Reply(1022, new SCCreateShareRsp(new CommonId())).err(-1, 0);
		}
		// the id the app gave its share, by which it finds the share in the reply
		long id = s.stId != null && s.stId.lId != 0 && !state.shares.containsKey(s.stId.lId) ? s.stId.lId : state.nextId++;
		s.stId = State.id(id, 0);
		s.stPromoter = state.userId(me);
		s.lCreatTime = State.now();
		s.strTextContent = nz(s.strTextContent, "");
		s.strAddr = nz(s.strAddr, "");
		s.stGps = s.stGps == null ? new GPSInfo() : s.stGps;
		s.stPicIds = nn(s.stPicIds);
		s.vReceive = nn(s.vReceive);
		s.vCircleId = nn(s.vCircleId);
		State.Share sh = new State.Share();
		sh.info = s;
		state.shares.put(s.stId.lId, sh);
		for (long to : state.audience(sh)) {
			inform(to, me.uuid, 4, s.strTextContent);
		}
		return new Reply(1022, new SCCreateShareRsp(s.stId));
	}

	Reply circle(State.User me, CSCreateCircle req) {
		CircleInfo ci = req.stCircle == null ? new CircleInfo() : req.stCircle;
		List<Long> given = new ArrayList<Long>();
		for (UserIdInfo u : nn(req.vUsers)) {
			if (state.isFriend(me.uuid, u.uuid)) {
				given.add(u.uuid);
			}
		}
		State.Circle c;
		if (req.sOpType == 0) {
			c = new State.Circle();
			c.id = ci.iCircleId > 0 && !state.circles.containsKey(ci.iCircleId) ? ci.iCircleId
					: (state.circles.isEmpty() ? 1 : ((TreeMap<Integer, State.Circle>) state.circles).lastKey() + 1);
			c.owner = me.uuid;
			c.name = nz(ci.strName, "");
			c.created = State.now();
			c.members.addAll(given);
			state.circles.put(c.id, c);
		} else {
			c = state.circles.get(ci.iCircleId);
			if (c == null || c.owner != me.uuid) {
				return new Reply(1023, new SCCreateCircleRsp((byte) 1, ci.iCircleId, req.cIncremental, new ArrayList<Long>()));
			}
			if (req.cIncremental == 4) {
				c.name = nz(ci.strName, c.name);
			} else if (req.cIncremental == 1) {
				for (long id : given) {
					if (!c.members.contains(id)) {
						c.members.add(id);
					}
				}
			} else if (req.cIncremental == 2) {
				c.members.removeAll(given);
			}
		}
		return new Reply(1023, new SCCreateCircleRsp((byte) 0, c.id, req.cIncremental, new ArrayList<Long>(c.members)));
	}

	CircleInfo circleInfo(State.Circle c) {
		return new CircleInfo(c.id, c.name, c.created, state.ids(new LinkedHashSet<Long>(c.members)));
	}

	/** ePartyAct 1 accept, 2 refuse, 3 invite; bState is the relation afterwards (see State.relation). */
	Reply invite(State.User me, CSInviteAction_V02 req) {
		State.User other = req.stInviteId == null ? null : state.users.get(req.stInviteId.uuid);
		if (other == null || other.uuid == me.uuid) {
			return new Reply(1045, new SCInviteAction_V02Rsp((byte) 1, other == null ? new UserIdInfo() : state.userId(other), (byte) 0, ""));
		}
		boolean asked = State.set(state.requests, me.uuid).contains(other.uuid);
		boolean ok = true;
		if (req.ePartyAct == 1 && asked || req.ePartyAct == 3 && asked) {
			state.befriend(me.uuid, other.uuid);
			inform(other.uuid, me.uuid, 1, "");
		} else if (req.ePartyAct == 2 && asked) {
			State.set(state.requests, me.uuid).remove(other.uuid);
			State.set(state.refused, me.uuid).add(other.uuid);
			inform(other.uuid, me.uuid, 2, "");
		} else if (req.ePartyAct == 3 && !state.isFriend(me.uuid, other.uuid)) {
			State.set(state.refused, other.uuid).remove(me.uuid);
			if (other.needVerify) {
				State.set(state.requests, other.uuid).add(me.uuid);
				inform(other.uuid, me.uuid, 3, "");
			} else {
				state.befriend(me.uuid, other.uuid);
				inform(other.uuid, me.uuid, 10, "");
			}
		} else {
			ok = state.isFriend(me.uuid, other.uuid) && req.ePartyAct != 2;
		}
		return new Reply(1045, new SCInviteAction_V02Rsp((byte) (ok ? 0 : 1), state.userId(other),
				state.relation(me.uuid, other.uuid), ""));
	}

	Reply delete(State.User me, CSDelCommentOrShare req) {
		State.Share s = state.shares.get(req.stId.lId);
		boolean ok = false;
		if (s != null && req.btype == 1) {
			ok = s.info.stPromoter.uuid == me.uuid && state.shares.remove(req.stId.lId) != null;
		} else if (s != null) {
			CommentInfo c = s.comments.get(req.stId.lParentId);
			ok = c != null && (c.stPromoter.uuid == me.uuid || s.info.stPromoter.uuid == me.uuid)
					&& s.comments.remove(req.stId.lParentId) != null;
		}
		Reply r = new Reply(1106, new SCDelCommentOrShareRsp(req.stId));
		return ok ? r : s == null ? r.err(5, 0) : r.err(-1, 0);
	}

	Reply contacts(State.User me, CSGetUserFromQQ_V02 req) {
		SCGetUserFromQQRsp_V02 rsp = new SCGetUserFromQQRsp_V02();
		rsp.bLoginType = req.bLoginType;
		rsp.vIShareUser = new ArrayList<UserDetail>();
		rsp.vQQGroup = new ArrayList<QQGroup>();
		rsp.iGroupId = req.iGroupId;
		rsp.iCntPerPage = req.iCntPerPage;
		rsp.iPageNo = req.iPageNo;
		for (State.Group g : State.list(state.groups, me.uuid)) {
			if (req.bOnlyGroup == 1 || req.iGroupId == -1) {
				rsp.iGroupId = -1;
				rsp.vQQGroup.add(new QQGroup(g.id, g.name, g.members.size()));
			} else if (g.id == req.iGroupId) {
				int per = req.iCntPerPage <= 0 ? g.members.size() : req.iCntPerPage;
				for (int i = Math.max(0, req.iPageNo) * per; i < g.members.size() && rsp.vIShareUser.size() < per; i++) {
					State.User u = state.users.get(g.members.get(i));
					if (u != null) {
						rsp.vIShareUser.add(state.detail(me.uuid, u));
					}
				}
			}
		}
		return new Reply(1118, rsp);
	}

	Reply places(CSGetPoi req) {
		int[] at = position(req.vLBSKeyData);
		String kw = nz(req.strKeyword, "").toLowerCase();
		if (at == null) {
			return new Reply(1039, new SCGetPoiRsp(kw, new GPSInfo(), 0, new ArrayList<PoiInfo>())).err(-1, 0);
		}
		List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (String[] f : state.pois) {
			int lat = Integer.parseInt(f[7]), lon = Integer.parseInt(f[8]), type = Integer.parseInt(f[3]);
			int d = State.dist(at[0], at[1], lat, lon);
			if ((req.iRadius <= 0 || d <= req.iRadius) && (req.vTypes == null || req.vTypes.isEmpty() || req.vTypes.contains(type))
					&& (kw.length() == 0 || (f[2] + " " + f[4] + " " + f[5]).toLowerCase().contains(kw))) {
				found.add(new PoiInfo(Long.parseLong(f[1]), f[2], type, f[4], f[5], Integer.parseInt(f[6]), lat, lon, d,
						Integer.parseInt(f[9]), f[10]));
			}
		}
		// sort method 1: nearest first; otherwise most popular first
		found.sort((a, b) -> req.iSortMethod == 1 ? a.iDistance - b.iDistance : b.iHotValue - a.iHotValue);
		int from = Math.min(Math.max(0, req.iBeginPos), found.size());
		int to = Math.min(found.size(), req.iReqNum <= 0 ? found.size() : from + req.iReqNum);
		return new Reply(1039, new SCGetPoiRsp(kw, new GPSInfo(at[0], at[1], 0, 0), found.size(),
				new ArrayList<PoiInfo>(found.subList(from, to))));
	}

	/** The location blob of com.tencent.lbsapi.QLBSService: int32 latitude and longitude in microdegrees, big-endian. */
	static int[] position(byte[] blob) {
		if (blob == null || blob.length < 8) {
			return null;
		}
		java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(blob);
		return new int[] { b.getInt(), b.getInt() };
	}

	// ---- HTTP: /ishare|/isharecv|/isharepic/<uuid>/<key>/<width> and /update/<file> ----

	void serveHttp(HttpExchange ex) throws IOException {
		String[] p = ex.getRequestURI().getPath().split("/");
		byte[] data = null;
		synchronized (state) {
			if (p.length == 5 && (p[1].equals("ishare") || p[1].equals("isharecv") || p[1].equals("isharepic"))) {
				data = state.images.get(p[3]);
			} else if (p.length == 3 && p[1].equals("update") && p[2].equals(state.versionFile)) {
				data = state.versionPackage;
			}
		}
		if (data == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		int from = 0;
		String range = ex.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
			from = Math.min(data.length, Integer.parseInt(range.substring(6, range.length() - 1).trim()));
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		}
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		ex.getResponseHeaders().set("Content-Type", p[1].equals("update") ? "application/octet-stream" : "image/png");
		ex.sendResponseHeaders(range != null ? 206 : 200, data.length - from == 0 ? -1 : data.length - from);
		OutputStream out = ex.getResponseBody();
		out.write(data, from, data.length - from);
		out.close();
	}

	static String nz(String s, String def) {
		return s == null ? def : s;
	}

	static <T> ArrayList<T> nn(ArrayList<T> l) {
		return l == null ? new ArrayList<T>() : l;
	}
}
