/*
 * Drives the launcher under Robolectric on one thread. The constructor builds and resumes the
 * activity, gives AndroidGraphics a GL10 proxy that answers every call with zero, false or null,
 * and fires the surface callbacks so create() runs. Tests then step time with frame(), inject
 * touches with tap(), and look up screens and actors through screen(), stage() and find(). The
 * static helpers seed and read preferences and logged analytics events around a launch.
 */
package com.torrorel.germanrabbits;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Runs the app under Robolectric as a device would: starts AndroidLauncher, then plays the part of
 * GLSurfaceView's render thread (surface created/changed, one onDrawFrame per frame) and of the
 * touch screen (MotionEvents to the render view).
 */
public class GameHost {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final AndroidGraphics graphics;
    public final GL10 gl;
    public final int width;
    public final int height;

    public GameHost() {
        this(null);
    }

    /** Starts the app as a player whose progress is saved: the current level and the unlocked ones. */
    public static GameHost launch(int currentLevel, int... unlocked) {
        // commit() writes synchronously, so the values are stored before the activity is built and
        // reads them.
        prefs("USER_DATA_PREFS").edit().putInt("CURRENT_LEVEL", currentLevel).commit();
        SharedPreferences.Editor editor = prefs("LEVELS_UNLOCKED_PREFS").edit();
        for (int id : unlocked) {
            // Each id becomes a key of its decimal string with the value "unlocked"; for example,
            // id 17 is stored as "17" -> "unlocked".
            editor.putString(String.valueOf(id), "unlocked");
        }
        editor.commit();
        return new GameHost();
    }

    /** The app's preferences of that name (without the package prefix). */
    public static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE. With the prefix, the name "USER_DATA_PREFS" opens the same file
        // that saveSettings writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.torrorel.germanrabbits." + name, 0);
    }

    /** The analytics events logged so far, as the analytics stand-in writes them to Logcat. */
    public static List<String> events() {
        // Reads Robolectric's captured log for that tag, so the list covers every launch in the
        // current test, in logged order.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** @param intent the launch intent (e.g. one from the reminder notification), or null */
    public GameHost(Intent intent) {
        // MediaPlayer under Robolectric only plays sources it knows: any source is 1 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A null intent builds the activity with Robolectric's default launch intent.
        controller = intent == null
                ? Robolectric.buildActivity(AndroidLauncher.class)
                : Robolectric.buildActivity(AndroidLauncher.class, intent);
        // Drives the lifecycle through to visible so the activity has its window and views before
        // the surface calls.
        activity = controller.create().start().resume().visible().get();
        graphics = (AndroidGraphics) activity.getGraphics();
        gl = (GL10) Proxy.newProxyInstance(GameHost.class.getClassLoader(),
                new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                    // glGetString answers GL_VERSION with a version string because the backend
                    // parses it when the surface is created; any other string is null.
                    if (method.getName().equals("glGetString")) {
                        return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0 host" : null;
                    }
                    // Proxy also routes Object's equals, hashCode and toString to the handler, so
                    // they are answered here by identity.
                    if (method.getName().equals("equals")) return proxy == args[0];
                    if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
                    if (method.getName().equals("toString")) return "GL10 host";
                    // Every other call, draw calls included, does nothing and returns the zero of
                    // its type; void methods get null, which Proxy ignores.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    if (type == float.class) return 0f;
                    return null;
                });
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        graphics.onSurfaceCreated(gl, null);
        graphics.onSurfaceChanged(gl, width, height); // the first call runs the game's create()
        // Runs what create() posted to the UI thread, such as banner changes, before the
        // constructor returns.
        ShadowLooper.idleMainLooper();
    }

    /** Draws one frame (runs posted runnables, queued input, render()), then the UI thread's work. */
    public void frame() {
        graphics.onDrawFrame(gl);
        // Then runs the work the frame posted to the UI thread, such as runOnUiThread banner
        // changes.
        ShadowLooper.idleMainLooper();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** Touches the actor's centre and lets go, then draws two frames so the click is handled. */
    public void tap(Actor a) {
        // Takes the centre in local coordinates to stage coordinates, then to screen pixels, whose
        // y runs downwards as MotionEvents expect.
        Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
        a.getStage().stageToScreenCoordinates(p);
        View view = graphics.getView();
        long downTime = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Both events share downTime, so the view sees one press and its release.
            MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, p.x, p.y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        // libGDX queues the touches and hands them to the stage only inside a frame, so without
        // these frames the click is never handled.
        frames(2);
    }

    public Screen screen() {
        return activity.screenHolder.getScreen();
    }

    /** The current screen's stage: the input processor that its show() set. */
    public Stage stage() {
        // Throws ClassCastException when the current input processor is not a Stage.
        return (Stage) Gdx.input.getInputProcessor();
    }

    /** The first visible actor of the type on the stage that passes the test, or null. */
    public <T extends Actor> T find(Class<T> type, Predicate<T> test) {
        return find(stage().getRoot(), type, test);
    }

    private static <T extends Actor> T find(Actor actor, Class<T> type, Predicate<T> test) {
        // An invisible actor hides its whole subtree, matching what a player could see.
        if (!actor.isVisible()) {
            return null;
        }
        // The search is pre-order and depth-first: a group is tested before its children, and the
        // children in their stage order, so the first match found is returned.
        if (type.isInstance(actor) && test.test(type.cast(actor))) {
            return type.cast(actor);
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                T found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible text button that shows this text. */
    public void tapButton(String text) {
        // With no such button, find returns null and tap throws a NullPointerException, which
        // fails the test.
        tap(find(TextButton.class, b -> b.getText().toString().equals(text)));
    }
}
