/*
 * Keeps one framed TCP connection to a server taken from a list of socket endpoints; the socket,
 * the streams and the connection flag are static and so are shared by every instance. openConn
 * tries each endpoint in order until doConn succeeds, which starts a ReceiveThread for incoming
 * data; it then sends a reconnect package if the application supplies one. sendData opens the
 * connection if needed, puts a two-byte marker and a four-byte length in front of the payload,
 * writes the frame and wakes the reader through socketReaderLock, and closes the connection if the
 * write fails. onResponse counts received bytes and hands each payload to the application's
 * callback pool as a ResponseTask.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.utility.BaseApplication;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.StringUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.SocketFactory;

import org.apache.http.util.ByteArrayBuffer;

public class NetConnWrapper {
    public static final String TAG = "NetConnWrapper";
    static Socket socket;
    /**
     * Filled in the static block from the ishare.server system property, or from a built-in
     * default chosen by isDebug when the property is not set.
     */
    static ArrayList<EndpointKey> defaultSocketSso = new ArrayList<EndpointKey>();

    /**
     * openConn tries these endpoints in list order; setServerlist puts newly received socket
     * endpoints at the front.
     */
    static ArrayList<EndpointKey> socketEndpointKeys = new ArrayList<EndpointKey>();

    /**
     * Initial size of the receive buffers below: 100 * 1024 = 102400 bytes.
     */
    final private int RECIEVE_DATA_LENGTH_DEFAULT = 100 * 1024;
    int packetSize = RECIEVE_DATA_LENGTH_DEFAULT;
    byte[] rcvPacketBuffer = new byte[packetSize];

    ByteArrayBuffer rcvPacketArray = new ByteArrayBuffer(packetSize);
    byte[] packetHeader = new byte[2];
    // 包头固定为 0xFF 0xEE，后接4字节的包长度
    private final byte[] packageHeader = { (byte) 0xFF, (byte) 0xEE };

    ReceiveThread socketReaderThread;
    static boolean isDebug = false;
    /**
     * True from a successful doConn until closeConn; both openConn and sendData check it.
     */
    static AtomicBoolean isConned = new AtomicBoolean();

    static DataOutputStream out = null;
    static DataInputStream in = null;

    /**
     * Monitor that is notified after each send and during closeConn.
     */
    static Object socketReaderLock = new Object();

    static String nowUsedAdd = "";// 当前连接的ip:port
    static {
        if (isDebug) {
           defaultSocketSso.add(EndpointKey.fromString(System.getProperty("ishare.server", "socket://203.0.113.10:8080")));
        } else {
          defaultSocketSso.add(EndpointKey.fromString(System.getProperty("ishare.server", "socket://sso.example:8080")));
        }
        socketEndpointKeys.addAll(defaultSocketSso);
    }

    static long lastCheckTime = -1;

    /**
     * Connects with a 15-second connect timeout and no read timeout, so reads block until data
     * arrives or the socket closes. The streams are set before the reader thread starts and before
     * isConned becomes true.
     */
    private void doConn(EndpointKey endpointKey) throws IOException {

        InetSocketAddress addr = new InetSocketAddress(endpointKey.getHost(), endpointKey.getPort());
        socket = SocketFactory.getDefault().createSocket();
        socket.setSoTimeout(0);
        Log.logInfo(TAG, "try conn " + endpointKey);
        socket.connect(addr, 15000);
        String nowUsedIp = socket.getLocalAddress().getHostAddress();
        int nowLocalPort = socket.getLocalPort();
        // Stores the local ip:port for NetManager; closeConn sets it back to null.
        NetManager.nowSocketConnAdd = nowUsedIp + ":" + nowLocalPort;
        nowUsedAdd = endpointKey.toString();
        out = new DataOutputStream(socket.getOutputStream());
        in = new DataInputStream(socket.getInputStream());

        socketReaderThread = new ReceiveThread(this);
        socketReaderThread.start();
        socketReaderThread.setName("socketReaderThread");
        isConned.set(true);
        Log.logInfo(TAG, "conn " + endpointKey + " succ");

        BaseApplication.getApplicationHelperCallbacker().onConnOpened(endpointKey.toString(), NetManager.nowSocketConnAdd);

    }

    /**
     * Builds a frame of marker (2 bytes) + length (4 bytes) + payload, where the length includes
     * the 6-byte prefix. Example: a 10-byte payload gets length 16 and gives a 16-byte frame. A
     * null payload returns null.
     */
    private byte[] getSendData(byte[] b) {
        byte[] sendData = null;
        if (b == null) {
            return null;
        } else {
            byte[] lengthbyte = StringUtil.intToBytes(b.length + 6);
            sendData = new byte[packageHeader.length + b.length + lengthbyte.length];
            System.arraycopy(packageHeader, 0, sendData, 0, 2);
            System.arraycopy(lengthbyte, 0, sendData, 2, 4);
            System.arraycopy(b, 0, sendData, 6, b.length);

        }
        return sendData;
    }

    /**
     * Takes only entries with the socket protocol and skips those already in the list (by equals).
     * Each new entry is inserted at index 0, so the last new one in the input ends up first:
     * adding [A, B] to [D] gives [B, A, D].
     */
    public static void setServerlist(ArrayList<EndpointKey> serverlist) {
        for (EndpointKey ep : serverlist) {
            if (ep.getProtocol().equals(EndpointKey.SOCKET_PROTOCOL)) {
                if (!socketEndpointKeys.contains(ep)) {
                    socketEndpointKeys.add(0, ep);
                }
            }
        }
    }

    /**
     * Closes the output, marks the reader to stop and wakes it, then closes the input and the
     * socket. Errors on close are swallowed, so the method always reaches isConned=false and the
     * onConnClose callback.
     */
    public synchronized void closeConn() {
        if (socket == null) {
            Log.logInfo(TAG, "socket also closed, return.");
            return;
        }
        Log.logInfo(TAG, "try " + socket + " close");
        NetManager.nowSocketConnAdd = null;
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
            }
        }
        if (socketReaderThread != null) {
            socketReaderThread.running = false;
        }
        synchronized (socketReaderLock) {
            socketReaderLock.notify();
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
            }
        }
        socketReaderThread = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
        isConned.set(false);
        Log.logInfo(TAG, "close socket finished");
        BaseApplication.getApplicationHelperCallbacker().onConnClose();

    }


    /**
     * Adds 6 for the frame prefix so that received traffic is counted the same way as sent frames.
     */
    public void onResponse(byte[] data) {
        NetConnInfoCenter.onDataIncrement(false, data.length + 6);// 推送消息也算
        Log.logInfo(TAG, "onResponse length-" + data.length);
        ResponseTask task = new ResponseTask(this, data);
        NetManagerImpl.getBaseApplication().getCallbackerThreadPool().submit(task);
    }

    /**
     * Returns true at once if already connected. Otherwise it tries each endpoint in order,
     * returns true on the first that connects and false if all of them fail. After connecting it
     * waits 500 ms before sending the reconnect package.
     */
    public synchronized boolean openConn() {
        if (isConned.get()) {
            return true;
        } else {

            for (EndpointKey key : socketEndpointKeys) {
                try {
                    doConn(key);
                    Thread.sleep(500);
                    byte[] presendData = NetManagerImpl.getBaseApplication().getHelpCallbacker()
                            .getReconnectPackage();
                    if (presendData != null) {
                        Log.logInfo(TAG, "send reconnet package!");
                        // The openConn call inside sendData returns at once here, because isConned
                        // is already true.
                        sendData(presendData);
                    }
                    return true;
                } catch (Exception e) {
                    Log.logWarn(TAG, e.toString()+e);
                }
            }

            return false;
        }
    }

    /**
     * Returns false without writing when no endpoint could be connected. The count passed to
     * onDataIncrement is the whole frame, for example 16 for a 10-byte payload.
     */
    public boolean sendData(byte[] data) throws IOException {

        openConn();

        boolean result = false;
        try {
            if (isConned.get()) {
                byte[] sendData = getSendData(data);
                out.write(sendData);
                out.flush();

                NetConnInfoCenter.onDataIncrement(true, sendData.length);
                result = true;

                Log.logInfo(TAG, "sendData-" + sendData.length);
                synchronized (socketReaderLock) {
                    socketReaderLock.notify();
                }
            }
        } catch (Exception e) {
            // After this close isConned is false, so the next sendData reconnects through
            // openConn.
            closeConn();
            throw e;
        }

        return result;
    }

}
