package com.alrino.eatmubaraklibrary.api;

/**
 * Interface for receiving a float value from the progress HUD.
 */
public interface ValueListener {
	void onValueChanged(float value);
}
