/*
 * Holds a gallery folder's cover, directory, path, title and photo count as plain fields with
 * getters and setters. The strings default to "" and the count to 0, so getters never return null
 * unless a setter stored null.
 */
package com.qq.ishare.gallery;

public class GalleryFolderInfo {
	private String cover = "";
	private String dir = "";
	private String path = "";
	private String title = "";
	private int count = 0;
	
	public String getTitle() {
		return title;
	}

	public void setCount(int count){
		this.count = count;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getDir() {
		return dir;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}
	
	public int getCount() {
		return count;
	}
}
