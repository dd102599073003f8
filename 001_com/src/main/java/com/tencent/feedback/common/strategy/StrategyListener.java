/*
 * The callbacks StrategyManager uses: onUploadStrategyChange on every save and query, and
 * onInitByQuery right after it in query.
 */
package com.tencent.feedback.common.strategy;

public interface StrategyListener {
	void onUploadStrategyChange(StrategyBean bean);

	void onSecurityStrategyChange(SecurityStrategy strategy);

	/**
	 * Called once the strategy is known after start, so that pending records may be sent.
	 */
	void onInitByQuery();
}
