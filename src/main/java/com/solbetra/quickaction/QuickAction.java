package com.solbetra.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solbetra.module.ActionItem;

/**
 * Small popup shown at an anchor view with one row (icon and title) per ActionItem. Clicking a
 * row calls the item listener with the row's position and action id, then closes the popup
 * unless the item is sticky. Every close calls the dismiss listener.
 */
public class QuickAction {
	private Context context;
	private PopupWindow window;
	private LinearLayout track;
	private int itemCount = 0;
	private OnActionItemClickListener itemClickListener;
	private OnDismissListener dismissListener;

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	public interface OnDismissListener {
		void onDismiss();
	}

	public QuickAction(Context context) {
		this.context = context;
		track = new LinearLayout(context);
		track.setOrientation(LinearLayout.VERTICAL);
		window = new PopupWindow(track, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside the popup or the back key close it.
		window.setBackgroundDrawable(new ColorDrawable(Color.DKGRAY));
		window.setOutsideTouchable(true);
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			public void onDismiss() {
				if (dismissListener != null) {
					dismissListener.onDismiss();
				}
			}
		});
	}

	public void addActionItem(ActionItem action) {
		final ActionItem item = action;
		final int pos = itemCount++;
		int pad = (int) (8 * context.getResources().getDisplayMetrics().density);

		TextView row = new TextView(context);
		row.setText(item.getTitle());
		row.setTextColor(Color.WHITE);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
		row.setCompoundDrawablePadding(pad);
		row.setPadding(pad, pad, pad * 2, pad);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (itemClickListener != null) {
					itemClickListener.onItemClick(QuickAction.this, pos, item.getActionId());
				}
				if (!item.isSticky()) {
					dismiss();
				}
			}
		});
		track.addView(row);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setOnDismissListener(OnDismissListener listener) {
		dismissListener = listener;
	}

	public void show(View anchor) {
		window.showAsDropDown(anchor);
	}

	public void dismiss() {
		window.dismiss();
	}
}
