/*
 * Centred toast with an icon and a message, inflated from the application context. Callers use the
 * static show methods: the first call creates one shared instance, and each later call updates
 * that instance's text and icon before showing it again.
 */
package com.qq.ishare.component;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;

public class CustomToast extends Toast{
	private ImageView iconView;
	private TextView messageView;
	/**
	 * Single toast reused by every showMessage call once the first call has created it.
	 */
	private static CustomToast instance = null;
	private String message;
	private int type;
	
	private CustomToast(String message, int type) {
		super(IShareApplication.getInstance());
		
		this.message = message;
		this.type = type;
		
		initView();
	}
	  
	private void initView(){
		 LayoutInflater inflater = (LayoutInflater) IShareApplication.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
		 View toastRoot = inflater.inflate(R.layout.toast_layout, null);  
		 iconView = (ImageView) toastRoot.findViewById(R.id.isApprovedIcon);
		 messageView = (TextView) toastRoot.findViewById(R.id.message);
		   
		 this.setView(toastRoot);  
		 this.setGravity(Gravity.CENTER, 0, 0);
		 this.setDuration(Toast.LENGTH_SHORT);
		 
		 // Only type 2 shows the failed icon; type 1 and every other value show the success icon.
		 if (type == 1) {
			 iconView.setImageResource(R.drawable.success);
		 } else if (type == 2) {
			 iconView.setImageResource(R.drawable.failed);
		 } else {
			 iconView.setImageResource(R.drawable.success);
		 }
		 messageView.setText(message);
	}
	
	public static void showMessageResource(int resource, int type) {
		showMessage(IShareApplication.getInstance().getResources().getString(resource), type);
	}
	
	public static void showMessage(String message, int type) {
 		if (instance == null) {
			instance = new CustomToast(message, type);
		} else {
			instance.setMessage(message);
			instance.setType(type);
		}
		instance.show();
	}
	
	/**
	 * Same icon rule as initView; the iconView check covers calls made before the view exists.
	 */
	public void setType(int type) {
		this.type = type;
		if (iconView != null) {
			if (this.type == 1) {
				iconView.setImageResource(R.drawable.success);
			} else if (this.type == 2) {
				iconView.setImageResource(R.drawable.failed);
			} else {
				iconView.setImageResource(R.drawable.success);
			}
		}
	}
	
	/**
	 * A null message is stored, but the previous text stays visible.
	 */
	public void setMessage(String message) {
		this.message = message;
		if (this.message != null && messageView != null) {
			messageView.setText(message);
		}
	}
}
