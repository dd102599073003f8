/*
 * Downloads avatar, cover, picture and feed images over HTTP into local files. Each public method
 * builds a URL and passes it to a retry wrapper, which calls a single-attempt downloader up to
 * three times. Feed images use the key itself as the URL. Each attempt streams the body into a
 * ".tmp" file beside the target path. It keeps earlier bytes when the response accepts ranges, and
 * renames the file to the target only when the written byte count equals the expected size. The
 * buffer, byte counts, retry counter and the one-shot re-download counter are instance fields, so
 * their values carry over between calls on one instance.
 */
package com.qq.ishare.engine.downloadimage;

import com.qq.ishare.utility.FileUtil;
import com.qq.ishare.utility.Log;
import com.qq.ishare.utility.net.HTTPNetworkClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.util.ByteArrayBuffer;

/**
 * 下载图片的实现类
 * 
 */
public class ImageDownLoadEngineImpl implements IImageDownloadEngine {

	private HTTPNetworkClient  networkClient=HTTPNetworkClient.getInstance();
	/**
	 * Allocated on the first attempt and reused by later attempts on this instance; it is replaced
	 * only if its length differs from bufferSize.
	 */
	private byte[] readBuffer = null;
	private int bufferSize = 0;
	private boolean cancelled=false;
	/**
	 * contentLength holds the length reported by the latest response; downloadedSize starts at the
	 * temp file's length and grows with each write.
	 */
	private long contentLength = 0;
	private long downloadedSize = 0;

	public ImageDownLoadEngineImpl() {
	}

	/* 
	 * FeedImage即从服务器取回的Feed信息中的图片	
	 */
	private String getFeedImgUrl(String fileId) {

		// The feed URL is the given key unchanged, with no base address prepended.
		StringBuffer url = new StringBuffer();
		url.append(fileId);  
		
		Log.logDebug("ImageDownLoadEngineImpl", "getFeedImgUrl URL = "
				+ url.toString());
		return url.toString();

	}

	/**
	 * Builds base/partyUid/fileId/filestyle, with base taken from the ishare.avatar.url system
	 * property or its default; for example partyUid 42, fileId "abc" and filestyle 1 give base +
	 * "/42/abc/1".
	 */
	private String getAvatarImgUrl(String fileId,long partyUid,int filestyle,int snsUid) {

		StringBuffer url = new StringBuffer();
		url.append(System.getProperty("ishare.avatar.url", "http://avatars.example/ishare"));
		url.append( "/");
		url.append(partyUid);
		url.append( "/");
		url.append(fileId);
		url.append( "/");
		url.append(filestyle);
		
		Log.logDebug("ImageDownLoadEngineImpl", "getAvatarImgUrl URL = "
				+ url.toString());
		return url.toString();

	}
	
	//图片下载引擎初始化下载的缓冲区大小
	private void initBufferSize() {
		bufferSize = 5 * 1024;// 5KB
	}

    /**
     * 下载活动头像
     */
	public boolean downloadAvatar(String key,long partyId,int filestyle,int snsUid,String path) {
		  // Returns true only if one of up to MAX attempts completes and renames the temp file to
		  // path.
		  return retryDownloadFile(getAvatarImgUrl(key, partyId,filestyle,snsUid), path);
	}

	//推荐分组下载cover图片
	public boolean downloadCoverImage(String key,long partyId,int filestyle,int snsUid,String path) {
		// Cover and pic downloads differ from avatars only in the base URL property used.
		return retryDownloadFile(getCoverImgUrl(key, partyId,filestyle,snsUid), path);
	}

	public boolean downloadPicImage(String key,long partyId,int filestyle,int snsUid,String path){
		return retryDownloadFile(getPicImgUrl(key, partyId,filestyle,snsUid), path);
	}
	
	/**
	 * The key is the complete URL, and the download goes through the QQ URL retry loop rather than
	 * retryDownloadFile.
	 */
	public boolean downloadFeedImage(String md5,String path,String key) {
		  return retryDownloadQQUrlFile(md5, path,getFeedImgUrl(key));
	}
	
