/*
 * Lets a view receive an integer progress value pushed from outside.
 */
package com.alrino.eatmubaraklibrary.api;

public interface ProgressTarget {
	void setProgress(int progress);
}
