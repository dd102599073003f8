/*
 * Reads framed packets from NetConnWrapper.in on its own thread and hands each complete packet to
 * connWrapper.onResponse. A frame is a two-byte marker, then a length read with readInt that
 * includes those six header bytes, then the body. A body that arrives in pieces is gathered across
 * loop iterations in rcvPacketArray. A bad marker, an oversized length, repeated end-of-stream
 * reads or any other exception ends the loop, and the finally block closes the connection.
 */
package com.pelsavex.net.kernel;

import com.pelsavex.net.base.NetConstants;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 数据接收线程（后台默认循环监听“网络连接”数据的来源）
 */
class ReceiveThread extends Thread {
	final NetConnWrapper connWrapper;
	boolean running = true;
	long createdAt = System.currentTimeMillis();

	ReceiveThread(NetConnWrapper connWrapper) {
		this.connWrapper = connWrapper;
	}

	@Override
	public void run() {

		int packetLength = 0;
		int alreadyRecvLength = 0;
		boolean isReaded = true; 

		try {
			int connectErrorTimes = 0;
			
			while (running) {
				try {
					if (isReaded) {
						// 读取前两个字节的包头标识
						int readed = NetConnWrapper.in
								.read(connWrapper.packetHeader, 0, 2);

						// connectErrorTimes counts only consecutive failures, because every
						// completed pass resets it. More than two failed header reads in a row, or
						// more than ten during a body, abort the loop.
						if (readed < 0) {
							connectErrorTimes++;

							if (connectErrorTimes > 2) {
								throw new Exception();
							}
							continue;
						}

						if (readed < 2) {
							NetConnWrapper.in.readFully(connWrapper.packetHeader, readed, 2 - readed);
						}

						if (connWrapper.packetHeader[0] != (byte) 0xFF
								|| connWrapper.packetHeader[1] != (byte) 0xEE)
							throw new Exception();

						packetLength = NetConnWrapper.in.readInt();

						if (packetLength < 6) {
							connectErrorTimes = 0;
							continue;
						}

						//包长度超过允许的最大值
						if (packetLength > NetConstants.receiveDataMaxLength) {
							throw new Exception();
						}
						// Strip the six header bytes: a length of 106 leaves a 100-byte body. The
						// buffers only grow, to the largest body seen.
						packetLength = packetLength - 6;
						if (packetLength > connWrapper.packetSize) {
							connWrapper.packetSize = packetLength;
							//扩大接收缓冲区
							connWrapper.rcvPacketBuffer = new byte[connWrapper.packetSize];
							connWrapper.rcvPacketArray = new ByteArrayBuffer(connWrapper.packetSize);
						}
						
						//读入包大小存入缓冲区
						readed = NetConnWrapper.in.read(connWrapper.rcvPacketBuffer, 0, packetLength);
						//并清空缓冲区
						connWrapper.rcvPacketArray.clear();
						//追加写入缓冲区
						connWrapper.rcvPacketArray.append(
										connWrapper.rcvPacketBuffer, 0,	readed);

						//是否已读完整个包
						if (readed < packetLength) {
							// Short read: with a 100-byte body and 60 bytes read,
							// alreadyRecvLength becomes 60, and the next pass asks for the
							// remaining 40 before the packet is delivered.
							alreadyRecvLength = 0;
							isReaded = false;
							alreadyRecvLength += readed;
						} else {
							alreadyRecvLength = 0;
							isReaded = true;
						}
					} else {
						int readed = NetConnWrapper.in.read(connWrapper.rcvPacketBuffer, 0, packetLength - alreadyRecvLength);

						if (readed < 0) {
							connectErrorTimes++;

							if (connectErrorTimes > 10) {
								throw new Exception();
							}
							continue;
						}

						connWrapper.rcvPacketArray.append(connWrapper.rcvPacketBuffer, 0, readed);
						if (readed >= packetLength - alreadyRecvLength) {
							packetLength = 0;
							alreadyRecvLength = 0;
							isReaded = true;
						} else {
							isReaded = false;
							alreadyRecvLength += readed;
						}
					}

					if (isReaded) {
						// 进行数据包（接收）解析
						connWrapper.onResponse(
								connWrapper.rcvPacketArray.toByteArray());
					}
					connectErrorTimes = 0;
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
			}
		} finally {
			connWrapper.closeConn();
		}
	}
}
