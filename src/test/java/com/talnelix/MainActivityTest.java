/*
 * Robolectric tests for the start-up path. A helper answers the age dialog with a birth date a
 * whole number of years back today and a country choice. The tests then read the stored age flags,
 * check that the surface replaces the dialog, test isOverAge on the exact birthday, and show and
 * hide the soft keyboard.
 */
package com.talnelix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	// Starts the game and answers the age check with a birth date yearsAgo years back
	private MainActivity startAndAnswer(int yearsAgo, int radioButton)
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The age dialog is the latest alert dialog, since the check is the first one shown.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ScrollView scrollView = (ScrollView) shadowOf(dialog).getView();
		// Runs the scroll task posted by AgeCheck.check.
		ShadowLooper.idleMainLooper();
		// Scrolled down towards the radio buttons
		assertTrue(scrollView.getScrollY() > 0);
		ViewGroup layout = (ViewGroup) scrollView.getChildAt(0);
		Calendar today = Calendar.getInstance();
		((DatePicker) layout.getChildAt(0)).updateDate(today.get(Calendar.YEAR) - yearsAgo, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		((RadioButton) ((ViewGroup) layout.getChildAt(1)).getChildAt(radioButton)).setChecked(true);
		// The surface stays detached until OK is pressed.
		assertNull(activity.surface.getParent());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	@Test
	public void startShowsTheAgeCheckThenTheSurface()
	{
		MainActivity activity = this.startAndAnswer(20, 0);
		SharedPreferences preferences = AgeCheck.getPreferences(activity);
		// At 20 years, every flag listed here is stored as true.
		for (String flag : new String[] { "is_over_13", "is_over_15", "is_over_16", "is_over_18", "has_checked", "is_us" })
			assertTrue(flag, preferences.getBoolean(flag, false));
		// The default true makes this fail when the key is missing as well as when it is true, so
		// a stored false is required.
		assertFalse(preferences.getBoolean("is_over_21", true));
		assertSame(activity.surface, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

		// Preferences outlive the first activity within this test. The reset makes a null latest
		// dialog prove that the second start showed none and attached the surface at once.
		ShadowAlertDialog.reset();
		MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNotNull(second.surface.getParent());
	}

	@Test
	public void fourteenYearsIsOver13NotOver15()
	{
		// At 14 years, the 13 flag holds and the 15 flag does not; button 1 stores is_us as false.
		SharedPreferences preferences = AgeCheck.getPreferences(this.startAndAnswer(14, 1));
		assertTrue(preferences.getBoolean("is_over_13", false));
		assertFalse(preferences.getBoolean("is_over_15", true));
		assertFalse(preferences.getBoolean("is_us", true));
	}

	@Test
	public void isOverAgeFromTheBirthdayOn()
	{
		Calendar today = Calendar.getInstance();
		GregorianCalendar birth = new GregorianCalendar(today.get(Calendar.YEAR) - 18, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		assertTrue(AgeCheck.isOverAge(birth, 18));
		// One day later the birth date is after the limit, so 18 is not yet reached.
		birth.add(Calendar.DAY_OF_MONTH, 1);
		assertFalse(AgeCheck.isOverAge(birth, 18));
	}

	@Test
	public void keyboardShowsAndHides()
	{
		// The keyboard needs an attached surface, so the age check is answered first.
		MySurface surface = this.startAndAnswer(20, 0).surface;
		InputMethodManager input = (InputMethodManager) surface.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		surface.showKeyboard();
		// showKeyboard posts its work, so the looper must idle before keyboardVisible changes.
		ShadowLooper.idleMainLooper();
		assertTrue(surface.keyboardVisible);
		assertTrue(shadowOf(input).isSoftInputVisible());
		surface.hideKeyboard();
		ShadowLooper.idleMainLooper();
		assertFalse(surface.keyboardVisible);
		assertFalse(shadowOf(input).isSoftInputVisible());
	}
}
