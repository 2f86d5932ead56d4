/*
 * Stand-in for the maker's SDK push overlay view (com.telbero.android.lib, served by no registry).
 */
package com.telbero.android.lib.view.custom.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SGInterjectionOverlay extends FrameLayout {

	public SGInterjectionOverlay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
