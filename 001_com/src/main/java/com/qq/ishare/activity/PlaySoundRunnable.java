/*
 * Plays the bundled down.wav asset through the home activity's media player, resetting the player
 * before each play.
 */
package com.qq.ishare.activity;

import android.content.res.AssetFileDescriptor;

import java.io.IOException;

class PlaySoundRunnable implements Runnable {
    final HomeActivity homeActivity;

    PlaySoundRunnable(HomeActivity activity) {
        this.homeActivity = activity;
    }

	@Override
	public void run() {
		try {
			if (homeActivity.mediaPlayer != null) {
				// reset() returns the player to idle, which setDataSource requires before it can
				// be called again.
				homeActivity.mediaPlayer.reset();
				AssetFileDescriptor descriptor = homeActivity.getAssets()
						.openFd("down.wav");
				if (null != descriptor && null != homeActivity.mediaPlayer) {
					homeActivity.mediaPlayer.setDataSource(
							descriptor.getFileDescriptor(),
							descriptor.getStartOffset(), descriptor.getLength());
				}
				homeActivity.mediaPlayer.prepare();
				homeActivity.mediaPlayer.start();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}
}
