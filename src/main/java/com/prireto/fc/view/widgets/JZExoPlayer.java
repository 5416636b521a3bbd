package com.prireto.fc.view.widgets;

import cn.jzvd.JZMediaSystem;

/**
 * The player engine handed to Jzvd. ExoPlayer is not available, so it plays through
 * jiaozivideoplayer's own MediaPlayer engine.
 */
public class JZExoPlayer extends JZMediaSystem {
}
