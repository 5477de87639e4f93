/*
 * Runs a one-time age check before the game shows. If the "age_check" preferences already hold
 * "has_checked", the listener is called at once and no dialog appears. Otherwise a dialog asks for
 * a birth date and a country. It cannot be cancelled, so only its OK button closes it, and that
 * button's listener is handed the picker, the US button and the completion listener. isOverAge
 * compares a birth date with a limit that many years before now.
 */
package com.talnelix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import java.util.Calendar;
import java.util.GregorianCalendar;

class AgeCheck
{
	interface CheckCompleteListener
	{
		void onAgeCheckComplete();
	}

	static SharedPreferences getPreferences(Activity activity)
	{
		return activity.getSharedPreferences("age_check", Context.MODE_PRIVATE);
	}

	// True once the person has turned age, the birthday itself included
	static boolean isOverAge(GregorianCalendar dateofbirth, int age)
	{
		GregorianCalendar limit = new GregorianCalendar();
		// The limit keeps the current time of day, while a date-only GregorianCalendar sits at
		// midnight. So with age 18, a birth date exactly 18 years back is not after the limit and
		// counts, and the next day is after it and does not. From a leap day, Calendar.add clamps
		// the limit to the last day of February.
		limit.add(Calendar.YEAR, -age);
		return !dateofbirth.after(limit);
	}

	static void check(Activity activity, CheckCompleteListener listener)
	{
		// Only the key's presence is checked, not its value.
		if (getPreferences(activity).contains("has_checked"))
		{
			listener.onAgeCheckComplete();
			return;
		}

		DatePicker picker = new DatePicker(activity);
		RadioGroup group = new RadioGroup(activity);
		RadioButton usButton = new RadioButton(activity);
		usButton.setText("I live in the United States");
		RadioButton otherButton = new RadioButton(activity);
		otherButton.setText("I live elsewhere");
		group.addView(usButton);
		group.addView(otherButton);

		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(picker);
		layout.addView(group);
		// The scroll view keeps the radio buttons reachable when the date picker fills the dialog.
		ScrollView scrollView = new ScrollView(activity);
		scrollView.addView(layout);

		new AlertDialog.Builder(activity)
			.setTitle("Please enter your date of birth")
			.setView(scrollView)
			.setCancelable(false)
			.setPositiveButton("OK", new AgeCheckClickListener(picker, activity, usButton, listener))
			.show();
		// Posted so the scroll happens after the dialog's views are laid out; an immediate scroll
		// would have no height to move through.
		scrollView.post(new ScrollDownTask(scrollView));
	}
}
