/*
 * Creates one AdView, adds it to the given RelativeLayout pinned bottom-centre, and starts it GONE
 * so it takes no space until show() is called. show and hide only switch its visibility. They
 * touch a View, so callers run them on the UI thread, as AndroidPlatformServices does.
 */
package app.launcher;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.torrorel.germanrabbits.AndroidLauncher;

/**
 * The ad banner at the bottom of the layout, hidden until shown.
 */
public class AdBannerController {
    public final AdView banner;

    public AdBannerController(AndroidLauncher activity, RelativeLayout layout) {
        banner = new AdView(activity);
        banner.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.addView(banner, params);
    }

    public void show() {
        banner.setVisibility(View.VISIBLE);
    }

    public void hide() {
        banner.setVisibility(View.GONE);
    }
}
