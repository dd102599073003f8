/*
 * Checks that the binary struct encoding round-trips a Package whose head and body are themselves
 * encoded structs: a header, and a recent-feed reply with nested comments, shares, photos, users
 * and lists. Both encoder and decoder use utf-8, so the non-ASCII strings must survive. The test
 * decodes the outer package first, then decodes the head and body bytes it carried.
 */
package GardaNix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class PackageCodecTest {

	private static byte[] encode(JceStruct s) {
		JceOutputStream os = new JceOutputStream();
		os.setServerEncoding("utf-8");
		s.writeTo(os);
		return os.toByteArray();
	}

	/**
	 * Fills the empty instance it is given and returns it, so the caller chooses which type to
	 * decode into.
	 */
	private static <T extends JceStruct> T decode(byte[] b, T into) {
		JceInputStream is = new JceInputStream(b);
		is.setServerEncoding("utf-8");
		into.readFrom(is);
		return into;
	}

	private static UserIdInfo user(long id) {
		return new UserIdInfo(id, 1, "u" + id, "cover" + id, "昵称" + id, "pic" + id, "");
	}

	private static RecentInfo recent(long sid, String text) {
		CommentInfo comment = new CommentInfo(new CommonId(sid * 10, sid), "评论", 1700000000001L, user(2), user(3));
		ArrayList<Photo> photos = new ArrayList<Photo>(Arrays.asList(new Photo("md5a", 480, 640, 1, "", 70000)));
		ShareInfo share = new ShareInfo(new CommonId(sid, 0), 1, text, photos, "某地", new GPSInfo(22500000, 113900000, 0, 1),
				1700000000000L + sid, user(1), new ArrayList<UserIdInfo>(Arrays.asList(user(2))), 2,
				new ArrayList<Long>(Arrays.asList(5L, 1L << 40)));
		return new RecentInfo(sid, (byte) 1, 1, 300, comment, share, 70000, (byte) 0);
	}

	@Test
	public void packageWithHeaderAndRecentFeedRoundTrips() {
		Header header = new Header((short) 2, 1700000000000L, user(9), "appid", "token",
				new CmdResult(37, 0, "", 0), 2130706433L, "session", "lc");
		SCGetRecent_V02Rsp rsp = new SCGetRecent_V02Rsp((byte) 1,
				new ArrayList<RecentInfo>(Arrays.asList(recent(100, "第一条"), recent(99, new String(new char[300]).replace('\0', 'x')))));
		Package pkg = new Package(9L, 7, 37, (byte) 0, encode(header), encode(rsp),
				new ArrayList<Tag>(Arrays.asList(new Tag("t", new byte[] { 1, 2 }))));

		Package back = decode(encode(pkg), new Package());

		assertEquals(pkg, back);
		assertEquals(header, decode(back.head, new Header()));
		SCGetRecent_V02Rsp rspBack = decode(back.body, new SCGetRecent_V02Rsp());
		assertEquals(rsp, rspBack);
		// The two decoded entries must hold separate ShareInfo objects rather than one instance
		// reused by the decoder.
		assertNotSame(rspBack.vRecentInfos.get(0).stShareInfo, rspBack.vRecentInfos.get(1).stShareInfo);
	}
}
