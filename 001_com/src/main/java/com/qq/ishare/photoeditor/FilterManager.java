/*
 * A fixed static registry of filter tools, keyed by the names that the filter bar's children carry
 * as tags and built once when the class loads, plus the tool last reported through
 * onFilterApplied.
 */
package com.qq.ishare.photoeditor;

import com.micro.filter.BaseFilterTool;

import java.util.LinkedHashMap;

/**
 * The editor's filters by name, and the one applied last.
 */
public class FilterManager {

	/**
	 * Each tool is built from an array of 20 floats; the LinkedHashMap keeps the names in the
	 * order they are put in.
	 */
	static final LinkedHashMap<String, BaseFilterTool> tools = new LinkedHashMap<String, BaseFilterTool>();
	static BaseFilterTool lastApplied;

	static {
		tools.put("original", new BaseFilterTool(new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 }));
		tools.put("gray", new BaseFilterTool(new float[] { 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0,
				0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0 }));
		tools.put("warm", new BaseFilterTool(new float[] { 1.2f, 0, 0, 0, 10, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 }));
		tools.put("cool", new BaseFilterTool(new float[] { 0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 10, 0, 0, 0, 1, 0 }));
	}

	public static BaseFilterTool getFilterTool(String name) {
		// Returns null for a name that is not registered here.
		return tools.get(name);
	}

	public static void onFilterApplied(BaseFilterTool tool) {
		lastApplied = tool;
	}
}
