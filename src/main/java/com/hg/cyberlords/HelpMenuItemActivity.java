/*
 * Shows one help page chosen by HG.helpState, fills the info page with the about text and the app
 * version, and turns off overscroll on the page's scroll view by reflection. onCreate sets the
 * layout before calling super.onCreate, and onStart and onStop show and hide the background box
 * found by its id.
 */
package com.hg.cyberlords;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hg.cyberlords.menu.BackgroundBoxView;
import com.hg.cyberlords.menu.DecisionMaker;
import com.hg.framework.FrameworkWrapper;

import java.lang.reflect.Method;

public class HelpMenuItemActivity extends CustomMenuActivity {
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		
		// helpState 0 is the controls page (the help_xperiaplay layout when DecisionMaker reports
		// PSX keys), 1 action, 2 status, 3 nanogear and 4 the info page; any other value sets no
		// layout.
		switch (HG.helpState) {
		case 1:
			setContentView(R.layout.help_action);
			break;
		case 2:
			setContentView(R.layout.help_status);
			break;
		case 3:
			setContentView(R.layout.help_nanogear);
			break;
		case 0:
			final DecisionMaker dm = DecisionMaker.getInstance();
			if (dm.hasPsxKeys()) {
				setContentView(R.layout.help_xperiaplay);
			} else {
				setContentView(R.layout.help_controls);
			}
			break;
		case 4:
			setContentView(R.layout.help_info);
			final TextView tv = (TextView)findViewById(R.id.help_info_handygames_link);
			
			// update configuration-dependent elements
			final CharSequence tString = getResources().getText(R.string.T_ANDROID_ABOUT_00);
			final CharSequence gameName = getResources().getText(R.string.T_APPNAME);
			final CharSequence email = getResources().getText(R.string.T_MENU_SUPPORT_EMAIL);
            final CharSequence legalNoticeURL = getResources().getText(R.string.T_ANDROID_ABOUT_LEGAL_NOTICE_URL);
            // The property is read from the flavor's game data and is false when absent; offline
            // builds show only the about text, name and version, without the support email or
            // legal notice.
            final boolean offlineVersion = FrameworkWrapper.getBooleanProperty("offline.version", ProductFlavorsManager.getGameData(), false);
			final String version = getVersion();

			if(offlineVersion)
			{
                // A plain StringBuilder keeps only the characters, so any styling in the resource
                // texts is dropped here, while the SpannableStringBuilder below keeps the spans of
                // the texts appended to it.
                final StringBuilder sb = new StringBuilder();
                sb.append(tString);
                sb.append("\n").append(gameName);
                sb.append("\n").append("v").append(version);

				tv.setText(sb);
			}
			else
			{
				final SpannableStringBuilder sb = new SpannableStringBuilder(tString);

				sb.append("\n").append(gameName);
                sb.append("\n").append("v").append(version);
                sb.append("\n").append(email);

                sb.append("\n\n").append(getResources().getString(R.string.T_INFO_LEGAL_NOTICE));
                sb.append("\n").append(legalNoticeURL);

				tv.setText(sb);
			}

			// LinkMovementMethod makes link spans in the text respond to taps.
			tv.setMovementMethod(LinkMovementMethod.getInstance());
			break;
		}

        // overscroll mode
        try {
            // getMethod throws NoSuchMethodException rather than returning null when the method is
            // missing, and the empty catch also absorbs failures of invoke, so the help page opens
            // either way.
            Method m = ViewGroup.class.getMethod("setOverScrollMode", int.class);
            if(m != null)
            {
                ViewGroup vg = (ViewGroup)findViewById(R.id.help_scrollView);
                m.invoke(vg, 2); // OVER_SCROLL_NEVER (2)
            }
        } catch (Exception e) {}
		
		super.onCreate(savedInstanceState);
 	}
	
	/**
	 * Returns the package's versionName, shown after "v" (versionName "1.2" gives "v1.2"), or an
	 * empty string, leaving just "v", when the package isn't found.
	 */
	private String getVersion() {
		String version = "";
		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
			version = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Cyberlords", "Name not found", e);
		}
		return version;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		BackgroundBoxView bb = (BackgroundBoxView)findViewById(R.id.box_help_item_menu);
		bb.onGfxShow();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		BackgroundBoxView bb = (BackgroundBoxView)findViewById(R.id.box_help_item_menu);
		bb.onGfxHidden();
	}
}
