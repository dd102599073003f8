/*
 * Saves the recent-shares response for one account as a Jce-encoded file, and can wipe all such
 * files. Both paths find the same folder through getFeedsDirectory. That method prefers the
 * SD-card cache path, falls back to the resource directory, and then appends a fixed subfolder.
 * savePersonalFeeds writes into a file in that folder named after the uin. Nothing here reads the
 * file back.
 */
package com.qq.ishare.utility;

import GardaNix.SCGetRecent_V02Rsp;

import com.qq.ishare.IShareApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LocalPersonalFeedsUtil
{

	private static String getFeedsFileName(long uin){
		String strSavePath = getFeedsDirectory();
		if(strSavePath == null){
			return null;
		}
		// The uin is appended directly to a folder path that ends in a slash, so uin 12345 becomes
		// a file named 12345 with no extension.
		return strSavePath + uin;
	}
	
	public static void clearAll(){
		Log.logInfo("LocalPersonalFeedsUtil", "clearAll start");
		String strSavePath = getFeedsDirectory();
		if(strSavePath != null){
			// Clearing runs only when the folder could be resolved and created; otherwise nothing
			// is removed.
			DirectoryUtil.clearDirectory(strSavePath);
		}
		Log.logInfo("LocalPersonalFeedsUtil", "clearAll end");
	}

	public static void savePersonalFeeds(long uin, SCGetRecent_V02Rsp stSCGetRecentSharesRsp)
	{
		Log.logInfo("LocalPersonalFeedsUtil", "savePersonalFeeds start");

		FileOutputStream outputFile = null;

		if (stSCGetRecentSharesRsp == null)
		{
			Log.logInfo("LocalPersonalFeedsUtil", "savePersonalFeeds : stSCGetRecentSharesRsp == null");
			return;
		}
		// A null name means a folder level could not be created, so the save is skipped with only
		// a log line.
		String strSaveFileFullName = getFeedsFileName(uin);
		if(strSaveFileFullName == null){
			Log.logInfo("LocalPersonalFeedsUtil", "savePersonalFeeds : strSaveFileFullName == null");
			return;
		}

		File file = new File(strSaveFileFullName);
		try
		{
			FileUtil.ensureFileExists(file);
			// FileOutputStream opened this way truncates the file, so each save replaces the
			// previous content.
			outputFile = new FileOutputStream(file);

			byte[] pbs;
			pbs = JceUtil.encodeJceStruct(stSCGetRecentSharesRsp);
			
			outputFile.write(pbs);
			outputFile.flush();

			outputFile.close();
			Log.logInfo("LocalPersonalFeedsUtil", "savePersonalFeeds end");
		}
		catch (FileNotFoundException e)
		{
			e.printStackTrace();
			Log.logInfo("LocalPersonalFeedsUtil", "savePersonalFeeds : FileNotFoundException");
		}
		catch (IOException e)
		{
			e.printStackTrace();
			Log.logInfo("LocalPersonalFeedsUtil", "savePersonalFeeds : IOException");
		}
		catch (OutOfMemoryError e)
		{
			e.printStackTrace();
			Log.logWarn("LocalPersonalFeedsUtil", "savePersonalFeeds: OutOfMemoryError");
			// On out-of-memory during encoding or writing, the file is deleted so a truncated or
			// partial file does not remain.
			FileUtil.deleteFile(strSaveFileFullName);
		}
	}

	private static String getFeedsDirectory(){
		String strSavePath = DirectoryUtil.getAppSdCachePath(IShareApplication.getInstance().getApplicationContext());
		
		if(strSavePath == null){
			strSavePath = DirectoryUtil.getAppResDir(IShareApplication.getInstance().getApplicationContext());
		}
		
		// Each path level must exist or be creatable; failure at either step returns null, which
		// makes both callers skip their work.
		if (!FileUtil.checkAndCreateFolder(strSavePath))
		{
			return null;
		}

		strSavePath += "_personal_feeds_ext/";
		if (!FileUtil.checkAndCreateFolder(strSavePath))
		{
			return null;
		}
		return strSavePath;
	}
}
