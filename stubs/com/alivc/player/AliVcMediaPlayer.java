// 替身：阿里云播放器的 AliVcMediaPlayer（用系统 android.media.MediaPlayer 播放网络视频）
package com.alivc.player;

import android.content.Context;
import android.media.PlaybackParams;
import android.view.Surface;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AliVcMediaPlayer {
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_STOPPED = 5;

    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private int state = STATE_IDLE;
    private int bufferPercent;
    private float speed = 1.0f;
    private MediaPlayer.MediaPlayerPreparedListener preparedListener;
    private MediaPlayer.MediaPlayerErrorListener errorListener;
    private MediaPlayer.MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayer.MediaPlayerCompletedListener completedListener;
    private MediaPlayer.MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayer.MediaPlayerStoppedListener stoppedListener;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                state = STATE_PREPARED;
                if (preparedListener != null) {
                    preparedListener.onPrepared();
                }
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                if (errorListener != null) {
                    // The codes passed on are the system player's what values, or -1 for a failed
                    // prepare, not the SDK's own error codes.
                    errorListener.onError(what, "media error " + what + "/" + extra);
                }
                return true;
            }
        });
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && frameInfoListener != null) {
                    frameInfoListener.onFrameInfoListener();
                }
                return false;
            }
        });
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                if (completedListener != null) {
                    completedListener.onCompleted();
                }
            }
        });
        player.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(android.media.MediaPlayer mp) {
                if (seekCompleteListener != null) {
                    seekCompleteListener.onSeekCompleted();
                }
            }
        });
        player.setOnBufferingUpdateListener(new android.media.MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(android.media.MediaPlayer mp, int percent) {
                bufferPercent = percent;
            }
        });
    }

    public void setVideoSurface(Surface surface) {
        player.setSurface(surface);
    }

    /** 系统播放器自己跟随 Surface 尺寸 */
    public void setSurfaceChanged() {
    }

    public void setMuteMode(boolean mute) {
        player.setVolume(mute ? 0f : 1f, mute ? 0f : 1f);
    }

    public void setPlaySpeed(float speed) {
        this.speed = speed;
        if (state == STATE_PLAYING) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    /** 系统播放器没有边播边存 */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, long maxSize) {
    }

    public void setCirclePlay(boolean circle) {
        player.setLooping(circle);
    }

    public void setPreparedListener(MediaPlayer.MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    /** 系统播放器不回调 PCM 数据 */
    public void setPcmDataListener(MediaPlayer.MediaPlayerPcmDataListener listener) {
    }

    /** 系统播放器循环时不回调 */
    public void setCircleStartListener(MediaPlayer.MediaPlayerCircleStartListener listener) {
    }

    public void setFrameInfoListener(MediaPlayer.MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setErrorListener(MediaPlayer.MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setCompletedListener(MediaPlayer.MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayer.MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setStoppedListener(MediaPlayer.MediaPlayerStoppedListener listener) {
        stoppedListener = listener;
    }

    /** 系统播放器不发 Referer */
    public void setRefer(String refer) {
    }

    /**
     * Empty here, as the system player has no native log to turn off.
     */
    public void disableNativeLog() {
    }

    public void prepareToPlay(String url) {
        try {
            player.reset();
            player.setDataSource(url);
            player.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            if (errorListener != null) {
                errorListener.onError(-1, e.getMessage());
            }
        }
    }

    public void play() {
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_PLAYING) {
            player.start();
            state = STATE_PLAYING;
            if (speed != 1.0f) {
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            player.pause();
            state = STATE_PAUSED;
        }
    }

    public void stop() {
        if (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_PREPARED) {
            player.stop();
        }
        state = STATE_STOPPED;
        if (stoppedListener != null) {
            stoppedListener.onStopped();
        }
    }

    public void destroy() {
        player.release();
        state = STATE_IDLE;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public int getPlayerState() {
        return state;
    }

    public int getDuration() {
        return state == STATE_IDLE || state == STATE_STOPPED ? 0 : player.getDuration();
    }

    public int getCurrentPosition() {
        return state == STATE_IDLE || state == STATE_STOPPED ? 0 : player.getCurrentPosition();
    }

    public int getBufferPosition() {
        return getDuration() * bufferPercent / 100;
    }

    public Map<String, String> getAllDebugInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("state", String.valueOf(state));
        info.put("duration", String.valueOf(getDuration()));
        info.put("position", String.valueOf(getCurrentPosition()));
        info.put("buffer", bufferPercent + "%");
        return info;
    }
}
