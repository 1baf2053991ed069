/*
 * Records microphone audio into the file path passed as the "pathname" extra, limited to a
 * duration from the "durationInSeconds" extra. onCreate reads the limit into totalSecs and shows
 * it; onRec starts the recorder on its first call and stops it on the second, while a Timer and a
 * countdown thread each run off the same limit. The countdown thread decrements totalSecs on the
 * UI thread and finishes the activity at zero; the Timer stops and releases the recorder after the
 * original delay if isRecording is still true. onCancel asks before discarding a running
 * recording, and onDestroy interrupts the countdown.
 */
package com.solbetra.cakrajawara;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbetra.eskacrm.R;
import com.solbetra.helper.Translate;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioRecActivity extends Activity
{	
	private Button btnRec;
	private int totalSecs;
	private MediaRecorder mediaRecorder;
	private TextView txtTime;
	private TextView txtNote;
	private boolean isRecording;
	private Thread countdown;
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audiorecording);
        
        isRecording = false;
        
        try
        {
        	// getIntExtra already returns 30 when the extra is missing; the catch keeps the same
        	// default if reading the intent throws.
        	totalSecs = getIntent().getIntExtra("durationInSeconds", 30);
        }
        catch (Exception e)
        {
        	totalSecs = 30;
        }
        
        // Created once here; each path that ends a recording (stop button, Timer, confirmed
        // cancel) calls stop and release on it.
        mediaRecorder = new MediaRecorder();
        initControl();
		fillForm();
    }
	
	private void initControl()
    {
		btnRec = (Button)findViewById(R.id.btnRec);
		txtTime = (TextView)findViewById(R.id.txtTime);
		txtNote = (TextView)findViewById(R.id.txtNote);
    }
	
	private void fillForm()
	{
		// Touches outside the window do not finish the activity, so an outside tap cannot end it
		// mid-recording.
		setFinishOnTouchOutside(false);
		txtTime.setKeepScreenOn(true);
		
		// Splits the limit into fields; 3725 seconds gives 1, 2 and 5, shown as "01:02:05", and
		// the default 30 gives "00:00:30".
		int hour            = totalSecs / 3600;
		int minute          = totalSecs % 3600 / 60;
		int second          = totalSecs % 60;
		
		txtTime.setText((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second);
		
		String tempStr;
		tempStr = "Recording will automatically stop after";
        // Zero parts are left out of the note, so 90 seconds reads "Recording will automatically
        // stop after 1 minute(s) 30 second(s)."
        String hourInfo = (hour > 0 ? " " + hour + " hour(s)" : "");
        String minuteInfo = (minute > 0 ? " " + minute + " minute(s)" : "");
        String secondInfo = (second > 0 ? " " + second + " second(s)" : "");
        tempStr = tempStr + hourInfo + minuteInfo + secondInfo + ".";
        
        txtNote.setText(tempStr);
	}
	
	public void onRec(View v) throws IOException
	{
		// Toggles between starting and stopping the recording
		if (isRecording = !isRecording)
		{
			// isRecording has just flipped to true, so this branch starts recording; MediaRecorder
			// needs this order: source, output format, encoder, file, then prepare and start.
			btnRec.setText("Stop Recording");
		
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setOutputFile(getIntent().getStringExtra("pathname"));
			mediaRecorder.prepare();
			mediaRecorder.start();
			
			// The delay is totalSecs * 1000, evaluated now, before the countdown starts lowering
			// totalSecs; the isRecording check skips the stop when the user already stopped or
			// discarded the recording.
			Timer timer = new Timer();
			timer.schedule(new TimerTask()
			{
				@Override
			    public void run()
			    {
					AudioRecActivity.this.runOnUiThread(new Runnable()
					{
						public void run()
						{
							if (isRecording)
							{
								mediaRecorder.stop();
								mediaRecorder.release();
								
								setResult(RESULT_OK);
							}
						}
					});
			    }
			}, totalSecs * 1000);
		}
		else
		{
			// Second press: stops and releases the recorder, reports RESULT_OK and closes; the
			// return skips starting another countdown.
			btnRec.setText("Start Recording");
			
			mediaRecorder.stop();
			mediaRecorder.release();
			
			setResult(RESULT_OK);
			finish();
			return;
		}
		
		try
		{
			// Ticks once a second on the UI thread, counting the limit down and redrawing the
			// time; at zero it finishes the activity, and values below zero are never shown.
			// It is interrupted when the activity is destroyed.
			countdown = new Thread(new Runnable()
			{
				public void run()
				{
				    while (!Thread.interrupted() && totalSecs > 0)
				    {
				        try
				        {
				            Thread.sleep(1000);
				            
				            AudioRecActivity.this.runOnUiThread(new Runnable()
					        {
				                @Override
				                public void run()
				                {
					            	// After onCreate, totalSecs is changed only here on the UI
					            	// thread; the worker loop reads it to decide when to stop
					            	// ticking.
					            	totalSecs -= 1;
					            	
					            	int hour = totalSecs / 3600;
					    			int minute = totalSecs % 3600 / 60;
					    			int second = totalSecs % 60;
					    			
					            	if (totalSecs == 0)
				                    {
					            		txtTime.setText((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second);
				                    	
					            		finish();
				                    }
					            	else if (totalSecs > 0)
			                        {
				                    	txtTime.setText((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second);
			                        }
				                }
				            });
				        }
				        catch (InterruptedException localInterruptedException)
				        {
				        	// Thread.interrupted() clears the flag, so it is set again here for
				        	// the while condition to see it and leave the loop.
				        	Thread.currentThread().interrupt();
				        }
				    }
				}
			});
			countdown.start();
		}
		catch (Exception localException)
		{
			
		}
	}
	
	public void onCancel(View v)
	{
		// While recording, discarding needs confirmation; the No button leaves the recording
		// running.
		if (isRecording)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setIcon(R.drawable.info);
			builder.setTitle(Translate.translateObject.getConfirmation());
			builder.setMessage("Do you want delete this recording?");
			builder.setPositiveButton(Translate.translateObject.getYes(), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					// Clears isRecording first so the pending Timer task will not stop the already
					// released recorder.
					isRecording = false;
					mediaRecorder.stop();
					mediaRecorder.release();
					
					// Removes the partly written file at the same "pathname" the recorder was
					// writing to.
					File audioFile = new File(getIntent().getStringExtra("pathname"));
					
					if (audioFile.exists())
				    {
						audioFile.delete();
					}
					
					setResult(RESULT_CANCELED);
					finish();
				}
			});
			builder.setNegativeButton(Translate.translateObject.getNo(), new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int which)
				{
					
				}
			});
			builder.show();
		}
		else
		{
			setResult(RESULT_CANCELED);
			finish();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		if (countdown != null)
		{
			// Ends the tick loop so no more time updates or finish() calls are posted after the
			// activity is gone.
			countdown.interrupt();
		}
		super.onDestroy();
	}
	
	public void btnExit(View v)
	{
		finish();
	}
}
