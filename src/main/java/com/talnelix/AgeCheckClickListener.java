/*
 * Dialog button handler that turns the date picked in a DatePicker and the state of a radio button
 * into stored age flags. On click it builds a birth date and writes five age-threshold booleans, a
 * checked marker and a country flag to the preferences returned by AgeCheck. It commits them and
 * then tells the completion listener.
 */
package com.talnelix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.DatePicker;
import android.widget.RadioButton;

import java.util.GregorianCalendar;

class AgeCheckClickListener implements DialogInterface.OnClickListener 
{
	// Private field(s)
	private final DatePicker picker;
	private final Activity activity;
	private final RadioButton usButton;
	private final AgeCheck.CheckCompleteListener listener;

	AgeCheckClickListener(DatePicker picker, Activity activity, RadioButton usButton, AgeCheck.CheckCompleteListener listener)
	{
		this.picker = picker;
		this.activity = activity;
		this.usButton = usButton;
		this.listener = listener;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		this.picker.clearFocus();
		// Picker months are zero-based, as GregorianCalendar expects, so getMonth() is passed on
		// unchanged.
		GregorianCalendar dateofbirth = new GregorianCalendar(this.picker.getYear(), this.picker.getMonth(), this.picker.getDayOfMonth());
				
		SharedPreferences.Editor editor = AgeCheck.getPreferences(this.activity).edit();
		editor.putBoolean("is_over_13", AgeCheck.isOverAge(dateofbirth, 13));
		editor.putBoolean("is_over_15", AgeCheck.isOverAge(dateofbirth, 15));
		editor.putBoolean("is_over_16", AgeCheck.isOverAge(dateofbirth, 16));
		editor.putBoolean("is_over_18", AgeCheck.isOverAge(dateofbirth, 18));
		editor.putBoolean("is_over_21", AgeCheck.isOverAge(dateofbirth, 21));
		editor.putBoolean("has_checked", true);
		editor.putBoolean("is_us", this.usButton.isChecked());
		editor.commit();
		
		// commit() writes synchronously, so the listener already sees the new flags when it reads
		// the preferences.
		this.listener.onAgeCheckComplete();
	}
}
