/*
 * Shows a waiting overlay with a message. initialize inflates its layout and sets the text.
 * SetMessage later replaces that text, and it only works after inflation has created the text
 * view.
 */
package com.torlevel.bqplugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WaitingView extends RelativeLayout {
	Context context;
	
	public WaitingView(Context cont) {
		super(cont);
		context = cont;
	}
	
	public WaitingView(Context cont, AttributeSet attrs) {
		super(cont, attrs);
		context = cont;
	}
	
	public void initialize(String strMsg) {
		inflate(context, R.layout.waiting_view, this);
		SetMessage(strMsg);
	}
	
	public void SetMessage(String strMsg) {
		TextView tv = findViewById(R.id.textViewWaiting);
		tv.setText(strMsg);
	}
}
