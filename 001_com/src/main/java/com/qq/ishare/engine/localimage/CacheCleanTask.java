/*
 * Trims eight image cache directories, each named by the engine's cacheDir plus a fixed suffix, by
 * passing each one to DirectoryUtil.trimDirectorySize with the same bounds. It reads
 * engine.cacheDir only when run, on whatever thread runs it.
 */
package com.qq.ishare.engine.localimage;

import com.qq.ishare.utility.DirectoryUtil;

import java.io.File;
import java.util.ArrayList;

class CacheCleanTask implements Runnable {

	final LocalImageEngineImpl engine;

	CacheCleanTask( LocalImageEngineImpl engine ) {
		this.engine = engine;
	}

	@Override
	public void run() {
		ArrayList<String> cacheNames = new ArrayList<String>();
		cacheNames.add( engine.cacheDir + "_header_h_ext" );

		cacheNames.add( engine.cacheDir + "_header_l_ext" );

		cacheNames.add( engine.cacheDir + "_cover_ext" );

		cacheNames.add( engine.cacheDir + "_feed_h_ext" );

		cacheNames.add( engine.cacheDir + "_feed_m_ext" );

		cacheNames.add( engine.cacheDir + "_feed_l_ext" );

		cacheNames.add( engine.cacheDir + "_feed_r_ext" );

		cacheNames.add( engine.cacheDir + "_webp_ext" );

		for ( String name : cacheNames ) {
			// These bounds work out to 20480 and 51200; their unit and effect are set by
			// trimDirectorySize.
			long minSize = 20 * 1024;
			long maxSize = 50 * 1024;
			DirectoryUtil.trimDirectorySize( new File( name ), minSize, maxSize );
		}
	}
}
