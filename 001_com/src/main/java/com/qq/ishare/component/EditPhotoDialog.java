/*
 * Photo edit menu built on CustomListDialog that uses its three buttons as rotate-left, save and
 * rotate-right. onCreate runs the superclass's onCreate first, then looks up the buttons, relabels
 * them and makes the third button and the divider visible. Each button gets a listener object
 * constructed with this dialog.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qq.ishare.R;

public class EditPhotoDialog extends CustomListDialog {
	private TextView saveButton;
	private TextView leftRotateButton;
	private TextView rightRotateButton;
	Context context;

	public EditPhotoDialog(Context context) {
		super(context);
		this.context = context;
	}

	public void showDialog(String title) {
		this.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		leftRotateButton = (TextView) this
				.findViewById(R.id.leftRotateButton);
		saveButton = (TextView) this
				.findViewById(R.id.savePhotoButton);
		rightRotateButton = (TextView) this
				.findViewById(R.id.rightRotateButton);
		rightRotateButton.setVisibility(View.VISIBLE);
		this.findViewById(R.id.divider).setVisibility(View.VISIBLE);

		saveButton.setText("保存");
		leftRotateButton.setText("左转");
		rightRotateButton.setText("右转");
		leftRotateButton.setOnClickListener(new EditPhotoEnableClickListener(
				this));
		rightRotateButton
				.setOnClickListener(new EditPhotoDisableClickListener(this));
		saveButton
				.setOnClickListener(new EditPhotoOptionClickListener(this));
	}
}
