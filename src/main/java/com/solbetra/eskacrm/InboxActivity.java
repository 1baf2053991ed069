/*
 * Lists stored broadcast messages with their date and time, newest at the bottom, and keeps the
 * list current while the screen is open. A background thread wakes every three seconds and posts a
 * check to a main-thread Handler. The check reloads the messages and rebuilds the grid when their
 * count has grown past index. The thread, index, blastList and lstGrid are shared by onCreate, the
 * fill methods and the poller, and onDestroy interrupts the thread to stop polling.
 */
package com.solbetra.eskacrm;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.solbetra.entity.BlastMessage;
import com.solbetra.helper.Translate;

import java.util.ArrayList;
import java.util.HashMap;

public class InboxActivity extends Activity{

	private Thread thread;
	BlastMessage blast = new BlastMessage();
	private ArrayList<BlastMessage> blastList;
	/**
	 * Number of messages already shown; the poller rebuilds the list only when the stored count
	 * grows past it.
	 */
	private int index = 0;
	ArrayList<HashMap<String, Object>> lstGrid;
	
	private ListView lstView;
	private SimpleAdapter simpleAdapter;
	// Label
	private TextView textView1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inbox);
		
		blastList = blast.getDataList();
		index = blastList.size();
		lstGrid = new ArrayList<HashMap<String, Object>>();
		
		initControl();
		fillGrid();	

		final Handler handler = new Handler();

		// The loop itself never touches views: each pass posts its work to the handler created on
		// the main thread, then sleeps for three seconds.
		thread = new Thread(new Runnable() {
		  @Override
		  public void run() {
		    while (true) {
		      try {
		    	  
		    	  handler.post(new Runnable() {
	                  public void run() {
	                	  	blastList = blast.getDataList();
		        	      	// Only growth triggers a refresh: with index 5 and 7 messages now
		        	      	// stored, the grid is rebuilt and index becomes 7, while an equal or
		        	      	// smaller count changes nothing.
		        	      	if(index < blastList.size()){
		        	      		updateData();
		        		      	index = blastList.size();
	        	      		}
	                  }
	              });
		        
		
		        // An interrupt that arrives while the loop is not sleeping still sets the thread's
		        // flag, so the next sleep throws and the thread returns.
		        Thread.sleep(3000);
		      } catch (InterruptedException e) {
		        return; // onDestroy's interrupt ends the poller
		      } catch (Exception e) {}
		    }
		  }
		});

		thread.start();
	}
	
	private void initControl(){
		lstView = (ListView)findViewById(R.id.listView1);
		textView1 =(TextView)findViewById(R.id.textView1);
		textView1.setText(Translate.translateObject.getInbox());
	}
	
	private void fillGrid(){
	    	lstGrid.clear();
	    	
    		for (BlastMessage b : blastList) {
	    		HashMap<String, Object> mapGrid = new HashMap<String, Object>();
				mapGrid.put("message", b.getMessage());
				mapGrid.put("ket", b.getTgl() + " " +b.getWaktu());
				lstGrid.add(mapGrid);
			}
    	    
    		
        	
        	simpleAdapter=new SimpleAdapter(this, lstGrid, R.layout.row_newinbox, new String[] { "message", "ket" },new int[] { R.id.textView1, R.id.textView2});
			lstView.setAdapter(simpleAdapter);
			// Scrolls to the last row so the newest message is visible.
			lstView.setSelection(simpleAdapter.getCount() - 1);
			
	}
	
	private void updateData(){
    	lstGrid.clear();
    	
		for (BlastMessage b : blastList) {
    		HashMap<String, Object> mapGrid = new HashMap<String, Object>();
			mapGrid.put("message", b.getMessage());
			mapGrid.put("ket", b.getTgl() + " " +b.getWaktu());
			lstGrid.add(mapGrid);
		}

		simpleAdapter.notifyDataSetChanged();

    	simpleAdapter=new SimpleAdapter(this, lstGrid, R.layout.row_newinbox, new String[] { "message", "ket" },new int[] { R.id.textView1, R.id.textView2});
		lstView.setAdapter(simpleAdapter);
		lstView.setSelection(simpleAdapter.getCount() - 1);
			
	}
	@Override
	protected void onResume() {
        super.onResume();

        // onResume also follows onCreate, so the list is filled twice at start; fillGrid clears
        // lstGrid first, which keeps the rows from doubling.
        fillGrid();
     
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			thread.interrupt();
		} catch (Exception e) {
		}
	}
	
	public void btnExit(View v) {

		   finish();
		  
	}
}
