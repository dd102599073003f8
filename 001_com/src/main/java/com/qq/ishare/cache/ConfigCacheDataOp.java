/*
 * Process-wide singleton, created eagerly when the class loads, that holds one configuration
 * string value starting as empty.
 */
package com.qq.ishare.cache;

public class ConfigCacheDataOp extends BaseCacheData {

	private static final ConfigCacheDataOp instance = new ConfigCacheDataOp();
	
	private String value="";
	
	private String label="";
	
	private ConfigCacheDataOp(){
		
	}
	
	public static ConfigCacheDataOp getInstance(){
		return instance;
	}
	
	public void setValue(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
	
	
}
