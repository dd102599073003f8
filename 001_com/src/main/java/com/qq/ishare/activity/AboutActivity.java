/*
 * Shows a static screen: creation inflates the about layout and does nothing else.
 */
package com.qq.ishare.activity;

import android.os.Bundle;

import com.qq.ishare.R;

public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}

}
