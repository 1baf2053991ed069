package com.solbetra.worker.autosend;

import android.content.Context;
import android.content.Intent;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solbetra.service.ServiceAutoSend;

/**
 * Periodic background job (enqueued by main every 15 minutes as "BACKGROUND_WORKER") that sends
 * what the ServiceAutoSend receiver sends, by running that receiver on the worker thread.
 * ServiceAutoSend's blocking posts run here directly; its AsyncTasks post their results to the
 * main looper, so starting them from this thread works.
 */
public class Autosend extends Worker {

	public Autosend(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
	}

	@Override
	public Result doWork() {
		new ServiceAutoSend().onReceive(getApplicationContext(), new Intent());
		return Result.success();
	}
}
