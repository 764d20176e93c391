/*
 * Three-page rating prompt drawn over a nine-patch background: a first question, then either a
 * rating request or a feedback request. Each page is a WidgetGroup stacked at the same origin and
 * registered in screens. showPage hides every registered page and then shows one, so only one is
 * visible at a time. The buttons are RateButton subclasses that receive this dialog as their
 * owner. In onTap they switch pages, hide the whole dialog or open FeedbackInputDialog, and they
 * log events through the game cast to AndroidPlatformServices.
 */
package game.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

import app.launcher.AndroidPlatformServices;
import app.launcher.MainGame;
import app.resources.AppResources;
import util.scene.actions.ActorActions;

public class RateDialog extends WidgetGroup {

    public final AppResources resources;
    public WidgetGroup enjoyingPage;
    public WidgetGroup ratePage;
    public WidgetGroup feedbackPage;
    public Stage stage;
    public MainGame game;

    public RateDialog(Stage stage, MainGame game) {
        this.stage = stage;
        this.game = game;
        resources = AppResources.getInstance();

        setSize(760, 200);
        // The 30-pixel borders on each side keep their size while the centre of the patch
        // stretches to 760 by 200.
        NinePatchDrawable drawable = new NinePatchDrawable(new NinePatch(resources.skin.getRegion("rate_msg"), 30, 30, 30, 30));
        background = new Image(drawable);
        background.setBounds(0, 0, this.getWidth(), this.getHeight());

        // The background is added first, so it is drawn behind all three pages.
        this.addActor(background);

        enjoyingPage = new WidgetGroup();
        addActor(enjoyingPage);
        // screens is initialized at its declaration, and that runs before this constructor body,
        // so adding to it here works even though the field is declared further down.
        screens.add(enjoyingPage);
        Label label = new Label(resources.strings.get("dialog.rate.enjoying"), resources.skin, "rateDialogTextStyle");
        // Each page's label is placed by centerText at x 380 and y 160, which is half of the 760
        // width and 40 below the 200 height.
        ActorActions.centerText(label, this.getWidth()/2, this.getHeight()-40);
        enjoyingPage.addActor(label);
        // Buttons go at a quarter and at three quarters of the width, x 190 and 570, both at y 70;
        // every page repeats these positions.
        EnjoyNoButton tbtn = new EnjoyNoButton(this, "Not Really", this.getWidth()*1/4, 70, resources.skin);
        enjoyingPage.addActor(tbtn);
        EnjoyYesButton btn = new EnjoyYesButton(this,"Yes!", this.getWidth()*3/4, 70, resources.skin);
        enjoyingPage.addActor(btn);

        ratePage = new WidgetGroup();
        addActor(ratePage);
        screens.add(ratePage);
        Label label2 = new Label("How about giving us a rating?", resources.skin, "rateDialogTextStyle");
        ActorActions.centerText(label2, this.getWidth()/2, this.getHeight()-40);
        ratePage.addActor(label2);
        RateNoButton tbtn2 = new RateNoButton(this, "No, thanks", this.getWidth()*1/4, 70, resources.skin);
        ratePage.addActor(tbtn2);
        RateYesButton btn2 = new RateYesButton(this,"Ok, sure", this.getWidth()*3/4, 70, resources.skin);
        ratePage.addActor(btn2);

        feedbackPage = new WidgetGroup();
        addActor(feedbackPage);
        screens.add(feedbackPage);
        Label label3 = new Label("How about giving us feedback?", resources.skin, "rateDialogTextStyle");
        ActorActions.centerText(label3, this.getWidth()/2, this.getHeight()-40);
        feedbackPage.addActor(label3);
        FeedbackNoButton tbtn3 = new FeedbackNoButton(this, "No,thanks", this.getWidth()*1/4, 70, resources.skin);
        feedbackPage.addActor(tbtn3);
        FeedbackYesButton btn3 = new FeedbackYesButton(this,"Ok, sure", this.getWidth()*3/4, 70, resources.skin);
        feedbackPage.addActor(btn3);

        // The dialog opens on the first question, and the other two pages stay hidden until a
        // button switches to one of them.
        showPage(enjoyingPage);
    }
    public final Image background;

    public ArrayList<WidgetGroup> screens = new ArrayList<WidgetGroup>();

    /**
     * The group does not need to be in screens, but only pages registered there are hidden first.
     */
    public final void showPage(WidgetGroup group) {
        for (WidgetGroup screen : screens) {
            screen.setVisible(false);
        }
        group.setVisible(true);
    }

    public static class RateButton extends TextButton {
        public RateButton(String text, float x, float y, Skin skin) {
            super(text, skin, "dialog_ok_btn");
            // The tap fires on touch down rather than on release. Returning true claims the touch,
            // so the rest of that touch's events come to this listener.
            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    onTap();
                    return true;
                }
            });
            // The width is fixed at 240 before the button is positioned from x and y.
            setWidth(240);
            ActorActions.centerActor(this, x, y);
        }

        // Every concrete button overrides this
        public void onTap() {
            throw null;
        }
    }

    /**
     * Text-entry dialog opened from the feedback page. It holds a text field plus Cancel and Send
     * buttons placed at absolute coordinates inside a fixed 760 by 250 size.
     */
    public static class FeedbackInputDialog extends Dialog {

        public float getPrefWidth() {
            return 760;
        }
        public float getPrefHeight() {
            return 250;
        }

        /**
         * This holds the text captured when Send is tapped, and it stays empty after Cancel.
         */
        public String inputText = "";

        public FeedbackInputDialog(MainGame game) {
            super("", AppResources.getInstance().skin, "rateInputDialog");

            AppResources res = AppResources.getInstance();

            TextureRegionDrawable d1 = new TextureRegionDrawable(res.skin.getRegion("input_back"));
            TextureRegionDrawable d2 = new TextureRegionDrawable(res.skin.getRegion("input_selection"));
            TextureRegionDrawable d3 = new TextureRegionDrawable(res.skin.getRegion("input_cursor"));

            // The TextFieldStyle constructor takes the font, a black text colour, then the cursor,
            // selection and background drawables, in that order.
            TextField.TextFieldStyle style = new TextField.TextFieldStyle(res.skin.getFont("smallFont"), Color.BLACK, d3, d2, d1);
            // The field is final so that the anonymous Send button can read it.
            final TextField input = new TextField("", style);
            input.setSize(700, 80);
            // The centre at x 380 is half of the 760 preferred width.
            ActorActions.centerActor(input, 380, 170);
            addActor(input);

            // Cancel and Send sit at x 190 and 570, the same quarter and three-quarter positions
            // used in the rate dialog.
            RateButton cancelButton = new RateButton("Cancel", 190, 75, res.skin) {
                @Override
                public void onTap() {
                    hide();
                }
            };
            addActor(cancelButton);

            RateButton sendButton = new RateButton("Send", 570, 75, res.skin) {
                @Override
                public void onTap() {
                    inputText = input.getText();
                    input.getOnscreenKeyboard().show(false);
                    hide();
                    ((AndroidPlatformServices) game).logEvent("rate_dialog", "feedback_send", inputText);
                    ((AndroidPlatformServices) game).markRated();
                }
            };
            addActor(sendButton);
        }
    }
}
