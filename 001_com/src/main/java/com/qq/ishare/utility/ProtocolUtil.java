/*
 * Builds protocol values: generateLocalId packs a uuid, the current seconds and a rolling sequence
 * into one long with the same layout as NetworkUtil.generateCommonId but its own counter, and
 * getTerminal fills a TerminalInfo from PhoneUtil device details, leaving push fields empty.
 */
package com.qq.ishare.utility;

import GardaNix.TerminalInfo;

import com.qq.ishare.IShareApplication;

/**
 * <p>
 * <b> 通讯协议相关的工具类 </b>
 * 提供CommonId生成等功能
 * </p>
 * 
 */
public final class ProtocolUtil {
	// CommonId的自增序号
	private static long lastSeq = 0;

	/**
	 * 生成CommonId：UUID左移32位 | 时间（秒，取低25位）左移7位 | 自增序号（0~15）
	 * 参数不大于0时返回0
	 */
	public synchronized static long generateLocalId(long uuid) {
		if (uuid <= 0) {
			Log.logError("ProtocolUtil", "generateCommonId argument error");
			return 0;
		}
		long time = DateTimeUtil.getCurrentSeconds();
		if (lastSeq > 14) {
			lastSeq = 0;
		} else {
			lastSeq++;
		}
		// Example: uuid 1 at time 2 with sequence 3 gives 0x100000103; uuid bits above 31 are
		// shifted out.
		return (uuid & ~0L) << 32 | (time & 0x1ffffff) << 7
				| (lastSeq & 0xf);
	}

	/** 构造本机终端信息 */
	public synchronized static TerminalInfo getTerminal() {
		TerminalInfo terminal = new TerminalInfo();
		terminal.bUserType = 2;
		terminal.strImei = PhoneUtil.getImei(IShareApplication
				.getInstance().getApplicationContext());
		terminal.strModels = PhoneUtil.getModel();
		terminal.strManufactor = PhoneUtil.getManufacturer();
		terminal.strSystem = PhoneUtil.getSystemVersion();
		terminal.shWidth = (short) PhoneUtil.getScreenWidth(IShareApplication
				.getInstance().getApplicationContext());
		terminal.shHight = (short) PhoneUtil.getScreenHeight(IShareApplication
				.getInstance().getApplicationContext());

		terminal.vPushToken = "";
		terminal.strPushCode = "";
		terminal.strURI = "";
		terminal.strImgPath = "";
		terminal.iTokenType = 0;
		return terminal;
	}

}
