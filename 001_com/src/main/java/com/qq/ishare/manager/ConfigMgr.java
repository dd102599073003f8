/*
 * Eagerly created single instance holding two private flags, both false.
 */
package com.qq.ishare.manager;

public class ConfigMgr {
	private static final ConfigMgr instance = new ConfigMgr();
	
	private ConfigMgr(){
	}
	
	private boolean enabledA = false;
	private boolean enabledB = false;
}
