package com.tencent.mapapi.route;

import android.net.Proxy;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Fetches one URL in the background with an HTTP GET and reports the body on the UI thread. The
 * URL is the first argument to execute. doInBackground sets a 5 s connect and 30 s read timeout
 * and uses the system default proxy when the device is not on Wi-Fi. On a 200 response it stores
 * the whole body in data and the charset in contentType, and onPostExecute passes these with the
 * task code to the callback. data is null whenever the reported result is false.
 */
public class NetworkClient extends AsyncTask<String, Void, Boolean> {

	private byte[] data;
	private String contentType;
	private ResponseCallback callback;
	/**
	 * Passed back unchanged so one callback can tell its requests apart.
	 */
	private int taskCode;

	public NetworkClient(int taskCode, ResponseCallback listener) {
		this.taskCode = taskCode;
		callback = listener;
	}

	@Override
	protected Boolean doInBackground(String... param) {
		try {
			String httpUrl = param[0];
			HttpParams httpParams = new BasicHttpParams();
			// set connection timeout
			HttpConnectionParams.setConnectionTimeout(httpParams, 5000);
			// set connection data transfer timeout
			HttpConnectionParams.setSoTimeout(httpParams, 30000);

			String host = Proxy.getDefaultHost();						
			// isWifiConnected returns false when NetworkUtils.appContext is unset, so the proxy is
			// then used whenever one is set.
			if (!NetworkUtils.isWifiConnected() && host != null){
				HttpHost proxy = new HttpHost(host, Proxy.getDefaultPort());
				httpParams.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			}

			HttpClient httpClient = new DefaultHttpClient(httpParams);
			HttpGet httpGet = new HttpGet(httpUrl);

			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
				HttpEntity entity = httpResponse.getEntity();
				// A response without a Content-Type header throws here, and the task reports
				// failure.
				String type = entity.getContentType().getValue();
				contentType = parseCharset(type);
				// send the request once more when the content type calls for it
				if (TileDownloader.needsRefetch(type)) {
					httpResponse = httpClient.execute(httpGet);
					// If the repeated request is not 200, the first response's entity is read
					// instead.
					if (httpResponse.getStatusLine().getStatusCode() == HttpURLConnection.HTTP_OK) {
						entity = httpResponse.getEntity();
					}			    
				}
				// get the input stream of the response
				InputStream in = entity.getContent();
				// The local data hides the field, and the field is set only after the stream is
				// fully read. Each chunk copies into a bigger array: 2500 bytes read as 1024, 1024
				// and 452 give arrays of 1024, 2048 and 2500.
				byte[] data = new byte[0];
				int count = 0;
				byte[] data_atime = new byte[1024];
				while (true) {
					int len = in.read(data_atime);
					if (len > 0) {
						count = count + len;
						byte[] t = new byte[count];
						System.arraycopy(data, 0, t, 0, data.length);
						System.arraycopy(data_atime, 0, t, data.length, len);
						data = t;
					}
					if (len <= 0) {
						break;
					}
				}
				data_atime = null;
				in.close();
				this.data = null;
				this.data = data;
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		// Reached for any status other than 200.
		return false;
	}

	@Override
	protected void onPostExecute(Boolean isSuccess) {
		// notify the caller
		callback.onDownloaded(taskCode, isSuccess, data, contentType);
	}

	public static interface ResponseCallback {
		public void onDownloaded(int taskCode, boolean isSuccess, byte[] data, String contentType);
	}

	/**
	 * For "text/html; charset=UTF-8" the part " charset=UTF-8" splits on '=' and gives "UTF-8".
	 * Without a charset part or a value after '=', "GBK" is returned. The match on "charset" is
	 * case-sensitive.
	 */
	private static String parseCharset(String type) {
		// 默认解码
		String charSet = "GBK";
		if (type != null) {
			String[] values = type.split(";");
			for (String value : values) {
				if (value.contains("charset")) {
					String[] temp = value.split("=");
					charSet = (temp.length > 1) ? temp[1].trim() : charSet;
					break;
				}
			}
		}
		return charSet;
	}
}
