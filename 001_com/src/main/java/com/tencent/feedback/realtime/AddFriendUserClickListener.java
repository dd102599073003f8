/*
 * Upload source for stored records. getUploadDatas queries types 3 to 5 up to the byte cap and
 * remembers their database ids, and done deletes those ids only on success. Both methods share
 * sentIds under the instance lock, so each getUploadDatas must be followed by its own done.
 */
package com.tencent.feedback.realtime;

import android.content.Context;

import com.tencent.feedback.common.UploadConfig;
import com.tencent.feedback.common.record.AnalyticsBean;
import com.tencent.feedback.common.record.AnalyticsDao;
import com.tencent.feedback.common.record.RecordStore;
import com.tencent.feedback.upload.AbstractUploadDatas;

import java.util.List;

/**
 * The stored records: one upload takes up to UploadConfig.maxUploadLength bytes of them, and
 * they are deleted once the server has them.
 */
public final class AddFriendUserClickListener extends AbstractUploadDatas {
	private static final int[] TYPES = new int[] { 3, 4, 5 };
	private Long[] sentIds;

	public AddFriendUserClickListener(Context context) {
		super(context);
	}

	@Override
	public synchronized byte[] getUploadDatas() {
		// Cleared first, so an empty query leaves done nothing to delete.
		sentIds = null;
		List beans = AnalyticsDao.query2(context, TYPES, 0, 0, UploadConfig.getInstance().maxUploadLength);
		if (beans == null || beans.isEmpty()) {
			return null;
		}
		sentIds = new Long[beans.size()];
		for (int i = 0; i < sentIds.length; i++) {
			sentIds[i] = ((AnalyticsBean) beans.get(i)).getDbId();
		}
		return RecordStore.toLines(beans);
	}

	@Override
	public synchronized void done(boolean success) {
		if (success && sentIds != null) {
			AnalyticsDao.deleteList2(context, sentIds);
		}
		// Reset after every done, so a second done deletes nothing.
		sentIds = null;
	}
}
