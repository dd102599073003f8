/*
 * Collects a name for a new circle, typed or copied from one of six preset labels, and validates
 * it before passing it to CircleAddOrDelMemberActivity in CreateCircleActivity mode under request
 * code 16. A name passes when its weight is at most 8 and every character is a Chinese ideograph,
 * an ASCII letter or a digit. Ideographs weigh 2 and other characters 1. The title's right button
 * gets CreateCircleButtonListener, and onActivityResult finishes with RESULT_OK when request 16
 * succeeds.
 */
package com.qq.ishare.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.component.CustomToast;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.NewFriendManager;
import com.qq.ishare.utility.Log;

import java.util.regex.Pattern;

public class CreateCircleActivity extends BaseActivity implements View.OnClickListener {

	private TitleButton titleButton;
	private EditText nameEditText;
	private TextView presetView1, presetView2, presetView3, presetView4, presetView5, presetView6;
	private NewFriendManager friendManager;

	// 响应提交按钮
	final void submitCircle() {
		// Empty text and invalid names each show a toast and keep this screen open. A valid name
		// goes out as the name extra, and this activity finishes right after starting the member
		// screen.
		if (nameEditText.getText().length() != 0) {
			if (isValidName()) {
				Intent intent = new Intent(this, CircleAddOrDelMemberActivity.class);
				intent.putExtra("type", "CreateCircleActivity");
				Log.logDebug("CreateCircleActivity", "name = " + nameEditText.getText());
				intent.putExtra("name", nameEditText.getText().toString());
				startActivityForResult(intent, 16);
				finish();
			} else {
				CustomToast.showMessage("圈名长度不能超过8个字符(4个汉字)且只支持中英文和数字", 2);
			}
		} else {
			CustomToast.showMessage("请输入圈子名!", 2);
		}

	}

	// 填充圈名
	private void setNameText(CharSequence text) {
		// Replaces the whole text, then puts the cursor after the last character so typing
		// continues at the end.
		nameEditText.setText(text);
		Editable finalText = nameEditText.getText();// 获取Edittext中的文本框
		int pos = finalText.length();// 获得文字长度
		Selection.setSelection(finalText, pos);// 将焦点移到edittext文本结尾
	}

	// 验证圈名规则
	private boolean isValidName() {
		// Two passes: the first sums the weights and rejects a total above 8, and the second
		// rejects any character outside the three patterns. A space weighs 1, so it passes the
		// first pass but fails the second.
		String nameString = nameEditText.getText().toString();
		CharSequence checkString;
		int i, strLength, byteLength = 0;
		strLength = nameString.length();
		// The patterns are compiled again on every call; the first covers the unified CJK
		// ideograph range U+4E00 to U+9FA5.
		Pattern chinese = Pattern.compile("[一-龥]");
		Pattern english = Pattern.compile("[a-zA-Z]");
		Pattern number = Pattern.compile("[0-9]");

		for (i = 0; i < strLength; i++) {
			// Works on single chars, so a character outside the Basic Multilingual Plane counts as
			// two chars of weight 1 each and matches no pattern.
			checkString = nameString.subSequence(i, i + 1);
			if (chinese.matcher(checkString).matches()) {// 中文
				byteLength = byteLength + 2;
			} else {
				byteLength++;
			}

		}
		// Example: ab中文 weighs 1+1+2+2 = 6 and passes; five ideographs weigh 10 and fail here.
		if (byteLength > 8) {

			return false;
		}
		for (i = 0; i < strLength; i++) {
			checkString = nameString.subSequence(i, i + 1);
			if (!(chinese.matcher(checkString).matches()) && !(number.matcher(checkString).matches()) && !(english.matcher(checkString).matches())) {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			// Only request 16 is handled, and only on RESULT_OK.
			switch (requestCode) {
				case 16: {
					// 创建成功
					Intent result = new Intent();
					setResult(RESULT_OK, result);
					finish();
				}
					break;
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// Each preset copies its own label into the name field; any other view, including the
		// title button registered below, falls to default and does nothing.
		switch (view.getId()) {
			case R.id.create_prest_name1:
				setNameText(presetView1.getText());
				break;
			case R.id.create_prest_name2:
				setNameText(presetView2.getText());
				break;
			case R.id.create_prest_name3:
				setNameText(presetView3.getText());
				break;
			case R.id.create_prest_name4:
				setNameText(presetView4.getText());
				break;
			case R.id.create_prest_name5:
				setNameText(presetView5.getText());
				break;
			case R.id.create_prest_name6:
				setNameText(presetView6.getText());
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_circle);
		// 初始化屏幕为竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		friendManager = IShareApplication.getInstance().getNewFriendManager();
		// With no friends there is nobody to add, so the screen closes; finish() still lets the
		// rest of onCreate run.
		if(!friendManager.hasFriends()){
			finish();
		}

		titleButton = (TitleButton) findViewById(R.id.create_circle_title_btn);
		nameEditText = (EditText) findViewById(R.id.create_circle_name_edittext);

		presetView1 = (TextView) findViewById(R.id.create_prest_name1);
		presetView2 = (TextView) findViewById(R.id.create_prest_name2);
		presetView3 = (TextView) findViewById(R.id.create_prest_name3);
		presetView4 = (TextView) findViewById(R.id.create_prest_name4);
		presetView5 = (TextView) findViewById(R.id.create_prest_name5);
		presetView6 = (TextView) findViewById(R.id.create_prest_name6);

		titleButton.setOnClickListener(this);

		presetView1.setOnClickListener(this);
		presetView2.setOnClickListener(this);
		presetView3.setOnClickListener(this);
		presetView4.setOnClickListener(this);
		presetView5.setOnClickListener(this);
		presetView6.setOnClickListener(this);

		titleButton.setRightButtonClickListener(new CreateCircleButtonListener(this));

		// Focuses the name field at once, and the soft-input mode keeps the keyboard visible while
		// it has focus.
		nameEditText.setFocusable(true);
		nameEditText.requestFocus();
		// 有焦点时显示软键盘
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

	}

}
