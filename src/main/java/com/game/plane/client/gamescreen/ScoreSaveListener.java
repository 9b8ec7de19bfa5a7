/*
 * When the panel's OK button is released, stores the run's results and hands over to a new
 * PlaneGame. The coins are added to SaveData.saveVersion and the score is ranked into
 * SaveData.scores. If the score places, the same slot in playerNames receives the date and the
 * slot in bestTimes receives the player index. SaveData.upload runs whether or not the score
 * placed.
 */
package com.game.plane.client.gamescreen;

import com.app.engine.core.ScreenManager;
import com.app.engine.util.AssetPaths;
import com.engine.core.util.platform.Session;
import com.app.framework.util.sdk.PaySdk;
import com.game.plane.client.data.SaveData;
import com.game.plane.client.screen.PlaneGame;

import java.util.Calendar;

class ScoreSaveListener extends com.badlogic.gdx.e.a.c.e {
    final GameOverPanel owner;

    ScoreSaveListener(GameOverPanel panel) {
        super();
        this.owner = panel;
    }

    @Override
    public boolean a(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        this.owner.okClickButton.a(true);
        return super.a(event, x, y, pointer, button);
    }

    @Override
    public void b(com.badlogic.gdx.e.a.f event, float x, float y, int pointer, int button) {
        super.b(event, x, y, pointer, button);
        SaveData.saveVersion += this.owner.owner.coinLabel.getScore();
        // insertRank returns -1 when the score does not place; otherwise the returned index drives
        // the shifts below.
        int posIndex = AssetPaths.insertRank(SaveData.scores, this.owner.owner.scoreLabel.getScore(), true);
        if (posIndex != -1) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, hence the +1.
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            // 更新和重新排列历史数组
            System.arraycopy(SaveData.playerNames, posIndex,
                    SaveData.playerNames, posIndex + 1, SaveData.playerNames.length - posIndex - 1);
            // The copy above moves the entries from posIndex onward down by one and drops the last
            // one: with length 5 and posIndex 2, entries 2 and 3 move to 3 and 4.
            SaveData.playerNames[posIndex] = null;
            SaveData.playerNames[posIndex] = year + "/" + month + "/" + day;
            System.arraycopy(SaveData.bestTimes, posIndex,
                    SaveData.bestTimes, posIndex + 1, SaveData.bestTimes.length - posIndex - 1);
            SaveData.bestTimes[posIndex] = this.owner.owner.getPlayerIndex();
            int scoreValue = this.owner.owner.scoreLabel.getScore();
            // Only when Session.getLevel() is 19 is the score also passed to updateDebugText and
            // sent with PaySdk.submitScore.
            if (Session.getLevel() == 19) {
                this.owner.owner.updateDebugText(scoreValue);
                PaySdk.submitScore(scoreValue);
            }
        }
        SaveData.upload();
        this.owner.okClickButton.a(false);
        ScreenManager.instance.setActive(false);
        ScreenManager.instance.setScreen(new PlaneGame(), true);
    }
}