	/**
	 * Makes one attempt and returns true only when the bytes on disk reach the expected size and
	 * the temp file is renamed to savePath. It may call itself once for a chunked or XML response,
	 * gated by downloadSum, and it leaves contentLength, downloadedSize and fileSize set from this
	 * attempt.
	 */
	private boolean downloadFile(String url, String savePath) {
		HTTPNetworkClient.GetResult result = null;
		InputStream is = null;
		FileOutputStream fos = null;
		boolean isSuc = false;
		try {
			// Data is written to savePath plus ".tmp" and moved to savePath only by the final
			// rename, so a partial body is not written under the final name.
			String tmpFilePath = savePath + ".tmp";
			File file = new File(tmpFilePath);
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile url = " + url
					+ "; path=" + savePath);

			if (!FileUtil.checkAndCreateFolder(file.getParent())) {
				return isSuc;
			}

			if (!file.exists()) {
				file.createNewFile();
			}
			// The temp file's current length, which includes bytes kept from an earlier failed
			// attempt, is passed to get as its second argument; a null result ends the attempt
			// with false.
			downloadedSize = file.length();
			Log.logDebug("downloadTheFile", "dealSize = " + downloadedSize);
			result = networkClient.get(url, downloadedSize);
			if (result == null) {
				return isSuc;
			}
			is = result.stream;
			// A chunked response is treated as a page rather than image data. The stream is
			// closed; while downloadSum is 0 it is incremented and the result of one nested
			// attempt is returned, otherwise false.
			if(result.chunked){
				Log.logDebug("ImageDownLoadEngineImpl", "download image data is wap page!!!========>>>");
				is.close();
				if(downloadSum<=0){
					downloadSum++;
					return downloadFile(url, savePath);
				}
				return isSuc;
			}
			contentLength = result.contentLength;
			Log.logDebug("ImageDownLoadEngineImpl",
					"downloadTheFile contentLength = " + contentLength);
			// Earlier bytes are kept only if the response accepts ranges; otherwise the temp file
			// is emptied and counting restarts at 0.
			if (result.acceptRanges) {
				downloadedSize = file.length();
			} else {
				file.delete();
				file.createNewFile();
				downloadedSize = 0;
			}

			// fileSize is the total expected on disk. For example, with 2000 bytes kept and a
			// reported contentLength of 3000, fileSize is 5000, and downloadedSize must reach
			// exactly that.
			if (downloadedSize == 0){
				fileSize = contentLength;
			}else{
				fileSize = downloadedSize + contentLength;
			}

			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile start !! fileSize "
							+ fileSize);
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile start !! dealSize "
							+ downloadedSize);
			// Append mode places new bytes after any kept ones.
			fos = new FileOutputStream(file, true);
			if (is == null) {
				fos.close();
				return isSuc;
			}
			initBufferSize();
			if (readBuffer == null) {
				readBuffer = new byte[bufferSize];
			} else if (readBuffer.length != bufferSize) {
				readBuffer = new byte[bufferSize];
			}
			int len = 0;
			try {
				ByteArrayBuffer bab = new ByteArrayBuffer(1);
				while ((len = is.read(readBuffer)) > 0) {
					if(cancelled){
                       fos.close();
                       is.close();
                       return isSuc;
					}
					
					//检查数据开头是否为xml页面
						if(bab != null && bab.length() <10){
						bab.append(readBuffer, 0, len);
						
						if(bab.length()>10) {
							String ds = new String(bab.buffer());
							if(ds !=null && ds.trim().startsWith("<?xml")) {
							Log.logDebug("ImageDownLoadEngineImpl", "download image data is xml page========>>>");
							Log.logDebug("ImageDownLoadEngineImpl", "download image data is xml page========>>>");
							Log.logDebug("ImageDownLoadEngineImpl", "download image data is xml page========>>>");
				            try{
				               	fos.close();
								is.close();
								file.delete();
		  						}catch(Exception e){
							e.printStackTrace();
						}
				            Log.logDebug("ImageDownLoadEngineImpl", "go on download!!! downloadSum = "+downloadSum);
						    if(downloadSum<=0){
						    	Log.logDebug("ImageDownLoadEngineImpl", "go on download twice!!!========>>>");
						       downloadSum++;
						       return downloadFile(url,savePath);
						    } else {
						    	Log.logDebug("ImageDownLoadEngineImpl", "over two download,return!!!========>>>");
						    }
						    return isSuc;
							}
						}
					}
					// Each chunk is flushed before it is counted, so downloadedSize matches the
					// bytes on disk if a later read fails.
					fos.write(readBuffer, 0, len);
					fos.flush();
					downloadedSize += len;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.logDebug("ImageDownLoadEngineImpl", "download image write exception, url = " + url + "; path=" + savePath + "========>>>" );
			} finally {
                if(is != null){
                	try{
                	is.close();
                	}catch(Exception e){
                		e.printStackTrace();
                	}
                }
                if(fos != null){
                	try{
                	fos.close();
                	}catch(Exception e){
                		e.printStackTrace();
                	}
                }
			}
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile end !! fileSize " + fileSize + " ========>>>>" );

			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile end !! dealSize " + downloadedSize + " ========>>>>");

			// A short or overlong count leaves the temp file in place and returns false.
			if (fileSize != downloadedSize) {
				Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile failed url = " + url
						+ ", path = " + savePath);
			} else {
				Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile rename file, url = " + url
						+ ", path = " + savePath);
				FileUtil.renameFile(tmpFilePath, savePath);
				isSuc = true;
			}
		} catch (Exception e) {
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile exception, " + " url = " + url + " ========>>>>");
			e.printStackTrace();
		}
		return isSuc;
	}

	//拼接推荐分组下载cover图片的url
	private String getCoverImgUrl(String fileId, long partyId, int filestyle,
			int snsUid) {
		StringBuffer url = new StringBuffer();
		// Same layout as the avatar URL, base/partyId/fileId/filestyle, with the base from
		// ishare.cover.url or its default.
		url.append(System.getProperty("ishare.cover.url", "http://images.example/isharecv"));
		url.append("/");
		url.append(partyId);
		url.append("/");
		url.append(fileId);
		url.append("/");
		url.append(filestyle);
		Log.logDebug("ImageDownLoadEngineImpl", "getCoverImgUrl URL = " + url.toString());

		return url.toString();
	}
	
	private String getPicImgUrl(String fileId, long partyId, int filestyle,
			int snsUid) {
		StringBuffer url = new StringBuffer();
		 // Uses the ishare.pic.url property as the base, with the same path layout.
		 url.append(System.getProperty("ishare.pic.url", "http://images.example/isharepic"));
		url.append("/");
		url.append(partyId);
		url.append("/");
		url.append(fileId);
		url.append("/"); 
		url.append(filestyle);
		Log.logDebug("ImageDownLoadEngineImpl", "getFeedImgUrl URL = " + url.toString());
		return url.toString();
	}
	
	//两种下载共用的重试计数，每次重试下载开始时归零
	private int retry = 0;
	private final int MAX = 3;
	/**
	 * Expected total size of the temp file for the current attempt, set before streaming starts.
	 */
	private long fileSize = 0;
	/**
	 * Allows one nested re-download after a chunked or XML response; once it is above 0, those
	 * cases return false.
	 */
	private int downloadSum = 0;
	/**
	 * Tries until success or until the counter reaches MAX; a success does not consume a retry.
	 */
	private boolean retryDownloadFile(String url, String path) {
		// Example: if two attempts fail and the third succeeds, retry ends at 2 and true is
		// returned; three failures leave retry at 3 and return false.
		boolean isSuc = false;
		retry = 0;
		while(retry < MAX) {
			isSuc = downloadFile(url, path);
			if(isSuc) {
				break;
			}
			retry++;
		}
		Log.logDebug("downloadTheFile", " retry = " + retry);
		return isSuc;
	}
	
	//下载qq url 图片
	private boolean downloadQQUrlFile(String md5,String filePath,String url) {
		HTTPNetworkClient.GetResult result = null;
		InputStream is = null;
		FileOutputStream fos = null;
		boolean isSuc = false;
		try {
			String tmpFilePath = filePath + ".tmp";
			File file = new File(tmpFilePath);
			Log.logDebug("ImageDownLoadEngineImpl", "doTheQQURLDownload url tmpName= " + tmpFilePath);
			Log.logDebug("ImageDownLoadEngineImpl", "doTheQQURLDownload url = " + url);

			if (!FileUtil.checkAndCreateFolder(file.getParent())) {
				Log.logDebug("ImageDownLoadEngineImpl", "fkfkfkfkkfkfkfkfkfkfkfkfk 创建文件失败");
				return isSuc;
				
			}

			if (!file.exists()) {
				file.createNewFile();
			}
			downloadedSize = file.length();
			Log.logDebug("downloadTheFile", "dealSize = " + downloadedSize);
			// As in downloadFile, the temp file's current length is sent with the request and is
			// kept or discarded depending on acceptRanges.
			result = networkClient.get(url, downloadedSize);
			if (result == null) {
				return isSuc;
			}

			is = result.stream;
			if(result.chunked){
				Log.logDebug("ImageDownLoadEngineImpl", "download image data is wap page!!!========>>>");
				is.close();
				if(downloadSum<=0){
					downloadSum++;
					return downloadQQUrlFile(md5,filePath,url);
				}
				return isSuc;
			}
			contentLength = result.contentLength;
			Log.logDebug("ImageDownLoadEngineImpl",
					"downloadTheFile contentLength = " + contentLength);
			if (result.acceptRanges) {
				downloadedSize = file.length();
			} else {
				file.delete();
				file.createNewFile();
				downloadedSize = 0;
			}

			if (downloadedSize == 0){
				fileSize = contentLength;
			}else{
				fileSize = downloadedSize + contentLength;
			}

			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile start !! fileSize "
							+ fileSize);
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile start !! dealSize "
							+ downloadedSize);
			fos = new FileOutputStream(file, true);
			if (is == null) {
				fos.close();
				return isSuc;
			}
			initBufferSize();
			if (readBuffer == null) {
				readBuffer = new byte[bufferSize];
			} else if (readBuffer.length != bufferSize) {
				readBuffer = new byte[bufferSize];
			}
			int len = 0;
			try {
				ByteArrayBuffer bab = new ByteArrayBuffer(1);
				while ((len = is.read(readBuffer)) > 0) {
					if(cancelled){
                       fos.close();
                       is.close();
                       return isSuc;
					}
					
					//检查数据开头是否为xml页面
						if(bab != null && bab.length() <10){
						bab.append(readBuffer, 0, len);
						if(bab.length()>10) {
							
							String ds = new String(bab.buffer());
							if(ds !=null && ds.trim().startsWith("<?xml")) {
							Log.logDebug("ImageDownLoadEngineImpl", "download image data is xml page========>>>");
							Log.logDebug("ImageDownLoadEngineImpl", "download image data is xml page========>>>");
							Log.logDebug("ImageDownLoadEngineImpl", "download image data is xml page========>>>");
				            try{
				               	fos.close();
								is.close();
								file.delete();
		  						}catch(Exception e){
							e.printStackTrace();
						}
				            Log.logDebug("ImageDownLoadEngineImpl", "go on download!!! downloadSum = "+downloadSum);
						    if(downloadSum<=0){
						    	Log.logDebug("ImageDownLoadEngineImpl", "go on download twice!!!========>>>");
						       downloadSum++;
						      return downloadQQUrlFile(md5,filePath,url);
						    } else {
						    	Log.logDebug("ImageDownLoadEngineImpl", "over two download,return!!!========>>>");
						    }
						    return isSuc;
							}
						}
					}
					fos.write(readBuffer, 0, len);
					fos.flush();
					downloadedSize += len;
				}
			} catch (Exception e) {
				e.printStackTrace();
				Log.logDebug("ImageDownLoadEngineImpl", "download image write exception, url = " + url  );
			} finally {
                if(is != null){
                	try{
                	is.close();
                	}catch(Exception e){
                		e.printStackTrace();
                	}
                }
                if(fos != null){
                	try{
                	fos.close();
                	}catch(Exception e){
                		e.printStackTrace();
                	}
                }
			}
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile end !! fileSize " + fileSize + " ========>>>>" );

			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile end !! dealSize " + downloadedSize + " ========>>>>");

			if (fileSize != downloadedSize) {
				Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile failed url = " + url
						 );
			} else {
				Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile rename file, url = " + url
						);
				FileUtil.renameFile(tmpFilePath, filePath);
				Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile rename file, 2222222url = " + url
				);
				isSuc = true;
			}
		} catch (Exception e) {
			Log.logDebug("ImageDownLoadEngineImpl", "downloadTheFile exception, " + " url = " + url + " ========>>>>");
			e.printStackTrace();
			// Returns false directly instead of reaching the final return, with the same result.
			return false;
		}
		return isSuc;
	}

	/**
	 * Feed images use this loop, which makes up to MAX calls to downloadQQUrlFile, stops at the
	 * first success and shares the retry field with retryDownloadFile.
	 */
	private boolean retryDownloadQQUrlFile(String md5,String filePath,String url) {
		boolean isSuc = false;
		retry = 0;
		while(retry < MAX) {
			isSuc = downloadQQUrlFile(md5,filePath,url);
			if(isSuc) {
				break;
			}
			retry++;
		}
		Log.logDebug("downloadTheFile", " retry = " + retry);
		return isSuc;
	}

}
