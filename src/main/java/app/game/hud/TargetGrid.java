/*
 * Lays out a 3 x 3 grid of target tiles in a 780-pixel square and prepares a long order of tile
 * indices in which no index appears twice in a row. The order is built from 20 shuffled rounds and
 * cleaned of neighbouring repeats. It is then handed out through a fresh iterator.
 */
package app.game.hud;

import com.badlogic.gdx.scenes.scene2d.Group;
import app.resources.AppResources;
import util.scene.actions.ActorActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

public class TargetGrid extends Group {
    /**
     * The size of the grid
     */
    public int gridSize = 3;
    public ArrayList<TargetView> tiles;
    public Iterator<Integer> iterator;
    public LinkedList<Integer> sequence;
    public TargetView.AnswerListener listener;

    public TargetGrid(TargetView.AnswerListener listener) {
        this.listener = listener;
        AppResources.getInstance();
        setSize(780, 780);

        //  Create a sequence of targets
        new Random(System.currentTimeMillis());
        sequence = new LinkedList<Integer>();
        {
            ArrayList<Integer> basic = new ArrayList<>();
            for (int i = 0; i < gridSize * gridSize; i++) {
                basic.add(i);
            }

            // Twenty rounds of gridSize * gridSize indices give 180 entries before repeats are
            // removed.
            int r_iteration = 20;
            for (int i = 0; i < r_iteration; i++) {
                Collections.shuffle(basic);
                sequence.addAll(basic);
            }
        }

        iterator = sequence.iterator();

        //  Remove same value after each other
        {
            // last starts at -1, which matches no index, so the first entry always stays. Repeats
            // can only meet where two rounds join, because each round is a permutation: a round
            // ending in 4 followed by one starting with 4 loses the second 4.
            int last = -1;
            while (iterator.hasNext()) {
                Integer current = iterator.next();
                if (last == current.intValue()) {
                    iterator.remove();
                }
                last = current.intValue();
            }
        }

        //  Remove the first value when it equals the last one, so cycling does not repeat it
        if (sequence.getLast().equals(sequence.getFirst())) {
            sequence.removeFirst();
        }

        // The iterator used for cleaning is spent, so a new one starts consumers at the head.
        iterator = sequence.iterator();

        // With gridSize 3 a tile cell is 260 pixels, the same size TargetView gives itself.
        final float tileSize = 780f / gridSize;
        this.tiles = new ArrayList<TargetView>(gridSize * gridSize);
        for (int y = gridSize - 1; y >= 0; y--) {
            for (int x = 0; x < gridSize; x++) {
                TargetView tile = new TargetView();
                // Rows are built from the top (y = gridSize-1) down, so index 0 is the top-left
                // tile and index 8 the bottom-right. For y=2, x=0 the index is 0 and the center is
                // (130, 650). Indices arrive in order 0 to 8, so each add lands at the end of the
                // list.
                tiles.add((gridSize - y - 1) * gridSize + x, tile);
                ActorActions.centerActor(tile, ((float) x + 0.5f) * tileSize, ((float) y + 0.5f) * tileSize);
                addActor(tile);
            }
        }
    }

}
