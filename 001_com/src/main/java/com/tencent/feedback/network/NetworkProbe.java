/*
 * Measures network latency: the plain TCP connect time, and per-phase timings of one HTTP request
 * sent either over a raw socket or through HttpURLConnection with an optional proxy. Each method
 * opens and closes its own connection, and the methods share no state. Durations are milliseconds
 * taken from System.currentTimeMillis and stored in a TimingResult. Failures are logged and
 * swallowed. connectTime then returns -1, httpTiming keeps whatever phases it measured before the
 * error, and httpTimingWithProxy fills its fields only after every phase succeeds.
 */
package com.tencent.feedback.network;

import android.net.Proxy;

import com.tencent.feedback.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;

/**
 * <p> 用于统计相应访问的耗时 </p>
 * 
 */
public final class NetworkProbe {
	/**
	 * <p> 获取Socket连接时间 </p>
	 * 
	 * @param host 域名
	 * @param port 端口号
	 * @return 连接时间(ms)，如果连接失败会返回-1
	 */
	public static long connectTime(String host,int port)
	{
		// The value -1 means failure; a null host or a port of zero or below skips the attempt
		// entirely.
		long connTime = -1;
		if(host != null && port > 0)
		{
			long st = System.currentTimeMillis();
			Socket s = null;
			// The clock is already running when this constructor resolves the host name, so lookup
			// time is counted in connTime. A failed lookup gives an unresolved address, and
			// connect then throws.
			InetSocketAddress address=new InetSocketAddress(host,port);
			try {
				s = new Socket();
				// Waits at most 30 seconds for the connection.
				s.connect(address, 30*1000);
				connTime = System.currentTimeMillis() - st;
				Logger.debug("s conn:"+connTime);
			} catch (Throwable e) {
				e.printStackTrace();
				Logger.error(e.getMessage());
				Logger.info("exception "+host+":"+port);
			}finally{
				if(s != null)
				{
					try {
						s.close();
					} catch (IOException e) {
						e.printStackTrace();
						Logger.error(e.getMessage());
					}
				}
			}
		}
		return connTime;
	}
	
