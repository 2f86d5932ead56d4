/*
 * Sets up the smartphone and tablet screens fully and checks that both reach the started state. It
 * then drives the server config dialog that appears when SGController is initialized with debug
 * on. The tests read views through the protected fields, which they can reach because the class
 * shares their package.
 */
package com.telbero.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.telbero.android.lib.core.SGController;

@RunWith(RobolectricTestRunner.class)
public class SGActivityMainTest {

	private static String loadedUrl(SGActivityMain activity) {
		// Relies on the WebView being the first child of mainContent, which is where initViews
		// adds it.
		return Shadows.shadowOf((WebView) activity.mainContent.getChildAt(0)).getLastLoadedUrl();
	}

	private void assertStarted(SGActivityMain activity) {
		assertEquals(View.GONE, activity.splashScreenContainer.getVisibility());
		assertEquals(View.VISIBLE, activity.navigationBarAndContentContainer.getVisibility());
		assertEquals(activity.getTitle(), ((TextView) activity.navigationBarLayout.getChildAt(0)).getText());
		assertEquals("https://api.example/app15145", loadedUrl(activity));
	}

	@Test
	public void smartphoneScreenShowsTheShop() {
		this.assertStarted(Robolectric.setupActivity(SGActivitySmartphone.class));
	}

	@Test
	public void tabletScreenShowsTheShop() {
		this.assertStarted(Robolectric.setupActivity(SGActivityTablet.class));
	}

	@Test
	public void serverConfigDialogSavesAndAppliesTheServer() {
		// Reinitializes the static SGController with debug on, so isServerConfigEnabled returns
		// true; this state outlives the test.
		SGController.initialize(null, null, null, true, false, "app15145", "https://api.example/", null);
		SGActivityMain activity = Robolectric.setupActivity(SGActivitySmartphone.class);
		DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog");
		assertFalse(fragment.isCancelable());
		// While the dialog shows, nothing has been loaded; loading waits for the Start click.
		assertNull(loadedUrl(activity));

		AlertDialog dialog = (AlertDialog) fragment.getDialog();
		// The form's children come in the order the dialog adds them: URL field, identifier field,
		// then the show-at-start box.
		ViewGroup form = (ViewGroup) Shadows.shadowOf(dialog).getView();
		((EditText) form.getChildAt(0)).setText("http://localhost/");
		((EditText) form.getChildAt(1)).setText("other");
		((CheckBox) form.getChildAt(2)).setChecked(false);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();

		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
		assertEquals("http://localhost/", preferences.getString("sg_api_server_url", null));
		assertEquals("other", preferences.getString("sg_app_identifier", null));
		// Unchecking the box stores 0, which is what keeps the dialog from showing on the next
		// screen, as checked below.
		assertEquals(0, preferences.getInt("show_server_config_dialog", 1));
		assertEquals("http://localhost/other", loadedUrl(activity));

		SGController.setApiUrl("https://api.example/");
		SGActivityMain next = Robolectric.setupActivity(SGActivitySmartphone.class);
		assertNull(next.getSupportFragmentManager().findFragmentByTag("SGServerConfigDialog"));
		assertEquals("http://localhost/other", loadedUrl(next));
	}
}
