package app.levelselect;

import c.b.a.p.a.f_2;
import c.b.a.p.a.k.e_2;

public class NextPageListener extends e_2 {
    public final LevelSelectScreen screen;

    public NextPageListener(LevelSelectScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(f_2 event, float x, float y) {
        // Relies on updateNavButtons hiding Next on the last page.
        ++screen.page;
        screen.updateNavButtons();
        screen.refreshLevelButtons();
    }
}
