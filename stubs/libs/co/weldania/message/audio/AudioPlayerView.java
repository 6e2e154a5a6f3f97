package co.weldania.message.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import co.alvolin.core.audio.AudioPlayer;
import co.alvolin.core.session.ChatSDK;

/**
 * Stand-in for the missing audio player view of the chat SDK's audio module: a play / pause
 * button, a seek bar and the played and total times. It streams its source with MediaPlayer when
 * played, moves the bar and the played time while playing, seeks when the bar is dragged and
 * frees the player when taken off the screen.
 */
public class AudioPlayerView extends LinearLayout {
    private final ImageButton playButton;
    private final SeekBar seekBar;
    private final TextView currentTime;
    private final TextView totalTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String source;

    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (player == null || !player.isPlaying()) return;
            seekBar.setMax(player.getDuration());
            seekBar.setProgress(player.getCurrentPosition());
            setCurrentTime(AudioPlayer.toSeconds(player.getCurrentPosition()));
            handler.postDelayed(this, 250);
        }
    };

    public AudioPlayerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setBackground(null);
        playButton.setOnClickListener(v -> togglePlay());
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                if (fromUser && player != null) player.seekTo(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        currentTime = new TextView(context);
        totalTime = new TextView(context);
        addView(playButton);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(currentTime);
        TextView slash = new TextView(context);
        slash.setText(" / ");
        addView(slash);
        addView(totalTime);
    }

    public View getView() {
        return this;
    }

    public void setSource(String url) {
        if (url != null && url.equals(source)) return;
        release();
        source = url;
    }

    public void setTotalTime(String time) {
        totalTime.setText(time);
    }

    public void setCurrentTime(String time) {
        currentTime.setText(time);
    }

    private void togglePlay() {
        if (player != null && player.isPlaying()) {
            player.pause();
            playButton.setImageResource(android.R.drawable.ic_media_play);
            return;
        }
        if (player != null) {
            player.start();
            playing();
            return;
        }
        if (source == null) return;
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        player.setOnPreparedListener(p -> {
            setTotalTime(AudioPlayer.toSeconds(p.getDuration()));
            p.start();
            playing();
        });
        player.setOnCompletionListener(p -> {
            playButton.setImageResource(android.R.drawable.ic_media_play);
            seekBar.setProgress(0);
            setCurrentTime(AudioPlayer.toSeconds(0));
        });
        try {
            player.setDataSource(source);
            player.prepareAsync();
        } catch (Exception e) {
            ChatSDK.logError(e);
            release();
        }
    }

    private void playing() {
        playButton.setImageResource(android.R.drawable.ic_media_pause);
        handler.post(progress);
    }

    private void release() {
        handler.removeCallbacks(progress);
        if (player != null) {
            player.release();
            player = null;
        }
        playButton.setImageResource(android.R.drawable.ic_media_play);
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }
}
