/*
 * Chooses which stored records fit into one upload by their byte lengths, in a single greedy pass
 * that keeps the map's order.
 */
package com.tencent.feedback.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IdSelector {
	/**
	 * Picks record ids in the map's order while their lengths add up to at most totalSizeLimit;
	 * a record that no longer fits is passed over for the smaller ones after it.
	 */
	public static Long[] selectIds(LinkedHashMap<Long, Long> idLengths, long totalSizeLimit) {
		List<Long> ids = new ArrayList<Long>();
		long total = 0;
		if (idLengths != null) {
			for (Map.Entry<Long, Long> entry : idLengths.entrySet()) {
				// Example with limit 10 and lengths 6, 5, 3: 6 is taken, 5 would make 11 and is
				// skipped, and 3 makes 9 and is taken.
				if (total + entry.getValue() <= totalSizeLimit) {
					total += entry.getValue();
					ids.add(entry.getKey());
				}
			}
		}
		return ids.toArray(new Long[ids.size()]);
	}
}
