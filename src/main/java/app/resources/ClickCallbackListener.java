/*
 * Adapts a Kotlin no-argument function to a scene2d click. ClickListener calls clicked after a
 * press and release over the actor, and clicked then invokes the function, ignoring its result and
 * the coordinates.
 */
package app.resources;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.jvm.functions.Function0;

/**
 * Invokes the given function on each click.
 */
public class ClickCallbackListener extends ClickListener {
    public final Function0<?> callback;

    public ClickCallbackListener(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callback.invoke();
    }
}
