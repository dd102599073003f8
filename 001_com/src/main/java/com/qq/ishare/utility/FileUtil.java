/*
 * Static helpers for the local file system: checking and creating files and folders, reading whole
 * or partial files into byte arrays, appending or overwriting bytes, copying through file
 * channels, renaming, deleting, running chmod and guessing a MIME type from the extension. Most
 * methods report failure by returning false, null or 0 and logging. appendFileText and
 * writeFileBytes let IOException escape to the caller instead. appendFileText relies on
 * ensureFileExists to create the file and its parent folders before opening it. copyFile and
 * checkAndCreateFolder are synchronized on the class, so two calls to them never overlap, while
 * the other methods take no lock.
 */
package com.qq.ishare.utility;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtil {
	/**
	 * Returns at once without waiting for the copy: a new thread runs DefaultCoverCopier with the
	 * ISharePhoto folder on external storage, the three cover names and the context. The caller
	 * gets no result or completion signal.
	 */
	public static void copyDefaultCovers(final Context context){
		Log.logVerbose("FileUtil", "copyDefaultCover start");
		final String DATABASE_PATH   = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/ISharePhoto";
		final String[] fileNameArr   = new String[] {"IShareDefaultCover1.jpg","IShareDefaultCover2.jpg","IShareDefaultCover3.jpg"};
		Log.logVerbose("FileUtil", "DATABASE_PATH = " + DATABASE_PATH);
		Thread thread = new Thread(new DefaultCoverCopier(DATABASE_PATH,fileNameArr,context));
		thread.start();
	}
	
	/**
	 * An existing file is left alone and gives true. Otherwise the missing parent folders are made
	 * first, then the file. It returns false when createNewFile reports false or anything throws.
	 */
	public static boolean ensureFileExists(File file) {
		boolean ret = true;
		if (!file.exists()) {
			try {
				// The mkdirs result is ignored; if the folders could not be made, createNewFile
				// throws and the catch turns that into false.
				file.getParentFile().mkdirs();
				ret = file.createNewFile();
			} catch (Exception e) {	
				ret = false;
				e.printStackTrace();
			}
		} 
		return ret;
	}	
	
	/**
	 * The text is encoded with the platform default charset and added after the current end of the
	 * file. It returns false only when the file cannot be ensured; open and write errors are
	 * thrown.
	 */
	public static boolean appendFileText(File file, StringBuffer buff)
			throws IOException {
		boolean ret = true;
		if (!ensureFileExists(file)) {
			ret = false;
		} else {

			FileOutputStream fw = new FileOutputStream(file, true);
			fw.write(buff.toString().getBytes());
			fw.close();
		}
		return ret;
	}
	
	public static boolean writeFileBytes(File file, byte[] buff)
			throws IOException {
		// The short form always appends.
		return writeFileBytes(file, buff, true);
	}	
	
	/**
	 * Unlike ensureFileExists, errors while creating the file are thrown here, not returned as
	 * false. A file that is not writable gives false with nothing written, and isAppend false
	 * replaces the old content.
	 */
	public static boolean writeFileBytes(File file, byte[] buff, boolean isAppend)
			throws IOException {

		if (!file.exists()) {
				file.getParentFile().mkdirs();
				file.createNewFile();
		}

		boolean ret = true;
		if (file.canWrite() == false) {

			ret = false;

		} else {
			FileOutputStream fw = new FileOutputStream(file, isAppend);
			fw.write(buff);
			fw.close();
			ret = true;
		}
		return ret;
	}
	
	public static boolean fileExists(String absolutePath) {
		return new File(absolutePath).exists();
	}	
	
	/**
	 * Copies the whole source from position 0 into dest, which FileOutputStream creates or
	 * truncates. A blank source or dest gives false without touching any file, and any Throwable
	 * during the copy gives false.
	 */
	public static synchronized boolean copyFile(String source,String dest){
		long now= DateTimeUtil.getLocalTimeMillis();
		boolean bResult = true;
		FileChannel srcFile=null;
		FileChannel destFile = null;
		if(!StringUtil.isBlank(source)&&!StringUtil.isBlank(dest)){
			try{
				srcFile = (new FileInputStream(source)).getChannel();
				File desDirFile = new File(dest);
				destFile = (new FileOutputStream(desDirFile)).getChannel();
				srcFile.transferTo(0, srcFile.size(), destFile);
				Log.logInfo("FileUtil", "copyExternalFileBytes succeed- from"+source+" to "+dest
						+" file size-"+(new File(dest).length()) +" time-"+ (DateTimeUtil.getLocalTimeMillis()-now) );
			}catch(Throwable th1){
				Log.logWarn("FileUtil", "copyExternalFileBytes failure2- from"+source+" to "+dest );
				Log.logVerbose("FileUtil", th1 );
				bResult = false;
			}finally{
				// Each channel is closed in its own try, so a failed close of the source still
				// lets the destination close.
				if(srcFile!=null){
					try {
						srcFile.close();
					} catch (IOException e) {
						Log.logVerbose("FileUtil", e );
					}
				}
				if(destFile!=null){
					try {
						destFile.close();
					} catch (IOException e) {
						Log.logVerbose("FileUtil", e );
					}
				}
			}
		}else{
			Log.logWarn("FileUtil", "copyExternalFileBytes failure1- from"+source+" to "+dest );
			bResult = false;

		}
		return bResult;
	}

	
	/**
	 * Returns length bytes from offset start, or null. For a 100-byte file, start 80 and length 20
	 * reads bytes 80 to 99, while start 90 and length 20 needs 110 bytes and gives null.
	 */
	public static byte[] readFileBytes(String strFileName,int start,int length)
	{
		byte[] content=null;
		FileInputStream fIn=null;
		try
		{
			if (strFileName == null || strFileName.length() == 0) {
				Log.logError("FileUtil","readFileBytes strFileName is null");
				return null;
			}
			File fIle=new File(strFileName);
			if(!fIle.exists()||fIle.length()<start+length)
			{
				Log.logError("FileUtil","readFileBytes strFileName isn't exists or over size!");
				return null;
			}
			fIn=new FileInputStream(strFileName);
			int totalSize=fIn.available();
			Log.logInfo("FileUtil","readFileBytes "+strFileName+"  totalsize:"+totalSize+"  position:"+start+"  size:"+length);
			// An available() count of 0 or less, as for an empty file, is treated as failure.
			if(totalSize<=0)
			{
				Log.logError("FileUtil","readFileBytes strFileName isn't exists or over size!");
				return null;
			}
			else
				content=new byte[length];
			fIn.skip(start);
			fIn.read(content,0,length);
		}catch(Throwable th1){
			Log.logVerbose("FileUtil", th1);
			Log.logWarn("FileUtil","readFileBytes Throwable exception!"+ th1.toString() );
			content=null;
		}finally {
			// A failed close drops the content, even after a read that succeeded.
			if (fIn != null) try {fIn.close();} catch (IOException e) {
				Log.logVerbose("FileUtil", e);
				Log.logWarn("FileUtil","readFileBytes IOException exception!"+ e.toString() );
				content=null;
			}
		}

		return content;
	}
	
	public static String getMimeType(File file) {		
        String type = "*";		
        final String fName = file.getName();
        String end = fName.substring(fName.lastIndexOf(".")+1,fName.length()).toLowerCase();		
        if(end.equals("mp3")||end.equals("aac")||
        		end.equals("aac")||end.equals("amr")||
        		end.equals("mpeg")||end.equals("mp4")){		
        	type = "audio";		
        }else if(end.equals("jpg")||end.equals("gif")||
        		end.equals("png")||end.equals("jpeg")){		
        	type = "image";		
        }
        type += "/*";		
        return type;		
    }	
	
	/**
	 * Returns true when the path already exists, whether folder or file, or when mkdirs succeeds.
	 */
	public static synchronized boolean checkAndCreateFolder(String folderPath) {
		Log.logVerbose("FileUtil","checkAndCreadFolder folder=" + folderPath);
		boolean iRet = true;
		File folder = new File(folderPath);
		if (!folder.exists()) {
			if (folder.mkdirs()) {
				Log.logVerbose("FileUtil","checkAndCreadFolder file.mkdirs() ok folder=" + folderPath);
			} else {
				iRet = false;
				Log.logVerbose("FileUtil","checkAndCreadFolder file.mkdirs() error folder=" + folderPath);
			}
		}
		return iRet;
	}
	
	/**
	 * A missing source gives false. Otherwise the result is File.renameTo's.
	 */
	public static boolean renameFile(String strfileName,String strNewFileName)
	{
		File mfile=new File(strfileName);
		if(!mfile.exists())
			return false;
		File newFile=new File(strNewFileName);
		return mfile.renameTo(newFile);
	}
	
	/**
	 * Gives false for null. Any path outside Environment.getDataDirectory(), such as external
	 * storage, returns true without running a command.
	 */
	public static boolean chmodFile(File file){
		boolean isSuc = false;
		if(file == null){
			Log.logWarn("FileUtil","param file is null");
			return false;
		}
		if(!file.getAbsolutePath().startsWith(  android.os.Environment.getDataDirectory().toString()) ){
			Log.logInfo("FileUtil", file.getAbsolutePath() + "in external, no need chmod");
			return true;
		}
		
		try
        {
			// Set to true before the commands run, so only an exception or a non-zero exit code
			// turns it false.
			isSuc = true;
        	String commandFile = "chmod 755 " + file.getAbsolutePath();
        	String commandParent = "chmod 755 " + file.getParent();
            // Both the file and its parent directory get mode 755. It succeeds only if both
            // commands exit with 0.
            Process Child = Runtime.getRuntime().exec(commandFile);
            Process Child2 = Runtime.getRuntime().exec(commandParent);
            // Both processes are waited on before either exit code is checked.
            int result = Child.waitFor();
            int parentResult = Child2.waitFor();
            Log.logInfo("FileUtil","chmod "+file.getAbsolutePath()+ "result = " + result);
            if(result!=0 ||parentResult!=0)
                isSuc = false;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            isSuc = false;
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
            isSuc = false;
        }
		return isSuc;
	}
	
	/**
	 * Gives false for a missing file, a failed delete or any exception.
	 */
	public static boolean deleteFile(String fileName) {
		boolean ret = false;
		try {
			File fc = new File(fileName);
			if (fc.exists())
				ret = fc.delete();
		} catch (Exception e) {
			Log.logVerbose("FileUtil", e);
		}
		return ret;
	}
	
	/**
	 * Gives 0 for a null name; File.length also gives 0 for a missing file.
	 */
	public static long getFileSize(String strFileName)
	{
		long msize=0;
		if(strFileName!=null)
		{
			try{
				File tempFile=new File(strFileName);
				msize=tempFile.length();
			}catch(Throwable th){
				Log.logWarn("FileUtil", th );
			}
		}
		return msize;
	}
	
	
	/**
	 * Sizes the buffer from available() and fills it with one read. An empty name, an empty file,
	 * an exception or a failed close gives null.
	 */
	public static byte[] readFileAllBytes(String strFileName)
	{
		byte[] content=null;
		FileInputStream fIn=null;
		try{
			if (strFileName == null || strFileName.length() == 0) {
				return null;
			}
			fIn=new FileInputStream(strFileName);
			int totalSize=fIn.available();
			if(totalSize<=0)
				return null;
			else{
				content=new byte[totalSize];
				fIn.read(content);
			}
		}catch(Throwable th1){
			Log.logVerbose("FileUtil", th1);
			content=null;
		}finally {
			if (fIn != null) try {fIn.close();} catch (IOException e) {
				Log.logVerbose("FileUtil", e);
				content=null;
			}
		}
		return content;
	}	
}
