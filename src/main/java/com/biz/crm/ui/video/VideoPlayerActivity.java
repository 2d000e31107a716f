package com.biz.crm.ui.video;

import android.widget.MediaController;
import android.widget.VideoView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.R;

/**
 * 视频播放: 播放 extra "path" 给出的本地文件路径或网络地址。
 */
public class VideoPlayerActivity extends BaseTitleActivity {

    private VideoView videoView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_video_player);
        setToolbarTitle("视频播放");
        videoView = (VideoView) findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            showToast("视频无法播放");
            return true;
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        videoView.stopPlayback();
        super.onDestroy();
    }
}
