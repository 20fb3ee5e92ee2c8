/*
 * Displays a progress overlay with a text message. initialize inflates the layout and sets the
 * first message. SetMessage then replaces the text in place, and it needs initialize to run first
 * because the text view only exists after inflation.
 */
package com.torlevel.bqplugin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ProgressBarView extends RelativeLayout {
	View self = this;
	Context context;
	
	public ProgressBarView(Context cont) {
		super(cont);
		context = cont;
	}
	
	public ProgressBarView(Context cont, AttributeSet attrs) {
		super(cont, attrs);
		context = cont;
	}
	
	public void initialize(String strMsg) {
		inflate(context, R.layout.progressbar_view, this);
		SetMessage(strMsg);
	}
	
	public void SetMessage(String strMsg) {
		TextView tv = findViewById(R.id.textView1);
		tv.setText(strMsg);
	}
}
