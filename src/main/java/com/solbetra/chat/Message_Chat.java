/*
 * Chat screen that logs into an AchatService with a fixed account and receives results through
 * mHandler. mHandler dispatches on msg.what: incoming text is split into sender and body and
 * appended to the shared message list, sign-in results toggle the send button, and friend names go
 * into two adapters. BtnSend appends the user's own message to GblVariabel.gLstMsg, sends it, and
 * asks the service for messages. FillGrid rebuilds the ListView from that shared list after every
 * change. The back key logs out before the activity finishes.
 */
package com.solbetra.chat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.solbetra.eskacrm.R;
import com.solbetra.module.GblFunction;
import com.solbetra.module.GblVariabel;

import java.util.ArrayList;
import java.util.HashMap;

public class Message_Chat extends Activity {
	/**
	 * Rebuilt from scratch by every FillGrid call.
	 */
	ArrayList<HashMap<String, Object>> lstGrid;
	HashMap<String, Object> mapGrid;
	ListView lstView;
	ImageButton imgBtnSend;
	private String user;
	private String pwd;
	private String friend;
	private String roomC;
	private String sendMsg;
	private String mail;
	private String nickname;
	/**
	 * A new instance is created for each message, so list entries never share an object.
	 */
	Obj_ListMessage ObjMsg;
	EditText txtMsg;
	private AchatService chatService = null;
	private boolean loginStatus = false;
	private boolean roomStatus = false;
	private ArrayAdapter<String> friendAdapter;
	private ArrayAdapter<String> friendOff;
	/**
	 * Codes compared against msg.what in mHandler. MESSAGE_SIGNOUT has no case there, so such
	 * messages pass through the switch with no effect.
	 */
	public static final int MESSAGE_READ = 1;
	public static final int MESSAGE_REGISTER = 8;
	public static final int MESSAGE_ONFRIEND = 3;
	public static final int MESSAGE_OFFFRIEND = 4;
	public static final int MESSAGE_SIGNIN_FAIL = 5;
    public static final int MESSAGE_SIGNIN_SUCC = 6;
    public static final int MESSAGE_SIGNOUT = 7;
    
    /**
     * A Handler built with no Looper argument binds to the thread creating the activity. The UI
     * calls in handleMessage run on that thread.
     */
    private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MESSAGE_READ:
				String message = new String(msg.obj.toString());
				Toast.makeText(getApplicationContext(), message, 15).show();
				// Expects "sender:text". The text itself may contain further ':' characters.
				String[] parts = message.split(":", 2);
				// Example: "a:b:c" gives sender "a" and text "b:c". A message with no colon gives
				// an empty text.
				String fr = parts[0].trim();
				String datMsg = parts.length > 1 ? parts[1].trim() : "";
				
				
				ObjMsg = new Obj_ListMessage();
				ObjMsg.setFrom(fr+" :");
				ObjMsg.setMessage(datMsg);
				ObjMsg.setDateTime(GblFunction.getCurrentTime());
				GblVariabel.gLstMsgFunction(ObjMsg);
				FillGrid();
				break;
            case MESSAGE_REGISTER:
                String mg = new String(msg.obj.toString());
                Toast.makeText(getApplicationContext(), mg, 10).show();
				break;
			case MESSAGE_ONFRIEND:
				String msonline = new String(msg.obj.toString());
				friendAdapter.add(msonline);
				break;
            case MESSAGE_OFFFRIEND:
				String msgoff = new String(msg.obj.toString());
				friendOff.add(msgoff);
				break;
				
            case MESSAGE_SIGNIN_SUCC:
 				// Sending is possible only after this case, because onCreate disables the button.
 				imgBtnSend.setEnabled(true);
				loginStatus = true;
				Toast.makeText(getApplicationContext(), "Login Success", 15)
						.show();
 				break;
 			case MESSAGE_SIGNIN_FAIL:
 				imgBtnSend.setEnabled(false);
				Toast.makeText(getApplicationContext(),
						"Sorry, your User and Password is not correct!", Toast.LENGTH_SHORT).show();
				break;
           

			}
		}
	};
	
	   
	        
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_chat);

		txtMsg = (EditText) findViewById(R.id.editText1);
		lstView = (ListView) findViewById(R.id.listView1);
		imgBtnSend = (ImageButton) findViewById(R.id.imageButton1);
		
		
		ObjMsg = new Obj_ListMessage();
		friendAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		friendOff = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		// Stays disabled until MESSAGE_SIGNIN_SUCC arrives.
		imgBtnSend.setEnabled(false);
	
		// user and friend are reused by every BtnSend and by the logout on back.
		user = "coba";
		pwd = "1";
		friend = "coba1";
		   
		// onStart later replaces chatService with a new instance built from this. Login is called
		// only on the instance created here.
		chatService = new AchatService(getBaseContext(), mHandler);
		chatService.login(user, pwd); 
		
		FillGrid();
	}

	@Override
	public void onStart() {
		super.onStart();
		chatService = new AchatService(this, mHandler);
	}
	

	public void BtnSend(View v) {

		// Trimmed first, so input that is empty or only whitespace sends nothing.
		String msg_Send = txtMsg.getText().toString().trim();

		if (!msg_Send.equals("")) {
			ObjMsg = new Obj_ListMessage();
			ObjMsg.setFrom("ME :");
			ObjMsg.setMessage(msg_Send);
			ObjMsg.setDateTime(GblFunction.getCurrentTime());
			// The message is added locally before sending, so it shows in the list whatever the
			// service does.
			GblVariabel.gLstMsg.add(ObjMsg);
			// Spaces become '~' only in the sent text. For example, "hi there" is sent as
			// "hi~there", while the list keeps the original.
			sendMsg = msg_Send.replace(' ', '~');
			chatService.sendMessage(sendMsg, friend, user, "");
			txtMsg.setText("");
			FillGrid();
			chatService.getMsg(friend, user, "person", "run");
		}
	}

	/*** Function for show list in grid ***/
	private void FillGrid() {
		// The whole list and a new adapter are built from GblVariabel.gLstMsg on each call, so the
		// cost grows with the number of messages.
		lstGrid = new ArrayList<HashMap<String, Object>>();
		for ( Obj_ListMessage dtMsgList : GblVariabel.gLstMsg) {	
			
			mapGrid = new HashMap<String, Object>();			
			mapGrid.put("from", dtMsgList.getFrom());
			mapGrid.put("msg", dtMsgList.getMessage());
			mapGrid.put("dt", dtMsgList.getDateTime());

			lstGrid.add(mapGrid);
		}

		// Maps from to textView1, dt to textView2 and msg to textView3.
		SimpleAdapter sAdapter = new SimpleAdapter(this, lstGrid, R.layout.row_message_chat,
				new String[] { "from", "dt", "msg" }, new int[] {
						R.id.textView1, R.id.textView2, R.id.textView3 });

		lstView.setAdapter(sAdapter);

		lstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long rowId) {
			}
		});

	}
	
	/**
	 * Returning true consumes the camera, call and home keys. Other keys return false without
	 * calling super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		if (keyCode == KeyEvent.KEYCODE_CAMERA) // hide button camera
		{
			return true;
		}

		if (keyCode == KeyEvent.KEYCODE_CALL) // hide button call
		{
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) // back button
		{
			// Logout runs before finish, while chatService and user are still set.
			chatService.setlogout(user);

			this.finish();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_HOME) // disable button home
		{
			return true;
		}
		return false;
	}

}
