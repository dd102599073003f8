/*
 * Observable state for pan, zoom and the last touch action. Each setter calls setChanged only when
 * the value differs, so notifyObservers sends an update only after a real change.
 */
package com.qq.ishare.photoeditor.action;

import java.util.Observable;

public class ZoomState extends Observable {

	private int lastAction;
	private float panX;
	private float panY;
	/**
	 * Starts at 0; pinches only multiply it, so it must first be set nonzero.
	 */
	private float zoom;

	public int getLastAction() {
		return lastAction;
	}

	public void setPanX(float panX) {
		if (panX != this.panX) {
			this.panX = panX;
			setChanged();
		}
	}

	public void setLastAction(int lastAction) {
		if (lastAction != this.lastAction) {
			this.lastAction = lastAction;
			setChanged();
		}
	}

	public float getPanX() {
		return panX;
	}

	public void setPanY(float panY) {
		if (panY != this.panY) {
			this.panY = panY;
			setChanged();
		}
	}

	public float getPanY() {
		return this.panY;
	}

	public void setZoom(float zoom) {
		if (zoom != this.zoom) {
			this.zoom = zoom;
			setChanged();
		}
	}

	public float getZoom() {
		return this.zoom;
	}
}
