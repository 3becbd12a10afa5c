/*
 * A progress dialog subclass that shows or hides the stock ProgressDialog's number text, percent
 * text and progress bar together, reaching the dialog's private view fields through reflection.
 */
package com.galnonia.newsapp.module.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class CustomProgressDialog extends ProgressDialog {

	private final String	TAG	= getClass().getSimpleName();

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	public CustomProgressDialog(Context context) {
		super(context);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void hideNumerAndPercent() {
		setNumerPercentState(View.GONE);
	}

	public void showNumerAndPercent() {
		setNumerPercentState(View.VISIBLE);
	}

	/**
	 * The fields are looked up on the direct superclass, so this relies on the class extending
	 * ProgressDialog directly. The steps run in the order number, percent, bar. Any exception,
	 * such as a missing field or a view that is still null, is swallowed and leaves the remaining
	 * views unchanged.
	 */
	private void setNumerPercentState(int state) {
		Method setVisibility = null;
		try {
			setVisibility = TextView.class.getMethod(
					"setVisibility", int.class);
			Field mProgressNumber = this.getClass().getSuperclass().getDeclaredField("mProgressNumber");
			mProgressNumber.setAccessible(true);
			setVisibility.invoke((TextView)mProgressNumber.get(this),state);

			Field mProgressPercent = this.getClass().getSuperclass().getDeclaredField("mProgressPercent");
			mProgressPercent.setAccessible(true);
			setVisibility.invoke((TextView)mProgressPercent.get(this),state);

			Field mProgress = this.getClass().getSuperclass().getDeclaredField("mProgress");
			mProgress.setAccessible(true);
			Method setVisibility2 = ProgressBar.class.getMethod(
					"setVisibility", int.class);
			setVisibility2.invoke((ProgressBar)mProgress.get(CustomProgressDialog.this),state);

		} catch (Exception e) {
		}
	}
}
