package com.qq.ishare.component;

import android.content.Context;
import android.os.Bundle;

import com.qq.ishare.R;

/**
 * Dialog with a list of text actions; each subclass looks up and wires the ones it uses.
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
}
