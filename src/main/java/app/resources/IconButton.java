/*
 * Draws the named region of the shared skin; building one loads AppResources if it is not yet
 * loaded.
 */
package app.resources;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * A touchable image of one skin region.
 */
public class IconButton extends Image {

    public IconButton(String regionName) {
        super(AppResources.getInstance().skin.getRegion(regionName));
    }
}
