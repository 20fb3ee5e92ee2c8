/*
 * Shows a text entry overlay with send and cancel buttons inside a Unity player. Call initialize
 * once after construction: it inflates the layout, fills in the field and button labels, asks for
 * the soft keyboard shortly afterwards and wires both buttons to one shared listener. Either
 * button hides the keyboard and removes the view from its parent. Only send passes the typed text
 * to Unity first.
 */
package com.torlevel.bqplugin;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

public class EditTextView extends RelativeLayout {
	View self = this;
	Context context;
	
	public EditTextView(Context cont) {
		super(cont);
		context = cont;
	}
	
	public EditTextView(Context cont, AttributeSet attrs) {
		super(cont, attrs);
		context = cont;
	}
	
	public void initialize(String strInit, String strSendBtn, String strCancelBtn) {
		inflate(context, R.layout.edittext_view, this);

		final EditText et = findViewById(R.id.customEditText1);
		et.setText(strInit);
		// Places the cursor after the initial text, so typing adds to the end of it.
		et.setSelection(et.length());
		

		Button sendBtn = findViewById(R.id.buttonSend);
		sendBtn.setText(strSendBtn);
		
		Button cancelBtn = findViewById(R.id.buttonCancel);
		cancelBtn.setText(strCancelBtn);
		
		
		
		// Runs the keyboard request 50 ms later on this thread's looper, after initialize has
		// returned and the caller has added the view to a layout.
		new Handler().postDelayed(new Runnable()
		{
			public void run() {
				InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
			}
			
		}, 50);
		
		
		findViewById(R.id.buttonSend).setOnClickListener(mClickListener);
		findViewById(R.id.buttonCancel).setOnClickListener(mClickListener);
	}
	
	
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			EditText et = findViewById(R.id.customEditText1);
			
			if(v.getId() == R.id.buttonSend) {
				// Passes the typed text to the OnNativeSendBtn method of the Unity object named
				// ChatInputPan.
				UnityPlayer.UnitySendMessage("ChatInputPan", "OnNativeSendBtn", et.getText().toString());
			} 
			else if(v.getId() == R.id.buttonCancel) {
				
			}			
			
			
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
			
			
			// Detaches this view, so each overlay closes after one click on either button.
			ViewGroup parent = (ViewGroup)getParent();
			parent.removeView(self);
		}
	};
}
