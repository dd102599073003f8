/*
 * Drives the net layer's request path end to end against a loopback server socket that the test
 * class plays itself, and adds two checks of connectivity-state and traffic-count bookkeeping.
 * setUp creates that socket only while the static peer is still null, publishes its address, and
 * then either starts the net layer or repoints one that is already running. send pushes a request
 * through the protocol helper, receive reads the raw frames the layer writes, and reply builds the
 * frames written back. Replies arrive on the listener's thread and reach the test thread through a
 * blocking queue. The socket, the accepted connection and the net layer are static, so test
 * methods share one connection and depend on it already being open.
 */
package com.pelsavex.net.kernel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelsavex.net.base.NetConstants;
import com.pelsavex.net.config.ConfigStore;
import com.pelsavex.net.remote.FromServiceMsg;
import com.pelsavex.net.remote.ToServiceMsg;
import com.pelsavex.net.utility.BaseActionListener;
import com.pelsavex.net.utility.BaseApplication;
import com.pelsavex.net.utility.HelperCallbacker;
import com.pelsavex.net.utility.NetHelper;
import com.qq.ishare.utility.JceUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** The request path of the net layer against a loopback peer that plays the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetManagerImplTest {
    /**
     * Static so the listening socket outlives each test instance; binding port 0 lets the system
     * pick a free port.
     */
    private static ServerSocket peer;
    /**
     * Set by the first receive call and reused afterwards, so later tests read and write on the
     * same accepted stream.
     */
    private static Socket conn;
    /**
     * Filled on the listener's callback thread and drained on the test thread with a timed poll,
     * so a missing reply shows up as null after the wait instead of blocking forever.
     */
    private final LinkedBlockingQueue<FromServiceMsg> replies = new LinkedBlockingQueue<FromServiceMsg>();
    /**
     * The same listener is attached to every request and is also the key handed to
     * getProtocolHelper.
     */
    private final BaseActionListener listener = new BaseActionListener() {
        @Override
        public void onRecvFromMsg(FromServiceMsg msg) {
            replies.add(msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        // Later setUp calls find the peer set and change nothing, so the net layer stays pointed
        // at the same port for the whole run.
        if (peer == null) {
            // A backlog of 5 on the loopback address lets the net layer connect before receive
            // gets round to calling accept.
            peer = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
            String endpoint = "socket://127.0.0.1:" + peer.getLocalPort();
            System.setProperty("ishare.server", endpoint);
            if (NetManagerImpl.inited.get()) {
                // the application of an earlier test started the net layer: point it at this peer
                NetConnWrapper.setServerlist(new ArrayList<EndpointKey>(Arrays.asList(EndpointKey.fromString(endpoint))));
                // The return skips init, because the layer is already initialised and only needed
                // its server list and connection reset.
                NetManagerImpl.getNetConnWrapper().closeConn();
                return;
            }
            // The callbacks are empty because these tests observe only the listener's replies and
            // the connection state.
            NetManagerImpl.init((BaseApplication) RuntimeEnvironment.getApplication(), new HelperCallbacker() {
                public void onConnOpened(String serverEndpoint, String localIpPort) {}
                public void onConnClose() {}
                public byte[] getReconnectPackage() { return null; }
                public void onNetNone2Mobile() {}
                public void onNetWifi2Mobile() {}
                public void onNetNone2Wifi() {}
                public void onNetMobile2Wifi() {}
                public void onNetMobile2None() {}
                public void onNetWifi2None() {}
            });
        }
    }

    /**
     * Builds a package with command 7, head {1,2,3} and body {4,5}, and sends it under the given
     * sequence number and timeout in milliseconds; receive later checks the command and head on
     * the wire.
     */
    private void send(int seq, String cmd, int timeout) {
        GardaNix.Package p = new GardaNix.Package();
        p.setISeqNo(seq);
        p.setECmd(7);
        p.setHead(new byte[] {1, 2, 3});
        p.setBody(new byte[] {4, 5});
        ToServiceMsg msg = new ToServiceMsg("", cmd);
        msg.requestSeq = seq;
        msg.timeout = timeout;
        // The request travels as the encoded package under the __request key, not as fields of the
        // message itself.
        msg.extraData.putByteArray("__request", JceUtil.encodeJceStruct(p));
        msg.actionListener = listener;
        // sendRequest must return the sequence number it was given, so a mismatch fails at the
        // send rather than later.
        assertEquals(seq, NetHelper.getProtocolHelper(listener).sendRequest(msg));
    }

    /** Reads frames from the peer's side until the one with the given sequence number. */
    private static GardaNix.Package receive(int seq) throws Exception {
        if (conn == null) {
            conn = peer.accept();
        }
        DataInputStream in = new DataInputStream(conn.getInputStream());
        while (true) {
            // Each frame starts with a two-byte marker; anything else means the stream is out of
            // step and the test fails here.
            assertEquals(0xFFEE, in.readUnsignedShort());
            // The length counts the 6 header bytes (2 for the marker, 4 for the int), so a frame
            // announcing 26 carries a 20-byte payload.
            byte[] payload = new byte[in.readInt() - 6];
            in.readFully(payload);
            GardaNix.Package p = JceUtil.decodeJceStruct(new GardaNix.Package(), payload);
            // Frames with other sequence numbers, such as requests left over from earlier tests,
            // are read and dropped.
            if (p.iSeqNo == seq) {
                return p;
            }
        }
    }

    /** A reply frame as the server sends it: marker, length and the encoded package. */
    private static byte[] reply(int seq, byte[] body) throws Exception {
        GardaNix.Package reply = new GardaNix.Package();
        reply.setISeqNo(seq);
        // Command 1110 is what the reply test later expects to find under __response_cmd.
        reply.setECmd(1110);
        reply.setHead(new byte[] {9});
        reply.setBody(body);
        byte[] payload = JceUtil.encodeJceStruct(reply);
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(frame);
        out.writeShort(0xFFEE);
        // Mirrors the reading side: a 20-byte payload is announced as 26.
        out.writeInt(payload.length + 6);
        out.write(payload);
        return frame.toByteArray();
    }

    @Test
    public void replyWithSameSequenceReachesTheRequestListener() throws Exception {
        send(501, "CMD_CSHello", 10000);
        GardaNix.Package request = receive(501);
        assertEquals(7, request.eCmd);
        assertArrayEquals(new byte[] {1, 2, 3}, request.head);

        // The whole frame goes out in one write, unlike the split-marker test below.
        conn.getOutputStream().write(reply(501, new byte[] {8, 7}));

        // Waits up to 5 seconds; a null here fails on the next line.
        FromServiceMsg msg = replies.poll(5, TimeUnit.SECONDS);
        assertEquals(501, msg.requestSeq);
        assertEquals("CMD_CSHello", msg.serviceCmd);
        // The reply's command and body reach the listener through extraData rather than as fields
        // of the message.
        assertEquals(1110, msg.extraData.getInt("__response_cmd"));
        assertArrayEquals(new byte[] {8, 7}, msg.extraData.getByteArray("__response_body"));
    }

    @Test
    public void replyWhoseMarkerArrivesInTwoReadsReachesTheRequestListener() throws Exception {
        send(503, "CMD_CSHello", 10000);
        receive(503);
        byte[] bytes = reply(503, new byte[] {8});
        // the network hands on the marker's first byte alone
        conn.getOutputStream().write(bytes, 0, 1);
        conn.getOutputStream().flush();
        // The pause gives the net layer time to read the lone first byte before the rest arrives,
        // so its reader must cope with half a marker.
        Thread.sleep(300);
        conn.getOutputStream().write(bytes, 1, bytes.length - 1);

        FromServiceMsg msg = replies.poll(5, TimeUnit.SECONDS);
        assertEquals(503, msg.requestSeq);
    }

    @Test
    public void mobileGoingDownWhileWifiIsActiveKeepsWifi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                network(ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED));
        NetworkInfo mobileDown = network(ConnectivityManager.TYPE_MOBILE, "MOBILE",
                NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
        new ConnectionChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, mobileDown));
        // The active network is Wi-Fi, so a broadcast reporting mobile as disconnected must leave
        // the stored state at Wi-Fi.
        assertEquals(NetConstants.CONN_STATE_WIFI, NetConnInfoCenter.getConnInfo());
    }

    @Test
    public void countsSavedOnAnEarlierDayAreNotTakenAsTodays() {
        ConfigStore saved = ReflectionHelpers.getStaticField(NetConnInfoCenter.class, "configStore");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        saved.setLongValue(ConfigStore.CURRENT_DAY_SEND_BYTES, 500);
        saved.setLongValue(ConfigStore.COUNT_DAY, yesterday.get(Calendar.DATE));
        // Calendar.MONTH counts from 0, so one is added to store the calendar month, for example 3
        // for March.
        saved.setLongValue(ConfigStore.COUNT_MONTH, yesterday.get(Calendar.MONTH) + 1);
        saved.setLongValue(ConfigStore.COUNT_YEAR, yesterday.get(Calendar.YEAR));
        NetConnInfoCenter.lastDay = -1; // a new process
        // Because the stored day is yesterday, loading must not carry the 500 saved bytes into
        // today's count.
        NetConnInfoCenter.loadDataCount();
        assertEquals(0, NetConnInfoCenter.getCurrentDataCount(false)[0]);
    }

    private static NetworkInfo network(int type, String name, NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
        // The factory call takes no type name, so the name is written straight into the field.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    @Test
    public void requestWithoutReplyTimesOutWith1003() throws Exception {
        // The 300 ms timeout is far shorter than the 5-second poll, and no reply is ever written
        // for sequence 502.
        send(502, "CMD_CSGetIShareFriends", 300);
        FromServiceMsg msg = replies.poll(5, TimeUnit.SECONDS);
        assertEquals(502, msg.requestSeq);
        // 1003 is the result code this request is expected to carry once its timeout passes
        // without a reply.
        assertEquals(1003, msg.resultCode);
        assertEquals("CMD_CSGetIShareFriends", msg.serviceCmd);
    }
}
