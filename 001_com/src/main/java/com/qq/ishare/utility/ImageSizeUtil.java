/*
 * Picks pixel widths for avatars, covers and feed images once, in the constructor, from the screen
 * area that PhoneUtil reports. There are two tiers, split at one area threshold. The getters log
 * each value and return it unchanged.
 */
package com.qq.ishare.utility;

public class ImageSizeUtil {
	private int defaultAvatarWidth = 0;
	private int smallAvatarWidth = 0;
	private int coverWidth = 0;
	private int defaultFeedWidth = 0;
	private int smallFeedWidth = 0;
	public ImageSizeUtil(){
		int screenWidth = 0,screenHeight = 0;
		long bounds = 0;
		
		screenWidth = PhoneUtil.getScreenWidth();
		screenHeight = PhoneUtil.getScreenHeight();
		Log.logVerbose("ImageSizeUtil", " screenWidth = " + screenWidth);
		Log.logVerbose("ImageSizeUtil", " screenHeight = " + screenHeight);
		bounds = screenWidth * screenHeight;
		Log.logVerbose("ImageSizeUtil", " bounds = " + bounds);
		
		// The bound is inclusive: a 320×480 screen gives exactly 153600 and takes the small tier,
		// while 480×800 gives 384000 and takes the larger one.
		if(153600L>=bounds){
			defaultAvatarWidth = 70;
			smallAvatarWidth = 70;
			coverWidth = 480;
			defaultFeedWidth = 480;
			smallFeedWidth = 100;
		}
		else{
			// every larger screen, 1024*768 and up included
			defaultAvatarWidth = 150;
			// The small avatar width is 70 in both tiers; only the other widths change.
			smallAvatarWidth = 70;
			coverWidth = 640;
			defaultFeedWidth = 640;
			smallFeedWidth = 200;
		}
	}
	
	public int getDefaultAvatarWidth(){
		Log.logVerbose("ImageSizeUtil", " defaultAvatarWidth = " + defaultAvatarWidth);
		return defaultAvatarWidth;
	}
	public int getSmallAvatarWidth(){
		Log.logVerbose("ImageSizeUtil", " smallAvatarWidth = " + smallAvatarWidth);
		return smallAvatarWidth;
	}
	public int getCoverWidth(){
		Log.logVerbose("ImageSizeUtil", " converWidth = " + coverWidth);
		return coverWidth;
	}
	public int getDefaultFeedWidth(){
		Log.logVerbose("ImageSizeUtil", " defaultFeedWidth = " + defaultFeedWidth);
		return defaultFeedWidth;
	}
	public int getSmallFeedWidth(){
		Log.logVerbose("ImageSizeUtil", " smallFeedWidth = " + smallFeedWidth);
		return smallFeedWidth;
	}
}
