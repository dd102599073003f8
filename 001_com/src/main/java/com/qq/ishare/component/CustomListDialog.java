/*
 * Inflates its rows in onCreate and prunes them in onStart, so the listeners a subclass sets
 * before the dialog is shown decide which rows appear.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.ishare.R;

/**
 * Dialog with a list of text actions; each subclass looks up and wires the ones it uses, and the
 * rows that nothing listens to are not shown.
 */
public class CustomListDialog extends CustomDialog {

	public CustomListDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_list_dialog);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The camera row's parent is taken as the container of all the rows. Only TextView
		// children are checked, and nothing here makes a hidden row visible again.
		ViewGroup rows = (ViewGroup) findViewById(R.id.tv_cameraBtn).getParent();
		for (int i = 0; i < rows.getChildCount(); i++) {
			View row = rows.getChildAt(i);
			if (row instanceof TextView && !row.hasOnClickListeners()) {
				row.setVisibility(View.GONE);
			}
		}
	}
}
