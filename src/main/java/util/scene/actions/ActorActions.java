/*
 * Extends Actions so callers get libGDX's action factories and these two placement helpers from
 * one class. centerText sizes the label before calling centerActor because Align.center places the
 * actor by its current size.
 */
package util.scene.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

/**
 * libGDX's actions, plus helpers that centre an actor on a point of its parent.
 */
public class ActorActions extends Actions {

    /**
     * Sizes the label to its current text, then centres it on (x, y).
     */
    public static void centerText(Label label, float x, float y) {
        label.setSize(label.getPrefWidth(), label.getPrefHeight());
        centerActor(label, x, y);
    }

    public static void centerActor(Actor actor, float x, float y) {
        actor.setPosition(x, y, Align.center);
    }
}
