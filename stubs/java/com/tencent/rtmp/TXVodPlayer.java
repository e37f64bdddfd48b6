// Stand-in for the Tencent VOD player (a renderer, not rebuilt here): it draws nothing. startVodPlay reads the
// playlist at the URL off the main thread (duration = sum of its #EXTINF lines) and then, on the main thread,
// sends 2007 loading, 2004 begin with one net status, 2005 progress every progressInterval ms of a clock that
// pause/resume/seek/setRate act on, and 2006 at the end. A failed fetch is only logged (no caller handles errors).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TXVodPlayer {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private int progressInterval = 500;
    private boolean loop;
    private float rate = 1f;
    private long startTimeMs;
    private int generation;
    private boolean started;
    private boolean loaded;
    private boolean playing;
    private long positionMs;
    private long durationMs;

    public TXVodPlayer(Context context) {
        ContextUtils.setApplicationContext(context);
    }

    public void setConfig(TXVodPlayConfig config) {
        if (config.getProgressInterval() > 0) progressInterval = config.getProgressInterval();
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setStartTime(float seconds) {
        startTimeMs = (long) (seconds * 1000);
    }

    public void setBitrateIndex(int index) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public int startVodPlay(String url) {
        stopPlay(true);
        HttpUrl httpUrl = HttpUrl.parse(url);
        // Only URLs OkHttp can parse (http or https) play here; a local file path gives -1, though
        // the SDK also plays local files.
        if (httpUrl == null) return -1;
        final int gen = generation;
        started = true;
        playing = true;
        positionMs = startTimeMs;
        startTimeMs = 0;
        main.post(() -> {
            if (gen == generation) event(TXLiveConstants.PLAY_EVT_PLAY_LOADING, new Bundle());
        });
        final long t0 = System.nanoTime();
        HTTP.newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("TXVodPlayer", "playlist fetch failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                double seconds = 0;
                // Only the #EXTINF lines of this one playlist count, so a master playlist gives
                // duration 0. The SDK would follow its variant playlists.
                for (String line : body.split("\n")) {
                    if (line.startsWith("#EXTINF:")) seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                }
                long elapsedMs = Math.max(1, (System.nanoTime() - t0) / 1_000_000);
                Bundle status = new Bundle();
                status.putInt(TXLiveConstants.NET_STATUS_NET_SPEED, (int) (body.length() * 8L / elapsedMs));
                Matcher m = RESOLUTION.matcher(body);
                boolean sized = m.find();
                status.putInt("VIDEO_WIDTH", sized ? Integer.parseInt(m.group(1)) : 0);
                status.putInt("VIDEO_HEIGHT", sized ? Integer.parseInt(m.group(2)) : 0);
                long duration = Math.round(seconds * 1000);
                main.post(() -> {
                    if (gen == generation) loaded(duration, status);
                });
            }
        });
        return 0;
    }

    private void loaded(long duration, Bundle status) {
        loaded = true;
        durationMs = duration;
        positionMs = Math.min(positionMs, durationMs);
        int gen = generation;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        if (listener != null) listener.onNetStatus(this, status);
        if (gen == generation && playing) main.postDelayed(tick, progressInterval);
    }

    private void tick() {
        positionMs = Math.min(durationMs, positionMs + Math.round(progressInterval * rate));
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        param.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        param.putInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS, (int) durationMs);
        int gen = generation;
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
        if (gen != generation || !playing) return;
        if (positionMs < durationMs) {
            main.postDelayed(tick, progressInterval);
        } else if (loop) {
            positionMs = 0;
            main.postDelayed(tick, progressInterval);
        } else {
            playing = false;
            event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        }
    }

    private void event(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(this, event, param);
    }

    public void pause() {
        playing = false;
        main.removeCallbacks(tick);
    }

    public void resume() {
        if (!started || playing || (loaded && positionMs >= durationMs)) return;
        playing = true;
        if (loaded) main.postDelayed(tick, progressInterval);
    }

    public void seek(int seconds) {
        positionMs = Math.max(0, seconds * 1000L);
        if (loaded) positionMs = Math.min(positionMs, durationMs);
    }

    public int stopPlay(boolean clearLastFrame) {
        generation++;
        main.removeCallbacks(tick);
        started = false;
        loaded = false;
        playing = false;
        positionMs = 0;
        durationMs = 0;
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public float getPlayableDuration() {
        // Answers the whole duration as soon as the playlist is read, not the buffered part the
        // SDK reports.
        return loaded ? durationMs / 1000f : 0f;
    }
}
