package com.dalnotra.kotlin.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * interface IMediaController
 */
public interface IMediaController {
	/**
	 * set media player
	 */
	void setMediaPlayer(MediaController.MediaPlayerControl player);

	/**
	 * set anchor view
	 */
	void setAnchorView(View view);

	/**
	 * set enabled
	 */
	void setEnabled(boolean enabled);

	/**
	 * is showing
	 */
	boolean isShowing();

	/**
	 * hide
	 */
	void hide();

	/**
	 * show
	 */
	void show();

	/**
	 * show
	 */
	void show(int timeout);

	/**
	 * show only once
	 */
	void showOnce(View view);
}
