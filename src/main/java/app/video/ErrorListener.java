/*
 * Turns media player error callbacks into an error state on the player, with a readable message.
 */
package app.video;

import android.media.MediaPlayer;

import app.parcel.ObjectHelper;

import com.renlano.ar.android.sdk.internal.VideoPlayerStates;
import com.renlano.ar.android.sdk.video.VideoTexturePlayer;

import java.util.Map;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoTexturePlayer player;

    public final Map<Integer, String> messages;

    public ErrorListener(final VideoTexturePlayer player) {
        this.player = player;
        this.messages = new ErrorMessages(this);
    }

    public boolean onError(final MediaPlayer mp, final int whatError, final int extra) {
        // A known error code gives its text followed by the text for the extra code, from the same
        // table.
        if (this.messages.get(Integer.valueOf(whatError)) != null) {
            this.player.playerState.errorMessage = this.messages.get(Integer.valueOf(whatError)) + " "
                    + this.messages.get(Integer.valueOf(extra));
        } else {
            this.player.playerState.errorMessage = ObjectHelper
                    .newBuilder("Error from MediaPlayer not registered. New error type? value is ")
                    .append(Integer.toString(whatError)).toString();
        }
        // The tracker keeps this message on ERROR and clears it when a later state leaves ERROR.
        this.player.playerState.setState(VideoPlayerStates.ERROR);
        this.player.mediaPlayer.reset();
        // Returning true marks the error as handled, so the media player does not call its
        // completion listener.
        return true;
    }
}