	/**
	 * <p> 模拟http请求，获取各个阶段耗时，用于测速 </p>
	 * 
	 * @param url 完整的url地址
	 * 
	 * 注意：不支持取内容，只获取耗时数据，http1.1协议
	 */
	public static TimingResult httpTiming(String url)
	{
		// A null or empty URL returns null rather than an empty result.
		if(url == null || url.equals(""))
		{
			return null;
		}
		TimingResult result = new TimingResult();
		
		Socket socket = null;
		OutputStream out = null;
		InputStream is = null;

		try {
			URL url1 = new URL(url);
			String host = url1.getHost();
			
			//get dns
            long dnsTime = System.currentTimeMillis();
            InetAddress inetAddress = null;
            // The host is resolved on its own here, so its time is recorded as dnsTime and kept
            // out of connectElapse.
            inetAddress = InetAddress.getByName(host);
            dnsTime = System.currentTimeMillis() - dnsTime;
            result.dnsTime = dnsTime;
            Logger.debug("dns: "+dnsTime);
            
            StringBuffer dBuf = new StringBuffer();
            byte[] address = inetAddress.getAddress();
            for (int i = 0; i < address.length; i++) {
            	// Each signed byte is mapped into 0 to 255 (for example -64 becomes 192), and
            	// every value gets a leading dot that substring(1) strips afterwards.
            	int unsignedByte = address[i] < 0 ? address[i] + 256 : address[i];
            	dBuf.append(".").append(unsignedByte);
            }
            
            result.ip = dBuf.substring(1);
            dBuf.setLength(0);
            
            //socket
            int port = url1.getPort();
            // getPort returns -1 when the URL names no port, so 80 is used whatever the scheme.
            if (port < 0)
                port = 80;
            InetSocketAddress socketAddress = new InetSocketAddress(inetAddress, port);
            long conn = System.currentTimeMillis();
            
            socket = new Socket();
            socket.connect(socketAddress, 30*1000);
            
            conn = System.currentTimeMillis() - conn;
            result.connectElapse = conn;
            Logger.debug("conn: "+conn);
			String query = url1.getQuery();
            // Builds a minimal HTTP/1.1 request by hand. Connection: close makes the server end
            // the stream after its response, and the drain loop below relies on that to reach -1.
            String getStr = "GET " + url1.getPath() + (query == null ? "" : ("?" + query)) +
            " HTTP/1.1\r\n" +
            "Host: " + host + "\r\n" +
            "Connection: close\r\n\r\n";            
			out = socket.getOutputStream();
            
            is = socket.getInputStream();
            
            //write header
            long requestStart = System.currentTimeMillis();
            // requestElapse covers only writing and flushing the request into the socket.
            out.write(getStr.getBytes("UTF-8"));
            out.flush();
            
            requestStart = System.currentTimeMillis() - requestStart;
            result.requestElapse = requestStart;
            Logger.debug("re: "+requestStart);
            
            //wait for response
            long waitStart = System.currentTimeMillis();
            // Blocks until the first response byte, so waitElapse is roughly time to first byte;
            // that byte is discarded.
            is.read();
            
            waitStart = System.currentTimeMillis() - waitStart;
            result.waitElapse = waitStart;
            Logger.debug("wait: "+waitStart);
            //read response
            long readStart = System.currentTimeMillis();
            // Drains and discards the rest of the response until the server closes the stream.
            while(is.read() != -1)
            	;
            
            readStart = System.currentTimeMillis() - readStart;
            result.readElapse = readStart;
            Logger.debug("readp: "+readStart);
		} catch (Throwable e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
		} finally{
			// The streams and the socket are each closed in their own try, so one failed close
			// does not skip the others.
			if(out != null)
			{
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(is != null)
			{
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(socket != null)
			{
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
					Logger.error(e.getMessage());
				}
			}
		}
		return result;
	}
	
	/**
	 * Times the same phases through HttpURLConnection, using the system default proxy or, failing
	 * that, a fixed proxy picked from substrings of nowApn. DNS is not measured here, so dnsTime
	 * is -1 and ip is empty.
	 */
	public static TimingResult httpTimingWithProxy(String url,String nowApn)
	{
		if(url == null || url.equals(""))
		{
			return null;
		}
		
		TimingResult result = new TimingResult();

		HttpURLConnection urlCon = null;
		InputStream is = null;
		OutputStream out = null;
		long startTime = 0, endTime = 0;

		InetSocketAddress proxy = null;
		try {
			URL url1 = new URL(url);
			
			String proxyHost = null;
			int proxyPort = -1;

			//find proxy
			//default
			proxyHost = Proxy.getDefaultHost();
			proxyPort = Proxy.getDefaultPort();
			// The default proxy is rejected if its host is blank or its port is zero or less; the
			// APN lookup is tried instead.
			if(proxyHost == null || proxyHost.trim().length() == 0 || proxyPort <= 0)
			{
				Logger.debug("no default proxy!");
				//find by apn
				ProxyAddress addr = null;
				if(nowApn != null && nowApn.trim().length() > 0)
				{
					addr = new ProxyAddress();
					// Matching is a case-insensitive substring check. An APN containing none of
					// the three names leaves addr with its empty host, which the blank check below
					// treats as no proxy.
					String apn = nowApn.toLowerCase();
					if(apn.contains("ctwap"))
					{
						Logger.debug("search ctwap");
						addr.host = "10.0.0.200";
						addr.port = 80;
					}else if(apn.contains("cmwap"))
					{
						Logger.debug("search cmwap");
						addr.host = "10.0.0.172";
						addr.port = 80;
					}else if(apn.contains("uniwap"))
					{
						Logger.debug("search uniwap");
						addr.host = "10.0.0.172";
						addr.port = 80;
					}
				}
				
				if(addr != null)
				{
					proxyHost = addr.host;
					proxyPort = addr.port;
				}else
				{
					proxyHost = null;
				}
				
			}
			
			if(proxyHost != null && proxyHost.trim().length() > 0)
			{
				proxy = new InetSocketAddress(proxyHost, proxyPort);
				Logger.debug("apn "+nowApn+" find proxy ["+proxyHost+":"+proxyPort+"]");
			}

			// A null proxy uses plain openConnection(); otherwise an HTTP-type java.net.Proxy
			// routes the request.
			if (proxy == null)
				urlCon = (HttpURLConnection) url1.openConnection();
			else
				urlCon = (HttpURLConnection) url1.openConnection(new java.net.Proxy(
						java.net.Proxy.Type.HTTP, proxy));
			urlCon.setDoInput(true);
			urlCon.setDoOutput(true);
			urlCon.setConnectTimeout(30*1000);
			urlCon.setReadTimeout(30*1000);
			
			startTime = System.currentTimeMillis();
			// connectElapse measures connect() alone.
			urlCon.connect();
			endTime = System.currentTimeMillis();

			// requestElapse runs from the end of connect to obtaining the output stream; nothing
			// is written to that stream.
			out = urlCon.getOutputStream();
			long writeFin = System.currentTimeMillis();

			is = urlCon.getInputStream();
			// getInputStream sends the request and waits for the response headers, so waitElapse
			// spans that round trip. An error status makes it throw, and the result is then left
			// unfilled.
			long readStart = System.currentTimeMillis();

			while (is.read() != -1)
				;
			long readFin = System.currentTimeMillis();
			
			// All fields are assigned together here, after every phase has succeeded.
			result.dnsTime = -1;
			result.ip = "";
			result.connectElapse = endTime - startTime;//connection
			result.requestElapse = writeFin - endTime;//request
			result.waitElapse = readStart - writeFin;//wait response
			result.readElapse = readFin - readStart;//read data
			
			Logger.debug("dns "+result.dnsTime);
			Logger.debug("connetionElapse "+result.connectElapse);
			Logger.debug("requestElapse "+result.requestElapse);
			Logger.debug("waitElapse "+result.waitElapse);
			Logger.debug("readResponeElapse "+result.readElapse);
			
		} catch (Throwable e) {
			e.printStackTrace();
			Logger.error(e.getMessage());
		} finally{
			if(out != null)
			{
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if(is != null)
			{
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// The connection is released after both streams are closed.
			if(urlCon != null)
			{
				urlCon.disconnect();
			}
		}
		return result;
	}
}
